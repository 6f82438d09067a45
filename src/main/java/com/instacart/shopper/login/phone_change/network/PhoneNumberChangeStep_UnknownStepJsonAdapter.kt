/*
 * Reads a PhoneNumberChangeStep.UnknownStep from any JSON object by skipping every name and value
 * in it, so the step carries no data. Writing a step always produces an empty object.
 */
package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

internal class PhoneNumberChangeStep_UnknownStepJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhoneNumberChangeStep.UnknownStep>() {
  /**
   * With an empty options table, selectName returns -1 for every name, so each entry takes the
   * skip branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PhoneNumberChangeStep.UnknownStep").append(')') }

  public override fun fromJson(reader: JsonReader): PhoneNumberChangeStep.UnknownStep {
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
    // Input such as {"a":1,"b":[2]} yields the same new, empty UnknownStep as {} does.
    return PhoneNumberChangeStep.UnknownStep()
  }

  public override fun toJson(writer: JsonWriter, `value`: PhoneNumberChangeStep.UnknownStep?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.endObject()
  }
}
