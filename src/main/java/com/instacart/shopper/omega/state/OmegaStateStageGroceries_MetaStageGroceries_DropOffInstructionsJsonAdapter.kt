/*
 * Converts a DropOffInstructions to and from a JSON object with a required string title and a
 * required steps list. fromJson treats an explicit null and a missing key as separate kinds of
 * error and collects both. It throws one JsonDataException after the object is closed, and only
 * then calls the constructor. Each step element goes through whatever adapter the Moshi instance
 * resolves for Step. toJson writes title, then steps.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.OmegaStateStageGroceries.MetaStageGroceries
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateStageGroceries_MetaStageGroceries_DropOffInstructionsJsonAdapter(moshi: Moshi) : JsonAdapter<MetaStageGroceries.DropOffInstructions>() {
  /**
   * Index 0 is title and index 1 is steps, matching the when cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "steps")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val listOfNullableEAdapter: JsonAdapter<List<MetaStageGroceries.DropOffInstructions.Step>> = moshi.adapter(Types.newParameterizedType(List::class.java, MetaStageGroceries.DropOffInstructions.Step::class.java), emptySet(), "steps")

  override fun fromJson(reader: JsonReader): MetaStageGroceries.DropOffInstructions {
    // Problems are collected and reported together once the object has been read
    var errors: Set<String?> = emptySet()
    var localTitle: String? = null
    // Separates "title": null from an absent title, so a null title is reported once as unexpected
    // rather than also as missing.
    var localTitleNull = false
    var localSteps: List<MetaStageGroceries.DropOffInstructions.Step>? = null
    var localStepsNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            localTitleNull = true
          } else {
            localTitle = result
          }
        }
        1 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("steps", "steps", reader).message
            localStepsNull = true
          } else {
            localSteps = result
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!localTitleNull && localTitle == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    // Example: {"title":"x"} leaves steps unset with no null flag, so one missing-property error
    // is thrown for steps.
    if (!localStepsNull && localSteps == null) {
      errors = errors + Util.missingProperty("steps", "steps", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Both locals are non-null here, because any null or missing value has already thrown above.
    return MetaStageGroceries.DropOffInstructions(
      localTitle!!,
      localSteps!!
    )
  }

  override fun toJson(writer: JsonWriter, value: MetaStageGroceries.DropOffInstructions?) {
    // Null has to be handled by a nullSafe() wrapper before this method is called.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)

    writer.name("steps")
    listOfNullableEAdapter.toJson(writer, value.steps)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OmegaStateStageGroceries.MetaStageGroceries.DropOffInstructions)"
}
