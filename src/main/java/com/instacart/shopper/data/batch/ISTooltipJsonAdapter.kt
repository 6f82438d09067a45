/*
 * Reads and writes ISTooltip as a JSON object in which the "value" key holds text and "text_color"
 * holds textColorHex. fromJson records which keys appeared in a bitmask. It uses that mask to
 * choose between the primary constructor and the Kotlin defaults constructor.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ISTooltipJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ISTooltip>() {
	private val options: JsonReader.Options = JsonReader.Options.of("value", "text_color")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "text")

	public override fun toString(): String = "GeneratedJsonAdapter(${"ISTooltip"})"

	public override fun fromJson(reader: JsonReader): ISTooltip {
		var text: String? = null
		var textColorHex: String? = null
		// One cleared bit per property that was present in the JSON.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					text = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					textColorHex = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 2.inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// -4 is -1 with bits 0 and 1 cleared, so both keys were read; a repeated key just
		// overwrites its value and clears the same bit again.
		if (mask0 == -4) {
			return ISTooltip(
				text = text,
				textColorHex = textColorHex
			)
		}
		// Some properties were absent; the constructor applies their defaults.
		return ISTooltip::class.java.declaredConstructors
          .first { it.parameterTypes.lastOrNull() == Util.DEFAULT_CONSTRUCTOR_MARKER }
          .newInstance(text, textColorHex, mask0, null) as ISTooltip
	}

	public override fun toJson(writer: JsonWriter, value: ISTooltip?) {
		if (value == null) {
			throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("value")
		nullableStringAdapter.toJson(writer, value.text)
		writer.name("text_color")
		nullableStringAdapter.toJson(writer, value.textColorHex)
		writer.endObject()
	}
}
