/*
 * Maps ISDailyEarning to and from JSON through three delegate adapters: nullable String for the
 * currency and amount text, Int for the cents and peak level, and Date for the date. Only date is
 * required; the two ints start at 0 and the strings at null, so absent keys keep those values. An
 * explicit null for an int or for date is recorded as an error, and all errors are thrown together
 * after the object ends.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class ISDailyEarningJsonAdapter(moshi: Moshi) :
  JsonAdapter<ISDailyEarning>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount_currency", "amount_cents",
      "date", "peak_level", "amount")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "amountCurrency")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "amountCents")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
      "date")

  override fun fromJson(reader: JsonReader): ISDailyEarning {
    // Problems are collected and reported together after the whole object is read.
    var errors: Set<String?> = emptySet()
    var amountCurrency: String? = null
    // Starting at 0 matches the constructor defaults, because the adapter always passes every
    // argument explicitly rather than relying on Kotlin default parameters.
    var amountCents = 0
    var date: Date? = null
    var peakLevel = 0
    var amount: String? = null
    reader.beginObject()
    var date_reported = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Null is an accepted value here, so an explicit null simply leaves the field null with no
        // error.
        0 -> amountCurrency = nullableStringAdapter.fromJson(reader)
        1 -> {
          // An explicit null is an error even though the field is optional: {"amount_cents": null}
          // fails, while leaving the key out yields 0. No reported flag is kept because the ints
          // have no later missing check.
          val value_ = intAdapter.fromJson(reader)
          if (value_ == null) {
            errors = errors + Util.unexpectedNull("amountCents", "amount_cents", reader).message
          } else {
            amountCents = value_
          }
        }
        2 -> {
          val value_ = dateAdapter.fromJson(reader)
          if (value_ == null) {
            errors = errors + Util.unexpectedNull("date", "date", reader).message
            date_reported = true
          } else {
            date = value_
          }
        }
        3 -> {
          val value_ = intAdapter.fromJson(reader)
          if (value_ == null) {
            errors = errors + Util.unexpectedNull("peakLevel", "peak_level", reader).message
          } else {
            peakLevel = value_
          }
        }
        4 -> amount = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!date_reported && date == null) {
      errors = errors + Util.missingProperty("date", "date", reader).message
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    val result = ISDailyEarning(
        amountCurrency = amountCurrency,
        amountCents = amountCents,
        date = date!!,
        peakLevel = peakLevel,
        amount = amount
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: ISDailyEarning?) {
    if (value === null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount_currency")
    nullableStringAdapter.toJson(writer, value.amountCurrency)
    writer.name("amount_cents")
    intAdapter.toJson(writer, value.amountCents)
    writer.name("date")
    dateAdapter.toJson(writer, value.date)
    writer.name("peak_level")
    intAdapter.toJson(writer, value.peakLevel)
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value.amount)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ISDailyEarning)"
}
