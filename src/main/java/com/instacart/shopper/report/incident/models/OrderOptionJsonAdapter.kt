/*
 * Converts a JSON object with keys order_delivery_id, date and summary to and from an OrderOption,
 * using Long, Date and String adapters fetched once from Moshi. fromJson keeps each decoded value
 * beside a flag for an explicit JSON null and reports keys never seen once the object closes. It
 * then throws all messages together in one JsonDataException. toJson writes the three keys in a
 * fixed order.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date
import kotlin.KotlinNullPointerException

class OrderOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderOption>() {

  private val options: JsonReader.Options = JsonReader.Options.of("order_delivery_id", "date",
      "summary")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "orderDeliveryID")

  /**
   * Building this adapter depends on the given Moshi instance being able to supply an adapter for
   * Date.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "date")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "summary")

  override fun toString(): String = "GeneratedJsonAdapter(OrderOption)"

  override fun fromJson(reader: JsonReader): OrderOption? {
    var orderDeliveryIDValue: Long? = null
    var orderDeliveryIDWasNull: Boolean = false
    var dateValue: Date? = null
    var dateWasNull: Boolean = false
    var summaryValue: String? = null
    var summaryWasNull: Boolean = false
    var _errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            {
              val value = longAdapter.fromJson(reader)
              if (value == null) {
                // Errors carry both spellings, orderDeliveryID and order_delivery_id, so a message
                // ties the Kotlin property to its JSON key.
                _errors += Util.unexpectedNull("orderDeliveryID", "order_delivery_id",
                    reader).message.orEmpty()
                orderDeliveryIDWasNull = true
              } else {
                orderDeliveryIDValue = value
              }
            }
        1 ->
            {
              // A failure inside the Date adapter propagates out of fromJson at once, without
              // joining the collected messages.
              val value = dateAdapter.fromJson(reader)
              if (value == null) {
                _errors += Util.unexpectedNull("date", "date", reader).message.orEmpty()
                dateWasNull = true
              } else {
                dateValue = value
              }
            }
        2 ->
            {
              val value = stringAdapter.fromJson(reader)
              if (value == null) {
                _errors += Util.unexpectedNull("summary", "summary", reader).message.orEmpty()
                summaryWasNull = true
              } else {
                summaryValue = value
              }
            }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested arrays or objects included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A property that was explicitly null is already reported above
    if (!orderDeliveryIDWasNull && orderDeliveryIDValue == null) {
      // Example: an object holding only date and summary reaches here and fails with one
      // missing-property message for order_delivery_id.
      _errors += Util.missingProperty("orderDeliveryID", "order_delivery_id",
          reader).message.orEmpty()
    }
    if (!dateWasNull && dateValue == null) {
      _errors += Util.missingProperty("date", "date", reader).message.orEmpty()
    }
    if (!summaryWasNull && summaryValue == null) {
      _errors += Util.missingProperty("summary", "summary", reader).message.orEmpty()
    }
    if (_errors.isNotEmpty()) throw JsonDataException(_errors.joinToString("\n"))
    // Reached only with no errors, meaning all three values were assigned, so the !! assertions
    // hold.
    return OrderOption(orderDeliveryIDValue!!, dateValue!!, summaryValue!!)
  }

  override fun toJson(writer: JsonWriter, value: OrderOption?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_delivery_id")
    longAdapter.toJson(writer, value.orderDeliveryID)
    writer.name("date")
    dateAdapter.toJson(writer, value.date)
    writer.name("summary")
    stringAdapter.toJson(writer, value.summary)
    writer.endObject()
  }
}
