/*
 * Converts TransactionHistoryDetail to and from a JSON object with the keys error_message,
 * message, items and transaction_summary_receipt_line_items, using adapters obtained from the
 * given Moshi. fromJson stores each known value in a local and clears that key's bit in mask0. A
 * null items list or earnings section is collected in errors and thrown as one JsonDataException
 * after endObject. The mask then chooses between the locals and the class defaults for absent
 * keys, and toJson writes all four keys back in the same order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class TransactionHistoryDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransactionHistoryDetail>() {

  /**
   * The index order here matches branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error_message",
      "message",
      "items",
      "transaction_summary_receipt_line_items")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "errorMessage")

  /**
   * Built from a parameterized List type, so the elements are read and written by the adapter
   * Moshi supplies for ISTransactionHistoryDetailItem.
   */
  private val listOfNullableEAdapter:
      JsonAdapter<List<ISTransactionHistoryDetailItem>> =
      moshi.adapter<List<ISTransactionHistoryDetailItem>>(Types.newParameterizedType(List::class.java,
      ISTransactionHistoryDetailItem::class.java), emptySet(), "items")

  private val earningsSectionAdapter: JsonAdapter<EarningsSection> =
      moshi.adapter<EarningsSection>(EarningsSection::class.java, emptySet(), "earningsSection")

  override fun toString(): String = "GeneratedJsonAdapter(TransactionHistoryDetail)"

  override fun fromJson(reader: JsonReader): TransactionHistoryDetail? {
    var result: TransactionHistoryDetail? = null
    // Problems are collected and reported together after the whole object is read.
    var errors: Set<String> = emptySet()
    // Bits 0x1, 0x2, 0x4 and 0x8 stand for the four keys in options order, and all of them start
    // set.
    var mask0 = -1
    reader.beginObject()
    var errorMessage: String? = null
    var message: String? = null
    var items: List<ISTransactionHistoryDetailItem>? = null
    var earningsSection: EarningsSection? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          errorMessage = nullableStringAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          val itemsValue = listOfNullableEAdapter.fromJson(reader)
          // An explicit null is an error, whereas a missing items key falls back to emptyList().
          if (itemsValue == null) {
            errors = errors + Util.unexpectedNull("items", "items", reader).message.orEmpty()
          } else {
            items = itemsValue
          }

          // $mask is inverted
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          val earningsSectionValue = earningsSectionAdapter.fromJson(reader)
          if (earningsSectionValue == null) {
            // The message names both the Kotlin property and its JSON key, since the two differ
            // here.
            errors = errors + Util.unexpectedNull(
                "earningsSection",
                "transaction_summary_receipt_line_items", reader).message.orEmpty()
          } else {
            earningsSection = earningsSectionValue
          }

          // $mask is inverted
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff0 means all four low bits were cleared, so every key appeared. Example: if only
    // items is present, mask0 is 0xfffffffb, so errorMessage and message are null and
    // earningsSection is a new EarningsSection(). An explicit JSON null for error_message or
    // message also gives null, which matches the default.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with default values are present.
      result = TransactionHistoryDetail(
          errorMessage = errorMessage,
          message = message,
          items = items as List<ISTransactionHistoryDetailItem>,
          earningsSection = earningsSection as EarningsSection
      )
    } else {
      // Absent parameters take their default values.
      result = TransactionHistoryDetail(
          errorMessage = if ((mask0 and 0x1) != 0) null else errorMessage,
          message = if ((mask0 and 0x2) != 0) null else message,
          items = if ((mask0 and 0x4) != 0) emptyList() else items as List<ISTransactionHistoryDetailItem>,
          earningsSection = if ((mask0 and 0x8) != 0) EarningsSection() else earningsSection as EarningsSection
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: TransactionHistoryDetail?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_message")
    nullableStringAdapter.toJson(writer, value.errorMessage)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("items")
    listOfNullableEAdapter.toJson(writer, value.items)
    writer.name("transaction_summary_receipt_line_items")
    earningsSectionAdapter.toJson(writer, value.earningsSection)
    writer.endObject()
  }
}
