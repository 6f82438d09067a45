package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class OrderAheadJsonAdapter(moshi: Moshi) : JsonAdapter<OrderAhead>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches below
   * depend on this order.
   */
  val options: JsonReader.Options = JsonReader.Options.of("ready_by",
      "pickup_ticket_number", "instructions_title", "instructions_message", "pickup_hint")

  /**
   * pickupHint is the only required field: a missing or null ready_by, pickup_ticket_number,
   * instructions_title or instructions_message leaves it null and adds no error.
   */
  val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "readyBy")

  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "ticketNumber")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pickupHint")

  override fun toString(): String = "GeneratedJsonAdapter(${"OrderAhead"})"

  override fun fromJson(reader: JsonReader): OrderAhead {
    // Problems are collected and reported together once the whole object was read.
    var errors: Set<String?> = emptySet()
    var readyBy: Date? = null
    var ticketNumber: String? = null
    var instructionsTitle: String? = null
    var instructionsMessage: String? = null
    var pickupHint: String? = null
    // The Set flag records that an explicit null was already reported, so the missing-property
    // check after the loop does not add a second error for the same field.
    var pickupHintSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> readyBy = nullableDateAdapter.fromJson(reader)
        1 -> ticketNumber = nullableStringAdapter.fromJson(reader)
        2 -> instructionsTitle = nullableStringAdapter.fromJson(reader)
        3 -> instructionsMessage = nullableStringAdapter.fromJson(reader)
        4 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // Reading continues after a null so that every bad field is listed in one exception.
            errors = errors + Util.unexpectedNull("pickupHint", "pickup_hint", reader).message
            pickupHintSet = true
          } else {
            pickupHint = value
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field counts as missing only if it never appeared, neither with a value nor as null.
    if (!pickupHintSet && pickupHint == null) {
      errors = errors + Util.missingProperty("pickupHint", "pickup_hint", reader).message
    }
    if (errors.isNotEmpty()) {
      // Messages are joined one per line; because errors is a set, identical messages appear once.
      throw JsonDataException(errors.joinToString("\n"))
    }
    // This !! cannot fail, since the required field left unset has already added an error and
    // thrown above.
    return OrderAhead(
        readyBy = readyBy,
        ticketNumber = ticketNumber,
        instructionsTitle = instructionsTitle,
        instructionsMessage = instructionsMessage,
        pickupHint = pickupHint!!
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderAhead?) {
    if (value == null) {
      // Only non-null values are written; wrap this adapter with nullSafe() for nullable use.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ready_by")
    nullableDateAdapter.toJson(writer, value.readyBy)
    writer.name("pickup_ticket_number")
    nullableStringAdapter.toJson(writer, value.ticketNumber)
    writer.name("instructions_title")
    nullableStringAdapter.toJson(writer, value.instructionsTitle)
    writer.name("instructions_message")
    nullableStringAdapter.toJson(writer, value.instructionsMessage)
    writer.name("pickup_hint")
    stringAdapter.toJson(writer, value.pickupHint)
    writer.endObject()
  }
}
