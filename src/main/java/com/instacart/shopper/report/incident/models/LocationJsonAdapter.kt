/*
 * Converts a JSON object with keys prompt and options to and from a Location, using String and
 * List<LocationOption> adapters fetched once from Moshi. fromJson records each decoded value with
 * a flag for an explicit JSON null. Once the object closes, it reports keys never seen and throws
 * every collected message in one JsonDataException. toJson writes both keys in a fixed order.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Location>() {

  /**
   * selectName returns a key's index in this table, which picks the branch in fromJson; -1 means
   * an unlisted key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prompt",
      "options")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "prompt")

  private val listOfNullableEAdapter: JsonAdapter<List<LocationOption>> =
      moshi.adapter<List<LocationOption>>(Types.newParameterizedType(List::class.java,
      LocationOption::class.java), emptySet(), "options")

  override fun toString(): String = "GeneratedJsonAdapter(Location)"

  override fun fromJson(reader: JsonReader): Location? {
    var promptValue: String? = null
    var promptWasNull: Boolean = false
    var optionsValue: List<LocationOption>? = null
    var optionsWasNull: Boolean = false
    var _errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            {
              val value = stringAdapter.fromJson(reader)
              if (value == null) {
                // A repeated key overwrites the earlier value, but a null recorded here still
                // fails the read despite a later non-null duplicate.
                _errors += Util.unexpectedNull("prompt", "prompt", reader).message.orEmpty()
                promptWasNull = true
              } else {
                promptValue = value
              }
            }
        1 ->
            {
              val value = listOfNullableEAdapter.fromJson(reader)
              if (value == null) {
                _errors += Util.unexpectedNull("options", "options", reader).message.orEmpty()
                optionsWasNull = true
              } else {
                optionsValue = value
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
    // A property that was explicitly null is already reported above
    if (!promptWasNull && promptValue == null) {
      // Example: {"prompt": null} gives the unexpected-null error above plus a missing error for
      // options, and the two are joined by a newline below.
      _errors += Util.missingProperty("prompt", "prompt", reader).message.orEmpty()
    }
    if (!optionsWasNull && optionsValue == null) {
      _errors += Util.missingProperty("options", "options", reader).message.orEmpty()
    }
    if (_errors.isNotEmpty()) throw JsonDataException(_errors.joinToString("\n"))
    // Reached only with no errors, meaning both values were assigned, so the !! assertions hold.
    return Location(promptValue!!, optionsValue!!)
  }

  override fun toJson(writer: JsonWriter, value: Location?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, in the same order as the options table.
    writer.beginObject()
    writer.name("prompt")
    stringAdapter.toJson(writer, value.prompt)
    writer.name("options")
    listOfNullableEAdapter.toJson(writer, value.options)
    writer.endObject()
  }
}
