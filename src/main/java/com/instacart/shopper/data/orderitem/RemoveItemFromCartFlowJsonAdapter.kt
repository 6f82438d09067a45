/*
 * Converts RemoveItemFromCartFlow to and from a JSON object with Moshi. The constructor fetches
 * one Moshi adapter per field type. fromJson walks the object's keys by matching them against
 * options, and toJson writes the five keys back in a fixed order. Only analyticsEventName is
 * required: if it is absent or explicitly null, fromJson throws a JsonDataException and builds no
 * object.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RemoveItemFromCartFlowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoveItemFromCartFlow>() {
  /**
   * A name's position in this list is the number selectName returns, so reordering it means
   * renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "itemRow",
      "footer", "analyticsEventName")

  /**
   * This one adapter serves both title and description.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullablePickingItemRowAdapter: JsonAdapter<PickingItemRow?> =
      moshi.adapter(PickingItemRow::class.java, emptySet(), "itemRow")

  private val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter(Button::class.java,
      emptySet(), "footer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "analyticsEventName")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RemoveItemFromCartFlow").append(')')
    }

  public override fun fromJson(reader: JsonReader): RemoveItemFromCartFlow {
    // Problems are collected so that all of them are reported together
    var errors: Set<String?> = emptySet()
    var title: String? = null
    var description: String? = null
    var itemRow: PickingItemRow? = null
    var footer: Button? = null
    var analyticsEventName: String? = null
    // Separates an explicit null, which is already reported as unexpectedNull, from a key that
    // never appeared. The check after endObject then adds a missingProperty message only in the
    // second case, so each bad input yields one message.
    var analyticsEventNameSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // `title` is already nullable
          title = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // `description` is already nullable
          description = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          // `itemRow` is already nullable
          itemRow = nullablePickingItemRowAdapter.fromJson(reader)
        }
        3 -> {
          // `footer` is already nullable
          footer = nullableButtonAdapter.fromJson(reader)
        }
        4 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("analyticsEventName", "analyticsEventName",
                reader).message
            analyticsEventNameSetToNull = true
          } else {
            analyticsEventName = result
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
    // Example: for {"title":"x"} branch 4 never runs, so analyticsEventName stays null with the
    // flag false, and a missing-property message is added.
    if (!analyticsEventNameSetToNull && analyticsEventName == null) {
      errors = errors + Util.missingProperty("analyticsEventName", "analyticsEventName",
          reader).message
    }
    if (errors.isNotEmpty()) {
      // All collected messages are thrown together, one per line. Because errors is a Set,
      // identical messages appear only once.
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The assertion on analyticsEventName cannot fail, because both null cases above have already
    // led to the throw.
    return RemoveItemFromCartFlow(
        title = title,
        description = description,
        itemRow = itemRow,
        footer = footer,
        analyticsEventName = analyticsEventName!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RemoveItemFromCartFlow?) {
    // Null is refused rather than written as JSON null. Callers that need null support wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in declaration order. For a null title, description, itemRow or footer, the
    // writer's serializeNulls setting decides whether the key appears at all.
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("itemRow")
    nullablePickingItemRowAdapter.toJson(writer, value_.itemRow)
    writer.name("footer")
    nullableButtonAdapter.toJson(writer, value_.footer)
    writer.name("analyticsEventName")
    stringAdapter.toJson(writer, value_.analyticsEventName)
    writer.endObject()
  }
}
