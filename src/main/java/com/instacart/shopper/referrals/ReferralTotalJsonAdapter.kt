/*
 * Converts between JSON objects and ReferralTotal in the same way as the item adapter. Keys are
 * matched against a two-name table and decoded by one shared nullable-String adapter. A presence
 * mask then decides which properties fall back to their null defaults. Unknown keys are skipped,
 * and writing emits both keys in table order.
 */
package com.instacart.shopper.referrals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class ReferralTotalJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralTotal>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "amount")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): ReferralTotal? {
    val errors: Set<String> = emptySet()
    var amount: String? = null
    var message: String? = null
    // Bit 0 tracks amount and bit 1 tracks message; each bit is cleared once its key is read, even
    // when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -4 is -1 with bits 0 and 1 cleared, so both keys were seen; with only amount present, mask0
    // is -2 and message takes its default.
    if (mask0 == -4) {
      return ReferralTotal(
          amount = amount,
          message = message
      )
    }
    // Fields that were absent from the JSON fall back to the constructor defaults.
    return ReferralTotal(
        amount = if ((mask0 and 0x00000001) != 0) null else amount,
        message = if ((mask0 and 0x00000002) != 0) null else message
    )
  }

  override fun toJson(writer: JsonWriter, value: ReferralTotal?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value.amount)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ReferralTotal)"
}
