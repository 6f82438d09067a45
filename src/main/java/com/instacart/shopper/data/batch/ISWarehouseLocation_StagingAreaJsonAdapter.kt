/*
 * Reads and writes ISWarehouseLocation.StagingArea as a JSON object with "image_url" and
 * "instructions", both nullable strings handled by one adapter. fromJson clears a mask bit for
 * each key it reads. When both keys appear, it calls the primary constructor. Otherwise it passes
 * the mask to the Kotlin defaults constructor, so absent properties take their declared defaults.
 * toJson writes both keys in the same order.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ISWarehouseLocation_StagingAreaJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ISWarehouseLocation.StagingArea>() {
	private val options: JsonReader.Options = JsonReader.Options.of("image_url", "instructions")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "imageUrl")

	public override fun toString(): String =
			"GeneratedJsonAdapter(${"ISWarehouseLocation.StagingArea"})"

	public override fun fromJson(reader: JsonReader): ISWarehouseLocation.StagingArea {
		var imageUrl: String? = null
		var instructions: String? = null
		// One cleared bit per property that was present in the JSON.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					imageUrl = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					instructions = nullableStringAdapter.fromJson(reader)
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
		// -4 is -1 with bits 0 and 1 cleared; if only "instructions" is present the mask is -3, if
		// only "image_url" it is -2, and if neither it is -1.
		if (mask0 == -4) {
			return ISWarehouseLocation.StagingArea(
				imageUrl = imageUrl,
				instructions = instructions
			)
		}
		// Some properties were absent; the defaults constructor applies their default values.
		return ISWarehouseLocation.StagingArea::class.java.getDeclaredConstructor(String::class.java,
				String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
				.newInstance(imageUrl, instructions, mask0, null)
	}

	public override fun toJson(writer: JsonWriter, value: ISWarehouseLocation.StagingArea?) {
		if (value == null) {
			throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("image_url")
		nullableStringAdapter.toJson(writer, value.imageUrl)
		writer.name("instructions")
		nullableStringAdapter.toJson(writer, value.instructions)
		writer.endObject()
	}
}
