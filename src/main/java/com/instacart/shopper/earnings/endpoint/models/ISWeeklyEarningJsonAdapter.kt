/*
 * Converts ISWeeklyEarning objects to and from JSON using the snake_case keys declared on the
 * model. fromJson records which keys appeared in a bit mask and, once the whole object has been
 * read, rejects any JSON null given to a non-null field. It then builds the object, filling every
 * absent key with the same default that the data class declares. toJson always writes all five
 * keys. The adapter for each value type is looked up once at construction and shared by both
 * directions.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class ISWeeklyEarningJsonAdapter(moshi: Moshi) : JsonAdapter<ISWeeklyEarning>() {
  /**
   * Each name's position is its case number in fromJson and matches the mask bit it clears: key k
   * clears bit 1 shl k.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount_currency", "amount_cents",
      "start_date", "end_date", "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amountCurrency")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "amountCents")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "startDate")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "amount")

  public override fun fromJson(reader: JsonReader): ISWeeklyEarning {
    // All problems are collected and reported together once the object has been read.
    var errors: Set<String?> = emptySet()
    var amountCurrency: String? = null
    // Starts at 0 because this Int cannot hold null. The mask, not this value, decides whether the
    // default is used.
    var amountCents = 0
    var startDate: Date? = null
    var endDate: Date? = null
    var amount: String? = null
    // Each of the low five bits starts set and is cleared when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("amountCurrency", "amount_currency", reader).message
          } else {
            amountCurrency = value
          }
          // The bit is cleared even when the value was null, which has no effect because that case
          // already throws below.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("amountCents", "amount_cents", reader).message
          } else {
            amountCents = value
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          val value = dateAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("startDate", "start_date", reader).message
          } else {
            startDate = value
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          val value = dateAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("endDate", "end_date", reader).message
          } else {
            endDate = value
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // A JSON null is a valid value for amount, so no error is recorded.
          amount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // A set bit in mask0 marks a property that keeps its default value.
    return if (mask0 == 0xffffffe0.toInt()) {
      // Taken only when all five keys were present, which clears every one of the low five bits.
      ISWeeklyEarning(
          amountCurrency = amountCurrency as String,
          amountCents = amountCents,
          startDate = startDate as Date,
          endDate = endDate as Date,
          amount = amount
      )
    } else {
      // The start date is resolved first so that a missing end_date can reuse it. For example, if
      // only start_date is present, mask0 is 0xfffffffb. The currency is then "", the cents are 0,
      // endDate equals the read startDate and amount is null.
      val startDateOrDefault = if ((mask0 and 0x4) != 0) Date() else startDate as Date
      ISWeeklyEarning(
          amountCurrency = if ((mask0 and 0x1) != 0) "" else amountCurrency as String,
          amountCents = if ((mask0 and 0x2) != 0) 0 else amountCents,
          startDate = startDateOrDefault,
          endDate = if ((mask0 and 0x8) != 0) startDateOrDefault else endDate as Date,
          amount = if ((mask0 and 0x10) != 0) null else amount
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ISWeeklyEarning?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("amount_currency")
    stringAdapter.toJson(writer, value_.amountCurrency)
    writer.name("amount_cents")
    intAdapter.toJson(writer, value_.amountCents)
    writer.name("start_date")
    // The form a Date is written in depends on the Date adapter that the Moshi instance supplies.
    dateAdapter.toJson(writer, value_.startDate)
    writer.name("end_date")
    dateAdapter.toJson(writer, value_.endDate)
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ISWeeklyEarning").append(')') }
}
