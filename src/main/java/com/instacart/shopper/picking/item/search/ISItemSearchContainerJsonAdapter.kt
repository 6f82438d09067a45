/*
 * Converts ISItemSearchContainer to and from JSON with Moshi. fromJson walks the object's keys,
 * hands each list to its own Moshi list adapter, collects JSON nulls as errors, and tracks the
 * keys it has seen in a bitmask before building the container. toJson writes both keys in the same
 * fixed order.
 */
package com.instacart.shopper.picking.item.search

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ValidationMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ISItemSearchContainer].
 */
public class ISItemSearchContainerJsonAdapter(moshi: Moshi) :
  JsonAdapter<ISItemSearchContainer>() {
  /**
   * The index order here picks the when branch in fromJson: 0 is "items" and 1 is
   * "items_invalid_statuses".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items",
        "items_invalid_statuses")

  private val itemsAdapter: JsonAdapter<List<ISItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, ISItem::class.java),
      emptySet(), "items")

  private val validationMessagesAdapter: JsonAdapter<List<ValidationMessage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ValidationMessage::class.java),
      emptySet(), "validationMessages")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ISItemSearchContainer").append(')') }

  public override fun fromJson(reader: JsonReader): ISItemSearchContainer {
    // Null values are collected and reported together after the whole object is read.
    var errors: Set<String?> = emptySet()
    var items: List<ISItem>? = null
    var validationMessages: List<ValidationMessage>? = null

    // Each bit starts set and is cleared when its key is read. Bit 0 is items and bit 1 is
    // validation messages, so reading both gives -1, then 0xfffffffe, then 0xfffffffc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
            val value = this.itemsAdapter.fromJson(reader)
            // A JSON null is recorded rather than thrown at once, so the remaining keys are still
            // consumed; the bit below is cleared either way.
            if (value == null) {
              errors = errors + Util.unexpectedNull("items", "items", reader).message
            } else {
              items = value
            }
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            val value = this.validationMessagesAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("validationMessages",
                  "items_invalid_statuses", reader).message
            } else {
              validationMessages = value
            }
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws one message per null key, so if both keys are null the two messages are joined by a
    // newline.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Both keys were seen and neither was null, otherwise the throw above would have fired, so
    // both locals are set here.
    if (mask0 == 0xfffffffc.toInt()) {
      return ISItemSearchContainer(
          items = items!!,
          validationMessages = validationMessages!!
      )
    } else {
      // Any key that was missing from the JSON falls back to an empty list, which matches the
      // constructor defaults.
      return ISItemSearchContainer(
          items = items ?: emptyList(),
          validationMessages = validationMessages ?: emptyList()
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ISItemSearchContainer?) {
    // This adapter refuses null; nullable values must go through nullSafe().
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    this.itemsAdapter.toJson(writer, value_.items)
    writer.name("items_invalid_statuses")
    this.validationMessagesAdapter.toJson(writer, value_.validationMessages)
    writer.endObject()
  }
}
