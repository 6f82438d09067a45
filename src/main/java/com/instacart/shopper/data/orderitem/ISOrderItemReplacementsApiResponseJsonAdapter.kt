/*
 * Reads and writes ISOrderItemReplacementsApiResponse as JSON with Moshi. fromJson matches keys
 * through options, decodes the three item lists with one shared list adapter and the flag with a
 * Boolean adapter, and collects a message for each property that arrives as JSON null before
 * throwing them together. A four-bit mask records which keys appeared. If all four are present,
 * the constructor gets the decoded values; otherwise absent lists become empty and an absent flag
 * stays false, matching the data class defaults without reflection. toJson always writes all four
 * keys.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

@Suppress("unused")
internal class ISOrderItemReplacementsApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ISOrderItemReplacementsApiResponse>() {
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("customer_selected_replacements",
      "high_confidence_replacements", "low_confidence_replacements",
      "replacements_created_successfully")

  /**
   * All three list properties share this adapter because their element type is the same, ISItem.
   */
  @JvmField
  val listOfNullableEAdapter: JsonAdapter<List<ISItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ISItem::class.java), emptySet(),
      "customerSelectedReplacements")

  @JvmField
  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "replacementsCreatedSuccessfully")

  public override fun fromJson(reader: JsonReader): ISOrderItemReplacementsApiResponse {
    // Every null property is collected and reported together.
    var errors: Set<String?> = emptySet()
    var customerSelectedReplacementsInstance: List<ISItem>? = null
    var highConfidenceReplacementsInstance: List<ISItem>? = null
    var lowConfidenceReplacementsInstance: List<ISItem>? = null
    // Starts as false, the same as the constructor default, so an absent flag needs no special
    // handling on either return path.
    var replacementsCreatedSuccessfullyInstance: Boolean = false
    // Bits 0x1 to 0x8 belong to the four properties in options order, and each is cleared when its
    // key is read, even if the value was null. Example: a body containing only
    // replacements_created_successfully leaves -1 with 0x8 cleared, which is -9, not -16, so the
    // lists default to empty.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // customer_selected_replacements
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("customerSelectedReplacements",
                "customer_selected_replacements", reader).message
          } else {
            customerSelectedReplacementsInstance = result
          }
          mask0 = mask0 and (0x1).inv()
        }
        1 -> {
          // high_confidence_replacements
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("highConfidenceReplacements",
                "high_confidence_replacements", reader).message
          } else {
            highConfidenceReplacementsInstance = result
          }
          mask0 = mask0 and (0x2).inv()
        }
        2 -> {
          // low_confidence_replacements
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("lowConfidenceReplacements",
                "low_confidence_replacements", reader).message
          } else {
            lowConfidenceReplacementsInstance = result
          }
          mask0 = mask0 and (0x4).inv()
        }
        3 -> {
          // replacements_created_successfully
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("replacementsCreatedSuccessfully",
                "replacements_created_successfully", reader).message
          } else {
            replacementsCreatedSuccessfullyInstance = result
          }
          mask0 = mask0 and (0x8).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown value is skipped whole, nested content included, so the next selectName
          // starts at a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any null value stops decoding here, so the returns below only see lists that were either
    // decoded non-null or never present.
    if (errors.isNotEmpty()) {
        throw JsonDataException(errors.joinToString("\n"))
    }
    // -16: every property was present.
    if (mask0 == -16) {
      // With every bit cleared, each list branch ran and, since no error was recorded, stored a
      // non-null result, so these casts cannot fail.
      return ISOrderItemReplacementsApiResponse(
              customerSelectedReplacements = customerSelectedReplacementsInstance as List<ISItem>,
              highConfidenceReplacements = highConfidenceReplacementsInstance as List<ISItem>,
              lowConfidenceReplacements = lowConfidenceReplacementsInstance as List<ISItem>,
              replacementsCreatedSuccessfully = replacementsCreatedSuccessfullyInstance)
    }
    // Absent properties fall back to the constructor defaults.
    return ISOrderItemReplacementsApiResponse(
            customerSelectedReplacements = customerSelectedReplacementsInstance ?: emptyList(),
            highConfidenceReplacements = highConfidenceReplacementsInstance ?: emptyList(),
            lowConfidenceReplacements = lowConfidenceReplacementsInstance ?: emptyList(),
            replacementsCreatedSuccessfully = replacementsCreatedSuccessfullyInstance)
  }

  @Suppress("DEPRECATION")
  public override fun toJson(writer: JsonWriter, value: ISOrderItemReplacementsApiResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in options order and all four are always present, so output read back by
    // fromJson takes the all-present path.
    writer.beginObject()
    writer.name("customer_selected_replacements")
    listOfNullableEAdapter.toJson(writer, value.customerSelectedReplacements)
    writer.name("high_confidence_replacements")
    listOfNullableEAdapter.toJson(writer, value.highConfidenceReplacements)
    writer.name("low_confidence_replacements")
    listOfNullableEAdapter.toJson(writer, value.lowConfidenceReplacements)
    writer.name("replacements_created_successfully")
    booleanAdapter.toJson(writer, value.replacementsCreatedSuccessfully)
    writer.endObject()
  }

  /**
   * 58 is only the builder's initial capacity; the text is
   * GeneratedJsonAdapter(ISOrderItemReplacementsApiResponse).
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("ISOrderItemReplacementsApiResponse").append(')')
    }
}
