/*
 * Converts an OmegaUpdateMachineRequest to and from a JSON object with snake_case keys, using
 * Moshi. fromJson matches each key by its position in options and reads the value with one of
 * three shared adapters. It records every explicit null and every missing required key, and
 * reports them all in a single JsonDataException before building the request. toJson writes all
 * six keys in a fixed order. The order of names in options must match the branch numbers in
 * fromJson.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.omega.condition.OmegaConditionChecker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class OmegaUpdateMachineRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaUpdateMachineRequest>() {
  /**
   * selectName returns the position of a name in this list, so the when branches 0 to 5 depend on
   * this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from_state_id", "to_state_id",
      "transitioned_at", "event_name", "requires_server_flush", "event_arguments")

  /**
   * This one adapter reads and writes all four string properties, not only fromStateId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fromStateId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "requiresServerFlush")

  /**
   * Nullable, so a JSON null for event_arguments is accepted as a valid value rather than reported
   * as an error.
   */
  private val nullableMoveArgumentsAdapter: JsonAdapter<OmegaConditionChecker.MoveArguments?> =
      moshi.adapter(OmegaConditionChecker.MoveArguments::class.java, emptySet(), "moveArgs")

  override fun fromJson(reader: JsonReader): OmegaUpdateMachineRequest {
    // Problems are collected and reported together once the whole object has been read
    var errors: Set<String?> = emptySet()
    var fromStateId: String? = null
    // Each flag marks a key that was present with an explicit null, so the missing-property check
    // after the loop does not report that key a second time.
    var fromStateIdNull = false
    var toStateId: String? = null
    var toStateIdNull = false
    var transitionTimestamp: String? = null
    var transitionTimestampNull = false
    var moveTypeName: String? = null
    var moveTypeNameNull = false
    var requiresServerFlush: Boolean? = null
    var requiresServerFlushNull = false
    var moveArgs: OmegaConditionChecker.MoveArguments? = null
    // All bits start set; reading event_arguments clears bit 0x20. For example, -1 and 0xffffffdf
    // gives 0xffffffdf, which is the value tested after the loop.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _v = stringAdapter.fromJson(reader)
          if (_v == null) {
            // The message is recorded and reading continues, so later keys are still parsed and
            // checked.
            errors = errors + Util.unexpectedNull("fromStateId", "from_state_id", reader).message
            fromStateIdNull = true
          } else {
            fromStateId = _v
          }
        }

        1 -> {
          val _v = stringAdapter.fromJson(reader)
          if (_v == null) {
            errors = errors + Util.unexpectedNull("toStateId", "to_state_id", reader).message
            toStateIdNull = true
          } else {
            toStateId = _v
          }
        }

        2 -> {
          val _v = stringAdapter.fromJson(reader)
          if (_v == null) {
            errors = errors + Util.unexpectedNull("transitionTimestamp", "transitioned_at",
                reader).message
            transitionTimestampNull = true
          } else {
            transitionTimestamp = _v
          }
        }

        3 -> {
          val _v = stringAdapter.fromJson(reader)
          if (_v == null) {
            errors = errors + Util.unexpectedNull("moveTypeName", "event_name", reader).message
            moveTypeNameNull = true
          } else {
            moveTypeName = _v
          }
        }

        4 -> {
          val _v = booleanAdapter.fromJson(reader)
          if (_v == null) {
            errors = errors + Util.unexpectedNull("requiresServerFlush", "requires_server_flush",
                reader).message
            requiresServerFlushNull = true
          } else {
            requiresServerFlush = _v
          }
        }

        5 -> {
          // Has no null check, because a null MoveArguments is allowed.
          moveArgs = nullableMoveArgumentsAdapter.fromJson(reader)
          // Clears bit 0x20 to mark event_arguments as present, even when its value was null.
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared leaves both its value and its flag at their initial
    // state, and that is reported as missing.
    if (!fromStateIdNull && fromStateId == null) {
      errors = errors + Util.missingProperty("fromStateId", "from_state_id", reader).message
    }
    if (!toStateIdNull && toStateId == null) {
      errors = errors + Util.missingProperty("toStateId", "to_state_id", reader).message
    }
    if (!transitionTimestampNull && transitionTimestamp == null) {
      errors = errors + Util.missingProperty("transitionTimestamp", "transitioned_at",
          reader).message
    }
    if (!moveTypeNameNull && moveTypeName == null) {
      errors = errors + Util.missingProperty("moveTypeName", "event_name", reader).message
    }
    if (!requiresServerFlushNull && requiresServerFlush == null) {
      errors = errors + Util.missingProperty("requiresServerFlush", "requires_server_flush",
          reader).message
    }
    // Joins all collected messages with newlines into one exception, so no request is built from
    // partial data.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The mask equals 0xffffffdf only when event_arguments appeared in the JSON.
    if (mask0 == 0xffffffdf.toInt()) {
      // All parameters with defaults are provided
      return OmegaUpdateMachineRequest(
          fromStateId = fromStateId!!,
          toStateId = toStateId!!,
          transitionTimestamp = transitionTimestamp!!,
          moveTypeName = moveTypeName!!,
          requiresServerFlush = requiresServerFlush!!,
          moveArgs = moveArgs
      )
    } else {
      // Absent properties take their default values
      return OmegaUpdateMachineRequest(
          fromStateId = fromStateId!!,
          toStateId = toStateId!!,
          transitionTimestamp = transitionTimestamp!!,
          moveTypeName = moveTypeName!!,
          requiresServerFlush = requiresServerFlush!!,
          moveArgs = if ((mask0 and 0x20) != 0) null else moveArgs
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: OmegaUpdateMachineRequest?) {
    // This adapter refuses a null value; callers that need to write nulls must wrap it with
    // nullSafe.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, using the same adapters that fromJson reads
    // with.
    writer.beginObject()
    writer.name("from_state_id")
    stringAdapter.toJson(writer, value.fromStateId)
    writer.name("to_state_id")
    stringAdapter.toJson(writer, value.toStateId)
    writer.name("transitioned_at")
    stringAdapter.toJson(writer, value.transitionTimestamp)
    writer.name("event_name")
    stringAdapter.toJson(writer, value.moveTypeName)
    writer.name("requires_server_flush")
    booleanAdapter.toJson(writer, value.requiresServerFlush)
    writer.name("event_arguments")
    nullableMoveArgumentsAdapter.toJson(writer, value.moveArgs)
    writer.endObject()
  }

  /**
   * Gives the adapter a readable name in logs and errors; 52 is only the starting capacity of the
   * buffer.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("OmegaUpdateMachineRequest").append(')') }
}
