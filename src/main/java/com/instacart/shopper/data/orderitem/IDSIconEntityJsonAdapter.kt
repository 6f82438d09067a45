/*
 * Converts between JSON and IDSIconEntity, requiring a non-null icon and treating tintColor as
 * optional. fromJson scans the object once, collects any problem with icon, and throws a single
 * JsonDataException after the object closes. toJson always writes both names and writes tintColor
 * as JSON null when it has no value.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcons

internal class IDSIconEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IDSIconEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "tintColor")

  private val iDSIconsAdapter: JsonAdapter<IDSIcons> = moshi.adapter(IDSIcons::class.java,
      emptySet(), "icon")

  private val nullableIDSColorAdapter: JsonAdapter<IDSColor?> = moshi.adapter(IDSColor::class.java,
      emptySet(), "tintColor")

  override fun fromJson(reader: JsonReader): IDSIconEntity {
    var errors: Set<String?> = emptySet()
    var icon: IDSIcons? = null
    var tintColor: IDSColor? = null
    // Records that an explicit null was already reported for "icon".
    var icon_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = iDSIconsAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("icon", "icon", reader).message
            icon_set = true
          } else {
            icon = value
          }
        }
        1 -> {
          // An explicit null and a missing key both leave tintColor null, so neither one is an
          // error.
          tintColor = nullableIDSColorAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An icon given as JSON null was already reported and flagged, so only a truly absent key adds
    // a missing-property message here; either way parsing fails.
    if (!icon_set && icon == null) {
      errors = errors + Util.missingProperty("icon", "icon", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return IDSIconEntity(
        icon = icon!!,
        tintColor = tintColor
    )
  }

  /**
   * Null input throws rather than writing JSON null, so wrap this adapter with nullSafe() when
   * null must be written.
   */
  override fun toJson(writer: JsonWriter, value: IDSIconEntity?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    iDSIconsAdapter.toJson(writer, value.icon)
    writer.name("tintColor")
    nullableIDSColorAdapter.toJson(writer, value.tintColor)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(IDSIconEntity)"
}
