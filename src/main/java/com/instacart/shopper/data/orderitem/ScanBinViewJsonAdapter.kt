/*
 * Converts ScanBinView to and from a JSON object with one instructions key. fromJson decodes that
 * key through the nullable ScanBinInstructions adapter, so any checks that adapter makes run only
 * when the key holds an object. A missing key or a JSON null leaves instructions null, and all
 * other keys are skipped. toJson always writes instructions and rejects a null ScanBinView.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class ScanBinViewJsonAdapter(moshi: Moshi) : JsonAdapter<ScanBinView>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "instructions"
    )

    private val nullableScanBinInstructionsAdapter: JsonAdapter<ScanBinInstructions?> =
        moshi.adapter(ScanBinInstructions::class.java, emptySet(), "instructions")

    override fun fromJson(reader: JsonReader): ScanBinView {
        val errors = emptySet<String?>()
        var instructions: ScanBinInstructions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the instructions key appears more than once, the last value read overwrites
                // the earlier ones.
                0 -> instructions = nullableScanBinInstructionsAdapter.fromJson(reader)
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
        return ScanBinView(instructions)
    }

    override fun toJson(writer: JsonWriter, value: ScanBinView?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("instructions")
        nullableScanBinInstructionsAdapter.toJson(writer, value.instructions)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScanBinView)"
    }
}
