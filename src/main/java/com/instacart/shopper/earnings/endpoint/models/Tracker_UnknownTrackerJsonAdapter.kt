/*
 * Reads any JSON object as a new, empty Tracker.UnknownTracker by skipping every member, and
 * writes one back as an empty object.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

internal class Tracker_UnknownTrackerJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Tracker.UnknownTracker>() {
	/**
	 * No names are listed, so selectName returns -1 for every key and each name and value is
	 * skipped.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of()

	override fun toString(): String = "GeneratedJsonAdapter(Tracker.UnknownTracker)"

	override fun fromJson(reader: JsonReader): Tracker.UnknownTracker? {
		val errors: Set<String> = emptySet()
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		if (errors.isNotEmpty()) {
			throw JsonDataException(errors.joinToString("\n"))
		}
		return Tracker.UnknownTracker()
	}

	/**
	 * A null value throws; a non-null one is written as {} because no fields are written between
	 * begin and end.
	 */
	override fun toJson(writer: JsonWriter, value: Tracker.UnknownTracker?) {
		if (value == null) {
			throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.endObject()
	}
}
