/*
 * Converts BinAssignmentFlow to and from a JSON object with a required steps array. Element
 * parsing is left to the List<BinAssignmentFlowStep> adapter that Moshi builds at construction.
 * This class only checks that the steps key is present and non-null, and it skips any other key.
 * Problems are gathered during the single pass and thrown together as one JsonDataException after
 * endObject.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BinAssignmentFlowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BinAssignmentFlow>() {
  private val options: JsonReader.Options = JsonReader.Options.of("steps")

  /**
   * Built from a parameterized List type so that Moshi resolves the element adapter for
   * BinAssignmentFlowStep.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<BinAssignmentFlowStep>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BinAssignmentFlowStep::class.java),
      emptySet(), "steps")

  override fun fromJson(reader: JsonReader): BinAssignmentFlow {
    // All problems are collected and reported together once the object has been read.
    var errors: Set<Throwable> = emptySet()
    var steps: List<BinAssignmentFlowStep>? = null
    var stepsNullReported = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("steps", "steps", reader)
            stepsNullReported = true
          } else {
            steps = value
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
    // An absent key adds missingProperty. A key present with null has already added
    // unexpectedNull, so the flag stops the same field from being reported twice. An empty array
    // passes both checks.
    if (steps == null && !stepsNullReported) {
      errors = errors + Util.missingProperty("steps", "steps", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return BinAssignmentFlow(
        steps = steps!!
    )
  }

  override fun toJson(writer: JsonWriter, value: BinAssignmentFlow?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("steps")
    listOfNullableEAdapter.toJson(writer, value.steps)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BinAssignmentFlow").append(')')
    }
}
