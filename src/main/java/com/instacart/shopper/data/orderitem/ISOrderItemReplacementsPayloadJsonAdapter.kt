/*
 * Converts ISOrderItemReplacementsPayload to and from JSON by hand, using the same wire names as
 * the data class. fromJson walks the object once and routes each recognized key through one of the
 * delegate adapters looked up at construction. It holds each field as a nullable local, so a key
 * that never appears can later fall back to the class default. Explicit JSON nulls are not
 * accepted: each one adds a message, and all of them are thrown together after the object closes.
 * toJson writes every field in a fixed order and rejects a null payload.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ISOrderItemReplacementsPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ISOrderItemReplacementsPayload>() {
  val options: JsonReader.Options = JsonReader.Options.of("shopperOrderItemId",
      "recommend_refund", "enforce_refund", "customer_replacement_item_preferences",
      "customer_selected_replacements", "high_confidence_replacements",
      "low_confidence_replacements", "replacements_created_successfully")

  val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "shopperOrderItemId")

  /**
   * Shared by all three Boolean fields, just as replacementListAdapter is shared by all three item
   * lists.
   */
  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "recommendRefund")

  val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "customerReplacementItemPreferences")

  val replacementListAdapter: JsonAdapter<List<ReplacementItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReplacementItem::class.java),
      emptySet(), "customerSelectedReplacements")

  override fun toString(): String = "GeneratedJsonAdapter(ISOrderItemReplacementsPayload)"

  override fun fromJson(reader: JsonReader): ISOrderItemReplacementsPayload {
    // Null values for non-null properties are collected and reported together after reading
    var errors: Set<String?> = emptySet()
    // Null here means the key never appeared, which the constructor call below turns into the
    // default.
    var shopperOrderItemId: Long? = null
    var recommendRefund: Boolean? = null
    var enforceRefund: Boolean? = null
    var customerReplacementItemPreferences: List<String>? = null
    var customerSelectedReplacements: List<ReplacementItem>? = null
    var highConfidenceReplacements: List<ReplacementItem>? = null
    var lowConfidenceReplacements: List<ReplacementItem>? = null
    var replacementsCreatedSuccessfully: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"enforce_refund": null} leaves enforceRefund null and records one message,
        // while the loop keeps reading the remaining keys.
        0 -> shopperOrderItemId = longAdapter.fromJson(reader) ?: run {
          errors = errors + Util.unexpectedNull("shopperOrderItemId", "shopperOrderItemId", reader).message
          null
        }

        1 -> recommendRefund = booleanAdapter.fromJson(reader) ?: run {
          errors = errors + Util.unexpectedNull("recommendRefund", "recommend_refund", reader).message
          null
        }

        2 -> enforceRefund = booleanAdapter.fromJson(reader) ?: run {
          errors = errors + Util.unexpectedNull("enforceRefund", "enforce_refund", reader).message
          null
        }

        3 -> customerReplacementItemPreferences = stringListAdapter.fromJson(reader) ?: run {
          errors = errors + Util.unexpectedNull("customerReplacementItemPreferences", "customer_replacement_item_preferences", reader).message
          null
        }

        4 -> customerSelectedReplacements = replacementListAdapter.fromJson(reader) ?: run {
          errors = errors + Util.unexpectedNull("customerSelectedReplacements", "customer_selected_replacements", reader).message
          null
        }

        5 -> highConfidenceReplacements = replacementListAdapter.fromJson(reader) ?: run {
          errors = errors + Util.unexpectedNull("highConfidenceReplacements", "high_confidence_replacements", reader).message
          null
        }

        6 -> lowConfidenceReplacements = replacementListAdapter.fromJson(reader) ?: run {
          errors = errors + Util.unexpectedNull("lowConfidenceReplacements", "low_confidence_replacements", reader).message
          null
        }

        7 -> replacementsCreatedSuccessfully = booleanAdapter.fromJson(reader) ?: run {
          errors = errors + Util.unexpectedNull("replacementsCreatedSuccessfully", "replacements_created_successfully", reader).message
          null
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after endObject, so a payload with several null fields reports all of
    // them at once; recommend_refund and enforce_refund both null gives a two-line message.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Absent keys take the same defaults as the data class constructor, so {} decodes to id 0,
    // false flags and empty lists.
    return ISOrderItemReplacementsPayload(
        shopperOrderItemId = shopperOrderItemId ?: 0,
        recommendRefund = recommendRefund ?: false,
        enforceRefund = enforceRefund ?: false,
        customerReplacementItemPreferences = customerReplacementItemPreferences ?: emptyList(),
        customerSelectedReplacements = customerSelectedReplacements ?: emptyList(),
        highConfidenceReplacements = highConfidenceReplacements ?: emptyList(),
        lowConfidenceReplacements = lowConfidenceReplacements ?: emptyList(),
        replacementsCreatedSuccessfully = replacementsCreatedSuccessfully ?: false
    )
  }

  override fun toJson(writer: JsonWriter, value: ISOrderItemReplacementsPayload?) {
    if (value == null) {
      // Callers that need null output must wrap this adapter with nullSafe(), which handles null
      // before this method is reached.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in declaration order with the same names that options reads, so fromJson
    // can read the output back.
    writer.name("shopperOrderItemId")
    longAdapter.toJson(writer, value.shopperOrderItemId)
    writer.name("recommend_refund")
    booleanAdapter.toJson(writer, value.recommendRefund)
    writer.name("enforce_refund")
    booleanAdapter.toJson(writer, value.enforceRefund)
    writer.name("customer_replacement_item_preferences")
    stringListAdapter.toJson(writer, value.customerReplacementItemPreferences)
    writer.name("customer_selected_replacements")
    replacementListAdapter.toJson(writer, value.customerSelectedReplacements)
    writer.name("high_confidence_replacements")
    replacementListAdapter.toJson(writer, value.highConfidenceReplacements)
    writer.name("low_confidence_replacements")
    replacementListAdapter.toJson(writer, value.lowConfidenceReplacements)
    writer.name("replacements_created_successfully")
    booleanAdapter.toJson(writer, value.replacementsCreatedSuccessfully)
    writer.endObject()
  }
}
