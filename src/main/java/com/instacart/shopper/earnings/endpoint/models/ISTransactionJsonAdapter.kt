/*
 * Converts ISTransaction objects to and from JSON objects that use the keys id, date, destination,
 * amount and is_instant_payout. The constructor looks up one Moshi adapter per value type, and
 * fromJson and toJson reuse those adapters on every call. Reading goes through the object's keys
 * once and records each null or missing required value as a message. All messages are thrown
 * together as one JsonDataException, and an ISTransaction is built only if none were recorded.
 * Writing emits the same five keys in a fixed order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ISTransactionJsonAdapter(moshi: Moshi) : JsonAdapter<ISTransaction>() {
  /**
   * Each name's position in this list is the case number that fromJson matches, so reordering the
   * names changes which branch handles which key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "destination",
      "amount", "is_instant_payout")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "destination")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isInstantPayout")

  public override fun fromJson(reader: JsonReader): ISTransaction? {
    // All problems are collected and reported together once the object has been read.
    var errors: Set<String?> = emptySet()
    var id: String? = null
    // This is set when the key was present with a JSON null, so the missing-property check after
    // the loop does not add a second message for the same field.
    var idWasNull = false
    var date: String? = null
    var dateWasNull = false
    var destination: String? = null
    var amount: String? = null
    var amountWasNull = false
    var isInstantPayout = false
    // Only bit 0x10 is tracked here, for is_instant_payout. It starts set and is cleared whenever
    // that key is read, even if its value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields do not fail the
          // read.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("id", "id", reader).message
            idWasNull = true
          } else {
            id = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("date", "date", reader).message
            dateWasNull = true
          } else {
            date = value
          }
        }
        // destination accepts a JSON null, so it needs no error or wasNull tracking, and it stays
        // null when the key is absent.
        2 -> destination = nullableStringAdapter.fromJson(reader)
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("amount", "amount", reader).message
            amountWasNull = true
          } else {
            amount = value
          }
        }
        4 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("isInstantPayout", "is_instant_payout", reader).message
          } else {
            isInstantPayout = value
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared gets a missing-property message instead of an
    // unexpected-null one.
    if (!idWasNull && id == null) {
      errors += Util.missingProperty("id", "id", reader).message
    }
    if (!dateWasNull && date == null) {
      errors += Util.missingProperty("date", "date", reader).message
    }
    if (!amountWasNull && amount == null) {
      errors += Util.missingProperty("amount", "amount", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // A set bit in mask0 marks a property that keeps its default value.
    return if (mask0 == 0xffffffef.toInt()) {
      // For example, with "is_instant_payout": true present, mask0 becomes -1 and 0xffffffef,
      // which equals 0xffffffef, so the read value is used directly.
      ISTransaction(
          id = id as String,
          date = date as String,
          destination = destination,
          amount = amount as String,
          isInstantPayout = isInstantPayout
      )
    } else {
      // When the key is absent, mask0 stays -1 and bit 0x10 is still set, so isInstantPayout is
      // passed as false.
      ISTransaction(
          id = id as String,
          date = date as String,
          destination = destination,
          amount = amount as String,
          isInstantPayout = if ((mask0 and 0x10) != 0) false else isInstantPayout
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ISTransaction?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every call writes all five names, including destination when it is null.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("destination")
    nullableStringAdapter.toJson(writer, value_.destination)
    writer.name("amount")
    stringAdapter.toJson(writer, value_.amount)
    writer.name("is_instant_payout")
    booleanAdapter.toJson(writer, value_.isInstantPayout)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ISTransaction").append(')') }
}
