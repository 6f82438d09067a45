/*
 * Reads and writes OrderIssuesResponse as a JSON object whose only recognized key is order_issues,
 * and hands the list itself to a Moshi adapter for List<Issue>. fromJson goes through every name
 * and skips unknown ones. It marks in a bit mask whether order_issues was seen, and it collects
 * null-value errors so they are thrown together after the object closes. The mask then decides
 * whether to build the response from the parsed list or from the type's default constructor.
 */
package com.instacart.shopper.order.issues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OrderIssuesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderIssuesResponse>() {
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OrderIssuesResponse)")
    }

  /**
   * selectName returns 0 for order_issues and -1 for any other name.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("order_issues")

  public val listOfNullableEAdapter: JsonAdapter<List<Issue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Issue::class.java), emptySet(),
      "orderIssues")

  public override fun fromJson(reader: JsonReader): OrderIssuesResponse {
    var orderIssues: List<Issue>? = null
    var mask0 = -1
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            // Collect the error and keep reading; all errors are reported together below.
            errors = errors + (Util.unexpectedNull("orderIssues", "order_issues", reader).message ?: "")
          } else {
            orderIssues = value
          }
          // Clearing bit 0 marks the key as present. If the key repeats, the last non-null list
          // wins, but any null value still ends in an exception.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // For {"order_issues": []}, mask0 ends at -2 and the response gets an empty list. For {},
    // mask0 stays -1 and the defaults are used.
    return if (mask0 == 0xfffffffe.toInt()) {
      OrderIssuesResponse(
          orderIssues = orderIssues as List<Issue>
      )
    } else {
      OrderIssuesResponse()
    }
  }

  public override fun toJson(writer: JsonWriter, value: OrderIssuesResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_issues")
    listOfNullableEAdapter.toJson(writer, value.orderIssues)
    writer.endObject()
  }
}
