/*
 * Converts ISIncentive to and from a JSON object with Moshi. fromJson walks the object's keys,
 * sends each known key to the adapter for its type, and stores the result in a local. It records
 * every null or missing field as an error message. It throws one JsonDataException after the whole
 * object is read. toJson writes both fields in a fixed order.
 */
package com.instacart.shopper.data.batch.shift

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ISIncentiveJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ISIncentive>() {
  /**
   * Positions here are the indices returned by selectName, so "cents" maps to branch 0 and
   * "currency" maps to branch 1; reordering this list silently swaps the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cents", "currency")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "cents")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "currency")

  public override fun fromJson(reader: JsonReader): ISIncentive? {
    var cents: Long? = null
    var currency: String? = null
    // These flags separate an explicit JSON null from an absent key, so a field that is present
    // but null gets only the unexpected-null message and not a second missing-property message.
    var centsSetToNull = false
    var currencySetToNull = false
    // All problems are collected and reported together after the object is read
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears more than once, its later non-null value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          val result = longAdapter.fromJson(reader)
          if (result == null) {
            errors += Util.unexpectedNull("cents", "cents", reader).message.orEmpty()
            centsSetToNull = true
          } else {
            cents = result
          }
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors += Util.unexpectedNull("currency", "currency", reader).message.orEmpty()
            currencySetToNull = true
          } else {
            currency = result
          }
        }
        -1 -> {
          // Unknown keys are skipped together with their value, whatever the value's shape.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!centsSetToNull && cents == null) {
      errors += Util.missingProperty("cents", "cents", reader).message.orEmpty()
    }
    if (currency == null && !currencySetToNull) {
      errors += Util.missingProperty("currency", "currency", reader).message.orEmpty()
    }
    // For example, {"cents":null} yields two lines: an unexpected-null message for cents and a
    // missing-property message for currency.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString(separator = "\n"))
    }
    // Reaching here means no errors were collected, so both locals were assigned and the non-null
    // assertions cannot fail.
    return ISIncentive(
        cents = cents!!,
        currency = currency!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: ISIncentive?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cents")
    longAdapter.toJson(writer, value.cents)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ISIncentive)"
}
