/*
 * Reads and writes PhotoFlow as a JSON object with eight named properties. Each value goes to one
 * of three child adapters, which are obtained from the Moshi instance when the adapter is built.
 * fromJson walks the object key by key, matching each name to its index in the options table, and
 * builds the PhotoFlow only after the closing brace. toJson writes all eight names in a fixed
 * order. The options order, the when branch numbers and the constructor argument order must stay
 * aligned, or values land in the wrong properties.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PhotoFlowJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoFlow>() {

    /**
     * Positions 0 to 7 here are the numbers matched by the when in fromJson, so adding or
     * reordering a name means renumbering those branches.
     */
    val options: JsonReader.Options =
            JsonReader.Options.of("title", "description", "captureInstructions", "takePhotoFooter", "usePhotoFooter", "retakePhotoFooter", "doneFooter", "itemRow")
    /**
     * This adapter is shared by title, description and captureInstructions.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * One adapter instance is reused for all four Button footers.
     */
    val nullableButtonAdapter: JsonAdapter<Button?> =
            moshi.adapter(Button::class.java, emptySet(), "takePhotoFooter")
    val nullablePickingItemRowAdapter: JsonAdapter<PickingItemRow?> =
            moshi.adapter(PickingItemRow::class.java, emptySet(), "itemRow")

    override fun fromJson(reader: JsonReader) : PhotoFlow? {
        val errors: Set<Throwable> = emptySet()
        var title: String? = null
        var description: String? = null
        var captureInstructions: String? = null
        var takePhotoFooter: Button? = null
        var usePhotoFooter: Button? = null
        var retakePhotoFooter: Button? = null
        var doneFooter: Button? = null
        var itemRow: PickingItemRow? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, and a key that never appears leaves its
        // property null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title =
                        nullableStringAdapter.fromJson(reader)
                1 -> description =
                        nullableStringAdapter.fromJson(reader)
                2 -> captureInstructions =
                        nullableStringAdapter.fromJson(reader)
                3 -> takePhotoFooter =
                        nullableButtonAdapter.fromJson(reader)
                4 -> usePhotoFooter =
                        nullableButtonAdapter.fromJson(reader)
                5 -> retakePhotoFooter =
                        nullableButtonAdapter.fromJson(reader)
                6 -> doneFooter =
                        nullableButtonAdapter.fromJson(reader)
                7 -> itemRow =
                        nullablePickingItemRowAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Arguments are positional and must follow the data class's declaration order.
        return PhotoFlow(title,description,captureInstructions,takePhotoFooter,usePhotoFooter,retakePhotoFooter,doneFooter,itemRow)
    }

    override fun toJson(writer: JsonWriter, value: PhotoFlow?) {
        // A null PhotoFlow throws here instead of being written as JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property name is written, null or not, and the child adapter decides what a null
        // value becomes.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("captureInstructions")
        nullableStringAdapter.toJson(writer, value.captureInstructions)
        writer.name("takePhotoFooter")
        nullableButtonAdapter.toJson(writer, value.takePhotoFooter)
        writer.name("usePhotoFooter")
        nullableButtonAdapter.toJson(writer, value.usePhotoFooter)
        writer.name("retakePhotoFooter")
        nullableButtonAdapter.toJson(writer, value.retakePhotoFooter)
        writer.name("doneFooter")
        nullableButtonAdapter.toJson(writer, value.doneFooter)
        writer.name("itemRow")
        nullablePickingItemRowAdapter.toJson(writer, value.itemRow)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name in logs and debugger output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PhotoFlow)"
}
