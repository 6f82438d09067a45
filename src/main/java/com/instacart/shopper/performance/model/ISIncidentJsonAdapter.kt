/*
 * Reads and writes ISIncident JSON with Moshi, using one shared String adapter for shift_starts_at
 * and kind and a Date adapter for created_at. fromJson fills nullable locals per key, gathers null
 * and missing-field errors into a set, and throws one JsonDataException joining them with newlines
 * once the object is consumed. toJson writes the three keys in declaration order.
 */
package com.instacart.shopper.performance.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.util.Date

@Suppress("unused", "LocalVariableName")
class ISIncidentJsonAdapter(moshi: Moshi) : JsonAdapter<ISIncident>() {
  public override fun toString(): String = "GeneratedJsonAdapter(ISIncident)"

  /**
   * Option indexes 0, 1 and 2 line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shift_starts_at", "kind",
      "created_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "shiftStart")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ISIncident {
    var errors: Set<JsonDataException> = emptySet()
    var shiftStart: String? = null
    // Each SetToNull flag records an explicit JSON null, so the missing-property checks below do
    // not report that field again.
    var shiftStartSetToNull = false
    var kind: String? = null
    var kindSetToNull = false
    var createdAt: Date? = null
    var createdAtSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val shiftStartValue = stringAdapter.fromJson(reader)
          if (shiftStartValue == null) {
            errors = errors + Util.unexpectedNull("shiftStart", "shift_starts_at", reader)
            shiftStartSetToNull = true
          } else {
            shiftStart = shiftStartValue
          }
        }
        1 -> {
          val kindValue = stringAdapter.fromJson(reader)
          if (kindValue == null) {
            errors = errors + Util.unexpectedNull("kind", "kind", reader)
            kindSetToNull = true
          } else {
            kind = kindValue
          }
        }
        2 -> {
          val createdAtValue = dateAdapter.fromJson(reader)
          if (createdAtValue == null) {
            errors = errors + Util.unexpectedNull("createdAt", "created_at", reader)
            createdAtSetToNull = true
          } else {
            createdAt = createdAtValue
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"kind": "late", "shift_starts_at": null} yields two errors, an unexpected null for
    // shiftStart and a missing createdAt, thrown together below.
    if (!shiftStartSetToNull && shiftStart == null) {
      errors = errors + Util.missingProperty("shiftStart", "shift_starts_at", reader)
    }
    if (!kindSetToNull && kind == null) {
      errors = errors + Util.missingProperty("kind", "kind", reader)
    }
    if (!createdAtSetToNull && createdAt == null) {
      errors = errors + Util.missingProperty("createdAt", "created_at", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! assertions hold because every field left null produced an error, and any error throws
    // first.
    return ISIncident(
        shiftStart = shiftStart!!,
        kind = kind!!,
        createdAt = createdAt!!
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: ISIncident?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are non-null by type, so writing needs none of the error checks that reading does.
    writer.beginObject()
    writer.name("shift_starts_at")
    stringAdapter.toJson(writer, value.shiftStart)
    writer.name("kind")
    stringAdapter.toJson(writer, value.kind)
    writer.name("created_at")
    dateAdapter.toJson(writer, value.createdAt)
    writer.endObject()
  }
}
