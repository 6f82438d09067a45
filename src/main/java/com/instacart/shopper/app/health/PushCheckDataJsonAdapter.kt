/*
 * Reads and writes PushCheckData as a JSON object with a single required push_id string. fromJson
 * walks every field, skips unknown names, gathers problems in a set and throws one
 * JsonDataException listing them all before building the object.
 */
package com.instacart.shopper.app.health

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class PushCheckDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PushCheckData>() {
  /**
   * Index 0 from selectName means push_id; any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("push_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "pushId")

  public override fun fromJson(reader: JsonReader): PushCheckData {
    var errors: Set<String> = emptySet()
    // Set once an explicit null was read for push_id.
    var seenPushId: Boolean = false
    var pushId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // A null value is recorded as an error but reading continues, so every problem in the
            // object is reported together.
            errors = errors + Util.unexpectedNull("pushId", "push_id", reader).message.orEmpty()
            seenPushId = true
          } else {
            // If push_id appears more than once, the last non-null value wins.
            pushId = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property error is added only when the field was never seen, so an explicit null
    // is not reported twice.
    if (pushId == null && !seenPushId) {
      errors = errors + Util.missingProperty("pushId", "push_id", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reached only with no errors, which means a non-null push_id was read.
    return PushCheckData(pushId = pushId!!)
  }

  public override fun toJson(writer: JsonWriter, value: PushCheckData?): Unit {
    if (value == null) {
      // Null is refused here; writing a nullable value needs the nullSafe wrapper.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("push_id")
    stringAdapter.toJson(writer, value.pushId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("PushCheckData")
          .append(')')
    }
}
