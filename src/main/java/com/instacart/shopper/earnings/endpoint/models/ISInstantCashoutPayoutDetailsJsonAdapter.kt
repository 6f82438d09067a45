/*
 * Converts between JSON objects and ISInstantCashoutPayoutDetails through Moshi. The adapters for
 * strings, the card list, the two banner types and the earnings section are fetched from Moshi
 * once, at construction, and reused on every call. fromJson matches keys by their index in options
 * and collects every problem into one set, then throws them together as a single
 * JsonDataException. A bitmask then decides between a constructor call with every field and one
 * that fills in defaults.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ISInstantCashoutPayoutDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISInstantCashoutPayoutDetails>() {
  /**
   * Key order here fixes the indices that selectName returns below, so reordering names means
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("balance", "transfer_amount",
      "cards", "add_debit_card_banner", "branchapp_debit_card_application_banner",
      "payout_summary_receipt_line_items")

  /**
   * Shared by balance and transfer_amount in both directions; a JSON null read through it comes
   * back as null, which fromJson turns into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "balance")

  /**
   * The declared type is nullable and fromJson stores its result without a check, so a null or
   * absent cards key leaves the list null and raises no error.
   */
  private val nullableListOfNullableEAdapter: JsonAdapter<List<ISDebitCard>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ISDebitCard::class.java),
      emptySet(), "cards")

  private val nullableEarningsBannerAdapter: JsonAdapter<EarningsBanner?> =
      moshi.adapter(EarningsBanner::class.java, emptySet(), "addDebitCardBanner")

  private val nullableEarningsDebitCardBannerAdapter: JsonAdapter<EarningsDebitCardBanner?> =
      moshi.adapter(EarningsDebitCardBanner::class.java, emptySet(), "applyDebitCardBanner")

  private val earningsSectionAdapter: JsonAdapter<EarningsSection> =
      moshi.adapter(EarningsSection::class.java, emptySet(), "earningsSection")

  override fun fromJson(reader: JsonReader): ISInstantCashoutPayoutDetails? {
    // All problems are collected and reported together after the object has been read.
    var errors: Set<String?> = emptySet()
    var balance: String? = null
    // Set when balance was present but null, so the missing-property check after the loop does not
    // report the same key a second time.
    var balanceWasNull = false
    var transferAmount: String? = null
    var cards: List<ISDebitCard>? = null
    var addDebitCardBanner: EarningsBanner? = null
    var applyDebitCardBanner: EarningsDebitCardBanner? = null
    var earningsSection: EarningsSection? = null
    // Starts with every bit set; each optional key that is seen clears its own bit, from 0x2 for
    // transfer_amount to 0x20 for payout_summary_receipt_line_items, while balance never touches
    // the mask.
    var `_mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("balance", "balance", reader).message
            balanceWasNull = true
          } else {
            balance = result
          }
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("transferAmount", "transfer_amount", reader).message
          } else {
            transferAmount = result
          }
          // The bit is cleared even when the value was null; that case has already queued an
          // error, so the throw below runs before the mask is compared.
          `_mask0` = `_mask0` and 0x2.inv()
        }
        2 -> {
          cards = nullableListOfNullableEAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0x4.inv()
        }
        3 -> {
          addDebitCardBanner = nullableEarningsBannerAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0x8.inv()
        }
        4 -> {
          applyDebitCardBanner = nullableEarningsDebitCardBannerAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0x10.inv()
        }
        5 -> {
          val result = earningsSectionAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("earningsSection",
                "payout_summary_receipt_line_items", reader).message
          } else {
            earningsSection = result
          }
          `_mask0` = `_mask0` and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only balance is checked for absence; any other missing key is covered by the defaults below.
    if (!balanceWasNull && balance == null) {
      errors = errors + Util.missingProperty("balance", "balance", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -63 is -1 with bits 0x2 through 0x20 cleared, so all five optional keys appeared, and the
    // assertions hold because a null among them would already have thrown. Example: a body with
    // only balance and cards gives -1 and not 0x4 = -5, so the next branch uses "" and
    // EarningsSection().
    return if (`_mask0` == -63) {
      ISInstantCashoutPayoutDetails(
          balance = balance!!,
          transferAmount = transferAmount!!,
          cards = cards,
          addDebitCardBanner = addDebitCardBanner,
          applyDebitCardBanner = applyDebitCardBanner,
          earningsSection = earningsSection!!
      )
    } else {
      ISInstantCashoutPayoutDetails(
          balance = balance!!,
          transferAmount = transferAmount ?: "",
          cards = cards,
          addDebitCardBanner = addDebitCardBanner,
          applyDebitCardBanner = applyDebitCardBanner,
          earningsSection = earningsSection ?: EarningsSection()
      )
    }
  }

  /**
   * Writes all six keys in the same order as options, including the nullable card list and
   * banners; a null object is refused rather than written.
   */
  override fun toJson(writer: JsonWriter, value_: ISInstantCashoutPayoutDetails?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("balance")
    stringAdapter.toJson(writer, value_.balance)
    writer.name("transfer_amount")
    stringAdapter.toJson(writer, value_.transferAmount)
    writer.name("cards")
    nullableListOfNullableEAdapter.toJson(writer, value_.cards)
    writer.name("add_debit_card_banner")
    nullableEarningsBannerAdapter.toJson(writer, value_.addDebitCardBanner)
    writer.name("branchapp_debit_card_application_banner")
    nullableEarningsDebitCardBannerAdapter.toJson(writer, value_.applyDebitCardBanner)
    writer.name("payout_summary_receipt_line_items")
    earningsSectionAdapter.toJson(writer, value_.earningsSection)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ISInstantCashoutPayoutDetails").append(')')
  }
}
