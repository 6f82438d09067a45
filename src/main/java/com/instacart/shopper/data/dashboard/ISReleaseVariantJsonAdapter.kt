/*
 * Moshi adapter for ISReleaseVariant that maps variant_ids to a List<String> and download_url to a
 * nullable string. fromJson tracks which keys appeared in a bitmask and rejects a null list. It
 * then builds the object directly when both keys were seen, or else through the reflective
 * defaults constructor cached in constructorRef. toJson writes both keys in a fixed order.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ISReleaseVariantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISReleaseVariant>() {
    /**
     * Index 0 maps to variant_ids and index 1 to download_url in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("variant_ids",
            "download_url")

    private val listOfNullableEAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "variantIds")


    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "downloadUrl")

    @Volatile
    private var constructorRef: Constructor<ISReleaseVariant>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ISReleaseVariant").append(')')
    }

    override fun fromJson(reader: JsonReader): ISReleaseVariant {
        var variantIds: List<String>? = null
        var downloadUrl: String? = null
        reader.beginObject()
        // Bit 0 tracks variant_ids and bit 1 tracks download_url; a bit left set tells the
        // defaults constructor to use that parameter's default.
        var mask0 = -1
        var missing: Set<String?> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        missing = missing + Util.unexpectedNull("variantIds", "variant_ids", reader).message
                    } else {
                        variantIds = value
                    }
                    // Cleared even for a null list, but that path throws after the loop, so the
                    // mask is not consulted.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    downloadUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (missing.isNotEmpty()) {
            throw JsonDataException(missing.joinToString("\n"))
        }
        // With both keys present, the mask is -1 and ~3 = 0xfffffffc, so the direct call runs.
        // With only download_url present, mask0 is 0xfffffffe and bit 0 stays set, so variantIds
        // becomes an empty list.
        return if (mask0==0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ISReleaseVariant(
                    variantIds = variantIds!!,
                    downloadUrl = downloadUrl
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ISReleaseVariant> = this.constructorRef ?:
                ISReleaseVariant::class.java.getDeclaredConstructor(List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(variantIds, downloadUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ISReleaseVariant?) {


        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are always written, with variant_ids first.
        writer.beginObject()
        writer.name("variant_ids")
        listOfNullableEAdapter.toJson(writer, value.variantIds)
        writer.name("download_url")
        nullableStringAdapter.toJson(writer, value.downloadUrl)
        writer.endObject()
    }
}
