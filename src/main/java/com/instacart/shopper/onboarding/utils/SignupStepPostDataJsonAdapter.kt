/*
 * Converts between SignupStepPostData and its JSON object form with the keys step, next_step and
 * data, passing each value to an adapter taken from the Moshi instance at construction. fromJson
 * accepts the keys in any order and skips unknown ones. It gathers every absent or explicitly null
 * required field into one set of messages, and throws a single JsonDataException only after the
 * whole object is consumed. toJson writes the three keys in a fixed order and rejects a null
 * top-level value.
 */
package com.instacart.shopper.onboarding.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SignupStepPostDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignupStepPostData>() {
  /**
   * selectName returns a position in this list, so branches 0, 1 and 2 in fromJson must stay
   * aligned with this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("step",
      "next_step",
      "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "step")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nextStep")

  private val stepPostDataAdapter: JsonAdapter<StepPostData> =
      moshi.adapter(StepPostData::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(SignupStepPostData)"

  override fun fromJson(reader: JsonReader): SignupStepPostData {
    var step: String? = null
    var nextStep: String? = null
    var data: StepPostData? = null
    var missingProperty: Set<String> = emptySet()
    // These flags record that a key was present with an explicit null, so the check after the loop
    // does not also report it as absent; e.g. {"step":null,"data":{}} yields exactly one
    // unexpected-null message, for step.
    var stepMissing: Boolean = false
    var dataMissing: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          val stepRes = this.stringAdapter.fromJson(reader)
          if (stepRes == null) {
            missingProperty = missingProperty +
                Util.unexpectedNull("step", "step", reader).message.orEmpty()
            stepMissing = true
          } else {
            step = stepRes
          }
        }
        // next_step may be null or absent; a repeated key overwrites the earlier value, as in the
        // other branches.
        1 -> nextStep = this.nullableStringAdapter.fromJson(reader)
        2 -> {
          val dataRes = this.stepPostDataAdapter.fromJson(reader)
          if (dataRes == null) {
            missingProperty = missingProperty +
                Util.unexpectedNull("data_", "data", reader).message.orEmpty()
            dataMissing = true
          } else {
            data = dataRes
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
    if (!stepMissing && step == null) {
      missingProperty = missingProperty +
          Util.missingProperty("step", "step", reader).message.orEmpty()
    }
    if (!dataMissing && data == null) {
      missingProperty = missingProperty +
          Util.missingProperty("data_", "data", reader).message.orEmpty()
    }
    // Messages are reported together, one per line, so a body missing both step and data fails
    // with both reasons at once.
    if (missingProperty.size > 0) {
      throw JsonDataException(missingProperty.joinToString("\n"))
    }
    // These casts cannot fail, because the checks above throw whenever step or data is still null.
    return SignupStepPostData(
        step = step as String,
        nextStep = nextStep,
        data = data as StepPostData
    )
  }

  override fun toJson(writer: JsonWriter, value: SignupStepPostData?) {
    // Nullable values are expected to go through nullSafe(), which handles null before this
    // adapter is reached.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("step")
    this.stringAdapter.toJson(writer, value.step)
    writer.name("next_step")
    this.nullableStringAdapter.toJson(writer, value.nextStep)
    writer.name("data")
    this.stepPostDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
