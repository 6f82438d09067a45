/*
 * Reads and writes OmegaAction as a JSON object with a single name field, and hands the Name value
 * to the Moshi adapter for that type.
 */
package com.instacart.shopper.omega.action

import com.instacart.shopper.omega.action.OmegaAction.Name
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OmegaActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaAction>() {
  val options: JsonReader.Options = JsonReader.Options.of("name")

  val nameAdapter: JsonAdapter<Name> = moshi.adapter(Name::class.java,
      emptySet(), "name")

  /**
   * Unknown keys are skipped. A null name and a missing name each add a message to errors, and all
   * messages are thrown together as one JsonDataException: {} fails with the missing-property
   * message and {"name":null} fails with the unexpected-null one.
   */
  override fun fromJson(reader: JsonReader): OmegaAction {
    var errors: Set<String?> = emptySet()
    var name: Name? = null
    var nameNullReported: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // name
          val _fromJson = nameAdapter.fromJson(reader)
          if (_fromJson == null) {
            errors = errors + Util.unexpectedNull("name", "name", reader).message
            nameNullReported = true
          } else {
            name = _fromJson
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // nameNullReported keeps a name that was present but null from also being reported as missing.
    if (name == null && !nameNullReported) {
      errors = errors + Util.missingProperty("name", "name", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // name!! is reached only when errors is empty, which can only happen once a non-null name has
    // been read.
    return OmegaAction(
        name = name!!
    )
  }

  override fun toJson(writer: JsonWriter, value: OmegaAction?): Unit {
    // A null value throws; callers that need nulls written must wrap the adapter in nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OmegaAction)"
}
