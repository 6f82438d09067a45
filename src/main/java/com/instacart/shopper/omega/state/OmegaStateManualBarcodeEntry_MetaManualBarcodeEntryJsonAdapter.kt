/*
 * Reads and writes MetaManualBarcodeEntry as a JSON object with snake_case keys. fromJson matches
 * each key by its index in options and decodes it with one of four delegate adapters taken from
 * the Moshi instance at construction. It records null results as missing-property messages and
 * clears one mask bit per key it sees. After the object closes, any recorded message aborts the
 * read; otherwise the mask decides between the plain constructor and the Kotlin default-arguments
 * constructor.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.data.util.missingProperty
import com.instacart.shopper.api.batch.writeValueAndName
import com.instacart.shopper.omega.state.OmegaStateManualBarcodeEntry.MetaManualBarcodeEntry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker

class OmegaStateManualBarcodeEntry_MetaManualBarcodeEntryJsonAdapter(moshi: Moshi) :
    JsonAdapter<MetaManualBarcodeEntry>() {

    /**
     * The index of each name here is what selectName returns, so this order must match the when
     * branches in fromJson: 0 is batch_ids and 4 is skippable.
     */
    private val options = JsonReader.Options.of(
        "batch_ids",
        "stowage_session_id",
        "cycle_count_session_id",
        "manual_barcode_entry_type", "skippable"
    )

    private val listOfNullableEAdapter: JsonAdapter<List<Long>> = moshi
        .adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Long::class.javaObjectType
            ), emptySet(), "batchIds"
        )
    /**
     * One adapter serves both stowage_session_id and cycle_count_session_id, for reading and for
     * writing.
     */
    private val longAdapter: JsonAdapter<Long> = moshi
        .adapter(Long::class.javaPrimitiveType, emptySet(), "stowageSessionId")
    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "barcodeType")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi
        .adapter(Boolean::class.javaPrimitiveType, emptySet(), "skippable")

    override fun fromJson(reader: JsonReader): MetaManualBarcodeEntry {
        var batchIds: List<Long>? = null
        var stowageSessionId = 0L
        var cycleCountSessionId = 0L
        var barcodeType: String? = null
        var skippable = false

        // Bit i is cleared when the key with that value is read: 1 batch_ids, 2
        // stowage_session_id, 4 cycle_count_session_id, 8 manual_barcode_entry_type and 16
        // skippable. Bits still set mark keys absent from the JSON.
        var mask1 = -1
        reader.beginObject()
        // Each null value adds an entry through missingProperty, and the returned set replaces
        // this one; nothing is thrown until the whole object is read, so several null properties
        // are reported together in one newline-joined message.
        var missingProperty: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped by skipping both the name and its value, so extra
                    // fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    listOfNullableEAdapter.fromJson(reader).also {
                        if (it == null) {
                            missingProperty = missingProperty("batchIds", "batch_ids", reader, missingProperty)
                        } else {
                            batchIds = it
                        }
                    }
                    // The bit is cleared even after a null; the recorded message then makes the
                    // method throw before the mask is checked.
                    mask1 = mask1 and 1.inv()
                }
                1 -> {
                    longAdapter.fromJson(reader).also {
                        if (it == null) {
                            missingProperty = missingProperty("stowageSessionId", "stowage_session_id", reader, missingProperty)
                        } else {
                            stowageSessionId = it
                        }
                    }
                    mask1 = mask1 and 2.inv()
                }
                2 -> {
                    longAdapter.fromJson(reader).also {
                        if (it == null) {
                            missingProperty = missingProperty("cycleCountSessionId", "cycle_count_session_id", reader, missingProperty)
                        } else {
                            cycleCountSessionId = it
                        }
                    }
                    mask1 = mask1 and 4.inv()
                }
                3 -> {
                    stringAdapter.fromJson(reader).also {
                        if (it == null) {
                            missingProperty = missingProperty("barcodeType", "manual_barcode_entry_type", reader, missingProperty)
                        } else {
                            barcodeType = it
                        }
                    }
                    mask1 = mask1 and 8.inv()
                }
                4 -> {
                    booleanAdapter.fromJson(reader).also {
                        if (it == null) {
                            missingProperty = missingProperty("skippable", "skippable", reader, missingProperty)
                        } else {
                            skippable = it
                        }
                    }
                    mask1 = mask1 and 16.inv()
                }
            }
        }

        reader.endObject()
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString(separator = "\n"))
        }

        // Clearing all five bits (1+2+4+8+16 = 31) from -1 gives -32, so this branch runs only
        // when every key was present; because null values threw above, batchIds and barcodeType
        // are non-null here.
        return if (mask1 == -32) {
            MetaManualBarcodeEntry(
                batchIds = batchIds!!,
                stowageSessionId = stowageSessionId,
                cycleCountSessionId = cycleCountSessionId,
                barcodeType = barcodeType!!,
                skippable = skippable
            )
        } else {
            // When a key is absent, reflection finds the synthetic constructor that takes an extra
            // Int mask and a DefaultConstructorMarker; set bits tell it which parameters get their
            // declared defaults. Example: JSON lacking only skippable leaves mask1 = -16 with bit
            // 16 set, so skippable takes its default and the local false is ignored.
            MetaManualBarcodeEntry::class.java.getDeclaredConstructor(
                List::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                String::class.java, Boolean::class.javaPrimitiveType, Integer.TYPE,
                DefaultConstructorMarker::class.java
            ).apply { isAccessible = true }.newInstance(
                batchIds,
                stowageSessionId,
                cycleCountSessionId,
                barcodeType,
                skippable,
                mask1,
                null
            )
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateManualBarcodeEntry.MetaManualBarcodeEntry)"
    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: MetaManualBarcodeEntry?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("batch_ids")
        listOfNullableEAdapter.toJson(writer, value.batchIds)
        writer.name("stowage_session_id")
        longAdapter.toJson(writer, value.stowageSessionId)
        writer.name("cycle_count_session_id")
        // No writer.name call comes before the barcode type value on the next line, so its key
        // comes from this call, which receives both the cycle count id with longAdapter and the
        // name manual_barcode_entry_type.
        writeValueAndName(value.cycleCountSessionId, longAdapter, writer, "manual_barcode_entry_type")
        stringAdapter.toJson(writer, value.barcodeType)
        writer.name("skippable")
        booleanAdapter.toJson(writer, value.skippable)
        writer.endObject()
    }
}
