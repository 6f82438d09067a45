/*
 * Turns JSON objects into BatchCardViewData.DeliveryRow values and writes them back with
 * snake_case property names. fromJson reads the keys in any order into nullable locals. It does
 * not stop at the first problem: it adds each null or absent required property to a set of
 * messages. Once the object is closed it either builds the row or throws one JsonDataException
 * that lists every message. toJson writes all six properties in a fixed order, and it calls three
 * delegate adapters that are created once per instance from the Moshi passed in.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Moshi adapter for [BatchCardViewData.DeliveryRow] that reports every null or absent required
 * property at once.
 */
public class BatchCardViewData_DeliveryRowJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BatchCardViewData.DeliveryRow>() {
  /**
   * selectName returns the index of the matching name in this list, so the order here must match
   * the numbered branches in fromJson; any name that is not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "rank",
      "customer_name_title", "customer_name_value", "due_title", "due_value")

  /**
   * This adapter is looked up for the primitive long type because id is a non-null Long; the third
   * argument only names the field in lookup errors.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * This adapter uses the boxed Integer type so that rank can hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rank")

  /**
   * The four String properties share this one instance because the lookup uses the type with no
   * qualifier annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerNameTitle")

  public override fun fromJson(reader: JsonReader): BatchCardViewData.DeliveryRow {
    // Each local stays null until its key is read, and Int? is the only type that rank can take.
    // Identical messages collapse into one entry because missingProperty is a Set.
    var id: Long? = null
    var rank: Int? = null
    var customerNameTitle: String? = null
    var customerNameValue: String? = null
    var dueTitle: String? = null
    var dueValue: String? = null
    var missingProperty: Set<String> = emptySet()

    // A flag turns false when its key was present but null. The check after the loop then does not
    // report the same property a second time as missing.
    var shouldInitId = true
    var shouldInitCustomerNameTitle = true
    var shouldInitCustomerNameValue = true
    var shouldInitDueTitle = true
    var shouldInitDueValue = true
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             // With a duplicate key the later value overwrites the earlier one. If the first
             // occurrence was null, its message is already recorded, so the read still fails.
             val _tmp = longAdapter.fromJson(reader)
             if (_tmp == null) {
                 missingProperty = missingProperty + Util.unexpectedNull("id", "id",
                         reader).message!!
                 shouldInitId = false
             } else {
                 id = _tmp
             }
        }

        // rank is optional: a null or absent value stays null and is never reported.
        1 -> rank = nullableIntAdapter.fromJson(reader)
        2 -> {
             val _tmp = stringAdapter.fromJson(reader)
             if (_tmp == null) {
                 missingProperty = missingProperty + Util.unexpectedNull("customerNameTitle",
                         "customer_name_title", reader).message!!
                 shouldInitCustomerNameTitle = false
             } else {
                 customerNameTitle = _tmp
             }
        }

        3 -> {
             val _tmp = stringAdapter.fromJson(reader)
             if (_tmp == null) {
                 missingProperty = missingProperty + Util.unexpectedNull("customerNameValue",
                         "customer_name_value", reader).message!!
                 shouldInitCustomerNameValue = false
             } else {
                 customerNameValue = _tmp
             }
        }

        4 -> {
             val _tmp = stringAdapter.fromJson(reader)
             if (_tmp == null) {
                 missingProperty = missingProperty + Util.unexpectedNull("dueTitle", "due_title",
                         reader).message!!
                 shouldInitDueTitle = false
             } else {
                 dueTitle = _tmp
             }
        }

        5 -> {
             val _tmp = stringAdapter.fromJson(reader)
             if (_tmp == null) {
                 missingProperty = missingProperty + Util.unexpectedNull("dueValue", "due_value",
                         reader).message!!
                 shouldInitDueValue = false
             } else {
                 dueValue = _tmp
             }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace before the missing-property checks run, so a malformed
    // object fails here first.
    reader.endObject()
    // Required properties that never appeared and were not already reported as null.
    if (shouldInitId && id == null) {
      missingProperty = missingProperty + Util.missingProperty("id", "id", reader).message!!}
    if (shouldInitCustomerNameTitle && customerNameTitle == null) {
      missingProperty = missingProperty + Util.missingProperty("customerNameTitle",
          "customer_name_title", reader).message!!}
    if (shouldInitCustomerNameValue && customerNameValue == null) {
      missingProperty = missingProperty + Util.missingProperty("customerNameValue",
          "customer_name_value", reader).message!!}
    if (shouldInitDueTitle && dueTitle == null) {
      missingProperty = missingProperty + Util.missingProperty("dueTitle", "due_title",
          reader).message!!}
    if (shouldInitDueValue && dueValue == null) {
      missingProperty = missingProperty + Util.missingProperty("dueValue", "due_value",
          reader).message!!}
    // Every required local is non-null whenever the set is empty. A null local always adds a
    // message, either while reading or in the checks above, so these !! assertions cannot throw.
    return if (missingProperty.size == 0) {
      BatchCardViewData.DeliveryRow(
          id = id!!,
          rank = rank,
          customerNameTitle = customerNameTitle!!,
          customerNameValue = customerNameValue!!,
          dueTitle = dueTitle!!,
          dueValue = dueValue!!
      )
    } else {
      // Example: {"id":null,"rank":2} records the unexpected null for id and clears shouldInitId.
      // The four string properties are absent and add one message each, so the exception carries
      // five lines.
      throw JsonDataException(missingProperty.joinToString("\n"))
    }
  }

  public override fun toJson(writer: JsonWriter, value: BatchCardViewData.DeliveryRow?): Unit {
    // This adapter accepts no null value. Callers that need one must wrap it with nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)

    writer.name("rank")
    // A null rank reaches the delegate as null. Whether the rank name is kept in the output then
    // depends on the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value.rank)

    writer.name("customer_name_title")
    stringAdapter.toJson(writer, value.customerNameTitle)

    writer.name("customer_name_value")
    stringAdapter.toJson(writer, value.customerNameValue)

    writer.name("due_title")
    stringAdapter.toJson(writer, value.dueTitle)

    writer.name("due_value")
    stringAdapter.toJson(writer, value.dueValue)

    writer.endObject()
  }

  /**
   * The number passed to buildString is only an initial buffer size and has no effect on the text.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BatchCardViewData.DeliveryRow")
          .append(')')
    }
}
