/*
 * Reads and writes ChangePhoneStepPostData.Unknown, which has no JSON fields. fromJson consumes
 * one JSON object and throws away every member, and toJson writes an empty object {}. Reading
 * still needs an object token, because beginObject runs before any member is looked at.
 */
package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ChangePhoneStepPostData_UnknownJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChangePhoneStepPostData.Unknown>() {
  /**
   * The options list is empty, so selectName returns -1 for every name and each member goes to the
   * skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toString(): String = "GeneratedJsonAdapter(ChangePhoneStepPostData.Unknown)"

  public override fun fromJson(reader: JsonReader): ChangePhoneStepPostData.Unknown {
    // Nothing is ever added to this set, so the throw below cannot be reached.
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
    var result = ChangePhoneStepPostData.Unknown()
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: ChangePhoneStepPostData.Unknown?) {
    // A null value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
