/*
 * Converts ISWeeklyEarningsInfo to and from JSON with Moshi. fromJson reads keys in any order and
 * decodes each one with a delegate adapter built once in the constructor. It records the keys it
 * has seen in a bitmask. It then calls the primary constructor when all eleven keys were present,
 * or otherwise the default-argument constructor through reflection so that absent properties take
 * their declared defaults. toJson writes every property under its key in a fixed order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class ISWeeklyEarningsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ISWeeklyEarningsInfo>() {
  /**
   * The position of each name here is the index that selectName returns, so it must stay in step
   * with the when branches in fromJson and with the mask bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("daily_earnings",
      "delayed_earnings", "end_date", "start_date", "total_amount_cents", "total_amount_currency",
      "total_amount", "weekly_summary", "details_summary", "jurisdiction_receipt",
      "address_section")

  /**
   * One delegate adapter is shared by both earning lists, and it lets a JSON null through as a
   * null list.
   */
  private val nullableListOfNullableEAdapter: JsonAdapter<List<ISDailyEarning>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ISDailyEarning::class.java),
      emptySet(), "dailyEarnings")

  /**
   * The end and start dates share this delegate adapter, which is non-null: a JSON null it returns
   * is turned into an error by fromJson.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "endDate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalAmountCents")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "totalAmountCurrency")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "totalAmount")

  private val nullableEarningsSectionAdapter: JsonAdapter<EarningsSection?> =
      moshi.adapter(EarningsSection::class.java, emptySet(), "weeklySummary")

  private val nullableSavableReceiptAdapter: JsonAdapter<SavableReceipt?> =
      moshi.adapter(SavableReceipt::class.java, emptySet(), "savableReceipt")

  override fun fromJson(reader: JsonReader): ISWeeklyEarningsInfo {
    // Nulls in required fields are collected and reported together after the object is read.
    var errors: Set<String?> = emptySet()
    var dailyEarnings: List<ISDailyEarning>? = null
    var delayedEarnings: List<ISDailyEarning>? = null
    var endDate: Date? = null
    var startDate: Date? = null
    // The 0 is only a placeholder. If total_amount_cents is absent, bit 0x10 stays set and the
    // reflective constructor uses the declared default instead.
    var totalAmountCents = 0
    var totalAmountCurrency: String? = null
    var totalAmount: String? = null
    var weeklySummary: EarningsSection? = null
    var detailsSummary: EarningsSection? = null
    var savableReceipt: SavableReceipt? = null
    var addressSection: EarningsSection? = null

    reader.beginObject()
    // All bits start set, and each recognised key clears bit 1 shl index. If a key appears twice,
    // the later value overwrites the earlier one and the bit stays cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          dailyEarnings = nullableListOfNullableEAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          delayedEarnings = nullableListOfNullableEAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          val value = dateAdapter.fromJson(reader)
          if (value == null) {
            // The error message is kept instead of thrown at once, so one pass reports every
            // required field that arrived as null. The bit below is still cleared because the
            // throw after endObject stops construction anyway.
            errors += Util.unexpectedNull("endDate", "end_date", reader).message.orEmpty()
          } else {
            endDate = value
          }
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          val value = dateAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("startDate", "start_date", reader).message.orEmpty()
          } else {
            startDate = value
          }
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("totalAmountCents", "total_amount_cents",
                reader).message.orEmpty()
          } else {
            totalAmountCents = value
          }
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("totalAmountCurrency", "total_amount_currency",
                reader).message.orEmpty()
          } else {
            totalAmountCurrency = value
          }
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          totalAmount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          weeklySummary = nullableEarningsSectionAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          detailsSummary = nullableEarningsSectionAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          savableReceipt = nullableSavableReceiptAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          addressSection = nullableEarningsSectionAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unknown key and skipValue drops its whole value, nested objects
          // included, so the reader stays positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All messages are joined with newlines into one exception, and no partial object is ever
    // returned.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffff800 means the low eleven bits are all cleared, so every key was seen and no required
    // value is null. The casts below therefore cannot fail. For example, if only end_date is
    // missing, bit 0x4 stays set, mask0 is 0xfffff804, and the reflective path runs.
    if (mask0 == 0xfffff800.toInt()) {
      return ISWeeklyEarningsInfo(
          dailyEarnings,
          delayedEarnings,
          endDate as Date,
          startDate as Date,
          totalAmountCents,
          totalAmountCurrency as String,
          totalAmount,
          weeklySummary,
          detailsSummary,
          savableReceipt,
          addressSection
      )
    } else {
      // This is the Kotlin synthetic constructor: the eleven properties, then an int mask and the
      // marker. Each parameter whose mask bit is set is ignored and replaced by its declared
      // default, so a missing endDate becomes the current time.
      val constructorRef = ISWeeklyEarningsInfo::class.java.getDeclaredConstructor(
          List::class.java, List::class.java, Date::class.java,
          Date::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          EarningsSection::class.java, EarningsSection::class.java, SavableReceipt::class.java,
          EarningsSection::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      return constructorRef.newInstance(
          dailyEarnings,
          delayedEarnings,
          endDate,
          startDate,
          totalAmountCents,
          totalAmountCurrency,
          totalAmount,
          weeklySummary,
          detailsSummary,
          savableReceipt,
          addressSection,
          mask0,
          null
      )
    }
  }

  /**
   * A null top-level value is rejected here. Callers that need to write nulls must wrap the
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ISWeeklyEarningsInfo?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("daily_earnings")
    // Null nullable values are handed to the delegates as null; whether the key then appears in
    // the output depends on the writer's serializeNulls setting.
    nullableListOfNullableEAdapter.toJson(writer, value.dailyEarnings)
    writer.name("delayed_earnings")
    nullableListOfNullableEAdapter.toJson(writer, value.delayedEarnings)
    writer.name("end_date")
    dateAdapter.toJson(writer, value.endDate)
    writer.name("start_date")
    dateAdapter.toJson(writer, value.startDate)
    writer.name("total_amount_cents")
    intAdapter.toJson(writer, value.totalAmountCents)
    writer.name("total_amount_currency")
    stringAdapter.toJson(writer, value.totalAmountCurrency)
    writer.name("total_amount")
    nullableStringAdapter.toJson(writer, value.totalAmount)
    writer.name("weekly_summary")
    nullableEarningsSectionAdapter.toJson(writer, value.weeklySummary)
    writer.name("details_summary")
    nullableEarningsSectionAdapter.toJson(writer, value.detailsSummary)
    writer.name("jurisdiction_receipt")
    nullableSavableReceiptAdapter.toJson(writer, value.savableReceipt)
    writer.name("address_section")
    nullableEarningsSectionAdapter.toJson(writer, value.addressSection)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ISWeeklyEarningsInfo").append(')')
  }
}
