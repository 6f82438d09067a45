/*
 * Reads and writes the Barcodes scan type as a JSON object with a single "barcodes" list, using
 * Moshi. fromJson walks the object and hands the list to the nested list adapter. It records in a
 * bitmask whether the key appeared, then either calls the constructor directly or, when the key
 * was absent, calls a reflective constructor so that the class's own default for barcodes applies.
 * toJson writes the same single key back.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.ScanType.Barcodes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker

class OmegaStateTaskPlatformItemScannerFinder_MetaItemScannerFinder_ScanType_BarcodesJsonAdapter(moshi: Moshi):
    JsonAdapter<Barcodes>() {

    /**
     * Index 0 from selectName means "barcodes"; -1 means any other key, and that key is skipped.
     */
    val options = JsonReader.Options.of("barcodes")

    val listOfNullableEAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "barcodes")

    override fun fromJson(reader: JsonReader): Barcodes {
        // Problems are collected and reported together once the object has been read.
        var errors: Set<String?> = emptySet()
        var barcodes: List<String>? = null

        // A cleared bit marks a property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("barcodes", "barcodes", reader).message
                    } else {
                        barcodes = value
                    }
                    // Bit 0 is cleared whether or not the value was null; a null value has already
                    // queued an error, so the exception below fires before the mask is used.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Example: with "barcodes" present the mask is 0xFFFFFFFE, and the primary constructor
        // gets the parsed list. With it absent the mask stays -1, with every bit set, so the
        // reflective constructor is told to use the default for barcodes and ignores the null
        // passed in its place.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            Barcodes(barcodes!!)
        } else {
            Barcodes::class.java.getDeclaredConstructor(
                List::class.java, Integer.TYPE, DefaultConstructorMarker::class.java
            ).apply { isAccessible = true }.newInstance(
                barcodes,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Barcodes?) {
        // A null object is refused here rather than written as JSON null; callers who need null
        // output must wrap this adapter.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("barcodes")
        listOfNullableEAdapter.toJson(writer, value.barcodes)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.ScanType.Barcodes)"
}
