/*
 * Converts between JSON objects and ReferralItem. Reading walks the object's keys and matches each
 * against a fixed name table. It decodes the value with a shared Long or nullable-String adapter
 * and clears that key's bit in a presence mask. It then reports any collected errors and builds
 * the item, using constructor defaults for keys never seen. Unknown keys are skipped, a repeated
 * key overwrites the earlier value, and writing emits all nine properties in table order.
 */
package com.instacart.shopper.referrals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class ReferralItemJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralItem>() {
  /**
   * Index order here is the contract for the when branches in fromJson and for the mask bits: the
   * key at index n clears bit n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "status",
      "criteria", "criteria_met_at", "progress_value", "bonus_amount", "message", "zone")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * One adapter instance decodes and encodes all eight string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): ReferralItem? {
    // Collects messages instead of throwing at once, so the reader finishes the object before
    // failing.
    var errors: Set<String?> = emptySet()
    var id: Long = 0
    var name: String? = null
    var status: String? = null
    var criteria: String? = null
    var criteriaMetAt: String? = null
    var progressValue: String? = null
    var bonusAmount: String? = null
    var message: String? = null
    var zone: String? = null
    // Presence mask: all bits start set, and each recognised key clears its own bit, so a bit
    // still set afterward means that key never appeared; a key given as JSON null still clears its
    // bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null id is collected as an error and reported after the whole object is read.
          val value = longAdapter.fromJson(reader)
          // The id is a non-null Long, so a JSON null cannot be stored; id keeps 0, the bit is
          // still cleared below, and the recorded error aborts the read.
          if (value == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
          } else {
            id = value
          }
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          criteria = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          criteriaMetAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          progressValue = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          bonusAmount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          zone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Thrown only after endObject, so the reader is already past the whole object; messages are
    // joined one per line.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -512 equals ~0x1FF, meaning all nine low bits were cleared and every key was present, so no
    // defaults apply; if only id and name appeared, mask0 would be -4 and the branch below would
    // null out the other seven.
    if (mask0 == -512) {
      return ReferralItem(
          id = id,
          name = name,
          status = status,
          criteria = criteria,
          criteriaMetAt = criteriaMetAt,
          progressValue = progressValue,
          bonusAmount = bonusAmount,
          message = message,
          zone = zone
      )
    }
    // Fields that were absent from the JSON fall back to the constructor defaults.
    return ReferralItem(
        id = if ((mask0 and 0x00000001) != 0) 0L else id,
        name = if ((mask0 and 0x00000002) != 0) null else name,
        status = if ((mask0 and 0x00000004) != 0) null else status,
        criteria = if ((mask0 and 0x00000008) != 0) null else criteria,
        criteriaMetAt = if ((mask0 and 0x00000010) != 0) null else criteriaMetAt,
        progressValue = if ((mask0 and 0x00000020) != 0) null else progressValue,
        bonusAmount = if ((mask0 and 0x00000040) != 0) null else bonusAmount,
        message = if ((mask0 and 0x00000080) != 0) null else message,
        zone = if ((mask0 and 0x00000100) != 0) null else zone
    )
  }

  override fun toJson(writer: JsonWriter, value: ReferralItem?) {
    // A null item is rejected rather than written as JSON null; callers that need null output must
    // wrap this adapter with nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written in table order, and null strings are passed to the string adapter
    // rather than skipped here.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("criteria")
    nullableStringAdapter.toJson(writer, value.criteria)
    writer.name("criteria_met_at")
    nullableStringAdapter.toJson(writer, value.criteriaMetAt)
    writer.name("progress_value")
    nullableStringAdapter.toJson(writer, value.progressValue)
    writer.name("bonus_amount")
    nullableStringAdapter.toJson(writer, value.bonusAmount)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("zone")
    nullableStringAdapter.toJson(writer, value.zone)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ReferralItem)"
}
