/*
 * Converts ShopperSafetyRow, made of the three required strings icon, title and subtitle, to and
 * from a JSON object with Moshi. Unlike the other adapters, it uses no mask and no defaults
 * constructor: each key must be present and non-null. fromJson tells a null value apart from a
 * missing key, so each gets its own message before all are thrown together.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OmegaStateDelivery_ShopperSafetyRowJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateDelivery.ShopperSafetyRow>() {
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("icon", "title", "subtitle")

  /**
   * One adapter serves all three keys, since each holds a non-null String.
   */
  @JvmField
  public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  public override fun fromJson(reader: JsonReader): OmegaStateDelivery.ShopperSafetyRow {
    // Problems are collected and reported together after the whole object was read.
    var errors: Set<String?> = emptySet()
    var icon: String? = null
    var title: String? = null
    var subtitle: String? = null
    // Set when the property was present but null, so it is not also reported as missing.
    var iconWasNull = false
    var titleWasNull = false
    var subtitleWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("icon", "icon", reader).message
            iconWasNull = true
          } else {
            icon = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("title", "title", reader).message
            titleWasNull = true
          } else {
            title = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("subtitle", "subtitle", reader).message
            subtitleWasNull = true
          } else {
            subtitle = value
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: for an object with icon "a" and title null, the title branch has already recorded
    // unexpectedNull, and subtitle gets missingProperty below. Both messages are joined by a
    // newline into one JsonDataException. Title gets no second message, because titleWasNull is
    // set.
    if (!iconWasNull && icon == null) {
      errors += Util.missingProperty("icon", "icon", reader).message
    }
    if (!titleWasNull && title == null) {
      errors += Util.missingProperty("title", "title", reader).message
    }
    if (!subtitleWasNull && subtitle == null) {
      errors += Util.missingProperty("subtitle", "subtitle", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reaching here means no error was recorded, so all three locals were set from non-null values
    // and the !! cannot throw.
    return OmegaStateDelivery.ShopperSafetyRow(
        icon = icon!!,
        title = title!!,
        subtitle = subtitle!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OmegaStateDelivery.ShopperSafetyRow?) {
    // A null value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.endObject()
  }

  /**
   * The capacity is only an initial size hint.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("OmegaStateDelivery.ShopperSafetyRow").append(')') }
}
