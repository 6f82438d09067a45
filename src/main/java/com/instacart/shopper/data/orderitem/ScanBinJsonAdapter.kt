/*
 * Converts ScanBin to and from a JSON object whose only known key is view. fromJson reads view
 * through the nullable ScanBinView adapter, skips every other key and builds ScanBin from what it
 * found. An absent view and a JSON null view both give ScanBin(null), and this method adds no
 * errors of its own. toJson always writes the view key and passes a null view on to the nested
 * adapter, but it rejects a null ScanBin.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class ScanBinJsonAdapter(moshi: Moshi) : JsonAdapter<ScanBin>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "view"
    )

    private val nullableScanBinViewAdapter: JsonAdapter<ScanBinView?> =
        moshi.adapter(ScanBinView::class.java, emptySet(), "view")

    override fun fromJson(reader: JsonReader): ScanBin {
        val errors = emptySet<String?>()
        var view: ScanBinView? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> view = nullableScanBinViewAdapter.fromJson(reader)
                -1 -> {
                    // This skip is needed because selectName does not consume a name it fails to
                    // match.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ScanBin(view)
    }

    override fun toJson(writer: JsonWriter, value: ScanBin?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("view")
        nullableScanBinViewAdapter.toJson(writer, value.view)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScanBin)"
    }
}
