/*
 * Reads and writes PickingItemWarningMessage as a JSON object, using one Moshi adapter per
 * property, each fetched once in the constructor. fromJson stores each decoded value in a local as
 * it walks the names. After endObject it checks that text and backgroundColor are present and
 * non-null, and throws one JsonDataException that lists every problem. toJson writes the three
 * properties in a fixed order and rejects a null message.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor

class PickingItemWarningMessageJsonAdapter(moshi: Moshi) :
        JsonAdapter<PickingItemWarningMessage>() {
  /**
   * selectName returns the position of a matched name in this list, so this order must match the
   * 0, 1 and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "icon",
      "backgroundColor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "text")

  private val nullableIDSIconEntityAdapter: JsonAdapter<IDSIconEntity?> =
      moshi.adapter(IDSIconEntity::class.java, emptySet(), "icon")

  private val iDSColorAdapter: JsonAdapter<IDSColor> = moshi.adapter(IDSColor::class.java,
      emptySet(), "backgroundColor")

  override fun fromJson(reader: JsonReader): PickingItemWarningMessage {
    // Errors are collected and reported together after the whole object is read.
    var errors: Set<String?> = emptySet()
    var text: String? = null
    var icon: IDSIconEntity? = null
    var backgroundColor: IDSColor? = null
    // Set when an explicit null was read, so the property isn't also reported as missing.
    var textSet = false
    var backgroundColorSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name is decoded again and overwrites the earlier value, but an error from an
      // earlier explicit null stays in the set, so the read still fails.
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("text", "text", reader).message
            textSet = true
          } else {
            text = result
          }
        }
        1 -> {
          // icon is nullable in the model, so a null or absent icon needs no flag and adds no
          // error.
          icon = nullableIDSIconEntityAdapter.fromJson(reader)
        }
        2 -> {
          val result = iDSColorAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("backgroundColor", "backgroundColor", reader).message
            backgroundColorSet = true
          } else {
            backgroundColor = result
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
    // For example, {"text": null} records an unexpected-null error for text and skips this missing
    // check because textSet is true. It then adds a missing error for backgroundColor, so the
    // thrown message has two lines.
    if (!textSet && text == null) {
      errors = errors + Util.missingProperty("text", "text", reader).message
    }
    if (!backgroundColorSet && backgroundColor == null) {
      errors = errors + Util.missingProperty("backgroundColor", "backgroundColor", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // These !! assertions cannot fail, because reaching this line means neither required property
    // was null or absent.
    return PickingItemWarningMessage(
        text = text!!,
        icon = icon,
        backgroundColor = backgroundColor!!
    )
  }

  override fun toJson(writer: JsonWriter, value: PickingItemWarningMessage?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("icon")
    nullableIDSIconEntityAdapter.toJson(writer, value.icon)
    writer.name("backgroundColor")
    iDSColorAdapter.toJson(writer, value.backgroundColor)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PickingItemWarningMessage)"
}
