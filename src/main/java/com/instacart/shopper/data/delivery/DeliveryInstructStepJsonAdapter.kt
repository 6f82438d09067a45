/*
 * Reads and writes a DeliveryInstructStep as a JSON object with a required "type", a required
 * "state" and an optional "isVisible". fromJson handles each field through the Moshi adapter for
 * its type, looked up from the Moshi instance, and skips any unknown names. It records every null
 * or missing required field in a set and throws them together, joined by newlines, after the
 * object is closed. For example, {"isVisible":false} fails with two errors, one missing type and
 * one missing state. toJson always writes all three fields in a fixed order.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class DeliveryInstructStepJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeliveryInstructStep>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "type",
    "state",
    "isVisible",
  )

  private val stepTypeAdapter: JsonAdapter<StepType> = moshi.adapter<StepType>(StepType::class.java,
      emptySet(), "type")

  private val stepStateAdapter: JsonAdapter<StepState> = moshi.adapter<StepState>(StepState::class.java,
      emptySet(), "state")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isVisible")

  override fun toString(): String = "GeneratedJsonAdapter(DeliveryInstructStep)"

  override fun fromJson(reader: JsonReader): DeliveryInstructStep {
    var type_: StepType? = null
    var state_: StepState? = null
    // Starts at true to match the constructor default, so an absent "isVisible" gives a visible
    // step. Unlike type and state, it has no set flag because its absence is not an error.
    var isVisible_: Boolean = true
    var type_set: Boolean = false
    var state_set: Boolean = false

    var _exceptions: Set<JsonDataException> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _value = stepTypeAdapter.fromJson(reader)
          if (_value == null) {
            _exceptions = _exceptions + unexpectedNull("type", "type", reader)
          } else {
            type_ = _value
          }
          type_set = true
        }
        1 -> {
          val _value = stepStateAdapter.fromJson(reader)
          if (_value == null) {
            _exceptions = _exceptions + unexpectedNull("state", "state", reader)
          } else {
            state_ = _value
          }
          state_set = true
        }
        // A null "isVisible" is recorded as an error and isVisible_ keeps its default. A later
        // valid value does not clear that error.
        2 -> {
          val _value = booleanAdapter.fromJson(reader)
          if (_value == null) {
            _exceptions = _exceptions + unexpectedNull("isVisible", "isVisible", reader)
          } else {
            isVisible_ = _value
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
    // The set flags separate "absent" from "present but null", so each missing required field is
    // reported once and a null value is not reported twice.
    if (type_ == null && !type_set) {
      _exceptions = _exceptions + missingProperty("type", "type", reader)
    }
    if (state_ == null && !state_set) {
      _exceptions = _exceptions + missingProperty("state", "state", reader)
    }
    if (_exceptions.size != 0) {
        throw JsonDataException(_exceptions.joinToString("\n"))
    }
    // The !! assertions hold because no error was recorded, which means both type_ and state_ were
    // given non-null values.
    return DeliveryInstructStep(
        type = type_!!,
        state = state_!!,
        isVisible = isVisible_
    )
  }

  @Suppress("RedundantVisibilityModifier")
  public override fun toJson(writer: JsonWriter, value_: DeliveryInstructStep?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stepTypeAdapter.toJson(writer, value_.type)
    writer.name("state")
    stepStateAdapter.toJson(writer, value_.state)
    writer.name("isVisible")
    booleanAdapter.toJson(writer, value_.isVisible)
    writer.endObject()
  }
}
