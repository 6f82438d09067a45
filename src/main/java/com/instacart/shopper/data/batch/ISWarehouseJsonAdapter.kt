/*
 * Reads and writes ISWarehouse as a JSON object with five keys: a Long id and four nullable
 * strings. fromJson fills local variables from whichever keys it finds and skips unknown ones. It
 * then builds the object with the primary constructor. toJson writes all five keys in the same
 * order as options.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ISWarehouseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ISWarehouse>() {
	private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
			"mobile_background_image_url", "logo_url", "background_color")

	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
			emptySet(), "id")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "name")

	public override fun toString(): String = "GeneratedJsonAdapter(${"ISWarehouse"})"

	public override fun fromJson(reader: JsonReader): ISWarehouse {
		// A Set, so identical error messages are reported only once.
		var errors: Set<String> = emptySet()
		// These locals start at the same values as the constructor's defaults (0 and null), so
		// absent keys yield the declared defaults without the defaults constructor.
		var id = 0L
		var name: String? = null
		var imageUrl: String? = null
		var logoUrl: String? = null
		var backgroundColor: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					val value = longAdapter.fromJson(reader)
					// Null ids are collected and reported once the object has been read.
					if (value == null) {
						errors = errors + Util.unexpectedNull("id", "id", reader).message.orEmpty()
					} else {
						id = value
					}
				}
				// A repeated key overwrites the earlier value, so the last occurrence wins.
				1 -> name = nullableStringAdapter.fromJson(reader)
				2 -> imageUrl = nullableStringAdapter.fromJson(reader)
				3 -> logoUrl = nullableStringAdapter.fromJson(reader)
				4 -> backgroundColor = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		if (errors.isNotEmpty()) {
			// Messages are joined with newlines; no ISWarehouse is returned in this case, even
			// though the other fields were read.
			throw JsonDataException(errors.joinToString("\n"))
		}
		return ISWarehouse(
			id = id,
			name = name,
			imageUrl = imageUrl,
			logoUrl = logoUrl,
			backgroundColor = backgroundColor
		)
	}

	public override fun toJson(writer: JsonWriter, value: ISWarehouse?) {
		if (value == null) {
			throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		longAdapter.toJson(writer, value.id)
		writer.name("name")
		nullableStringAdapter.toJson(writer, value.name)
		writer.name("mobile_background_image_url")
		nullableStringAdapter.toJson(writer, value.imageUrl)
		writer.name("logo_url")
		nullableStringAdapter.toJson(writer, value.logoUrl)
		writer.name("background_color")
		nullableStringAdapter.toJson(writer, value.backgroundColor)
		writer.endObject()
	}
}
