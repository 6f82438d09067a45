/*
 * Converts ReportForm objects to and from JSON with Moshi, mapping the key order_delivery onto the
 * order property and submit_title onto submitTitle. Reading makes one pass over the object's keys,
 * passes each value to an adapter taken from the Moshi instance, and skips unknown keys. Null or
 * absent values for the seven required properties end in one JsonDataException after the object
 * closes, while category may be null or absent. Writing emits the eight keys in a fixed order and
 * rejects a null ReportForm.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReportFormJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReportForm>() {
  /**
   * Positions 0 to 7 of these names are the selectName results that fromJson branches on, so this
   * list and those branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "category",
      "description", "order_delivery", "location", "questions", "submit_title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * This is the only adapter typed as nullable. Category has no null flag and no missing-property
   * check, so a JSON null or an absent key both leave it null without an error.
   */
  private val nullableCategoryAdapter: JsonAdapter<Category?> = moshi.adapter(Category::class.java,
      emptySet(), "category")

  private val descriptionAdapter: JsonAdapter<Description> = moshi.adapter(Description::class.java,
      emptySet(), "description")

  /**
   * The last argument names the Kotlin property order, while the JSON key it is read from and
   * written to is order_delivery.
   */
  private val orderAdapter: JsonAdapter<Order> = moshi.adapter(Order::class.java, emptySet(),
      "order")

  private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java,
      emptySet(), "location")

  private val listOfNullableEAdapter: JsonAdapter<List<Question>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Question::class.java), emptySet(),
      "questions")

  override fun fromJson(reader: JsonReader): ReportForm {
    // Null and missing properties are collected and reported together at the end
    var errors = emptySet<String?>()
    var title: String? = null
    var subtitle: String? = null
    var category: Category? = null
    var description: Description? = null
    var order: Order? = null
    var location: Location? = null
    var questions: List<Question>? = null
    var submitTitle: String? = null
    // There are seven flags, one per required property. A set flag means the key held JSON null,
    // which keeps the end-of-object check from also reporting that property as missing.
    var titleNull = false
    var subtitleNull = false
    var descriptionNull = false
    var orderNull = false
    var locationNull = false
    var questionsNull = false
    var submitTitleNull = false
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
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            titleNull = true
          } else {
            title = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("subtitle", "subtitle", reader).message
            subtitleNull = true
          } else {
            subtitle = value
          }
        }
        // A repeated category key overwrites the earlier value, including with null.
        2 -> category = nullableCategoryAdapter.fromJson(reader)
        3 -> {
          val value = descriptionAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("description", "description", reader).message
            descriptionNull = true
          } else {
            description = value
          }
        }
        4 -> {
          val value = orderAdapter.fromJson(reader)
          if (value == null) {
            // The message carries both the property name order and the JSON key order_delivery, so
            // the key a client actually sent can be matched to the field.
            errors = errors + Util.unexpectedNull("order", "order_delivery", reader).message
            orderNull = true
          } else {
            order = value
          }
        }
        5 -> {
          val value = locationAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("location", "location", reader).message
            locationNull = true
          } else {
            location = value
          }
        }
        6 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("questions", "questions", reader).message
            questionsNull = true
          } else {
            questions = value
          }
        }
        7 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("submitTitle", "submit_title", reader).message
            submitTitleNull = true
          } else {
            submitTitle = value
          }
        }
      }
    }
    reader.endObject()
    // Example: {"title":"T","subtitle":null} ends with one unexpected-null message for subtitle
    // and five missing-property messages, for description, order_delivery, location, questions and
    // submit_title.
    if (!titleNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (!subtitleNull && subtitle == null) {
      errors = errors + Util.missingProperty("subtitle", "subtitle", reader).message
    }
    if (!descriptionNull && description == null) {
      errors = errors + Util.missingProperty("description", "description", reader).message
    }
    if (!orderNull && order == null) {
      errors = errors + Util.missingProperty("order", "order_delivery", reader).message
    }
    if (!locationNull && location == null) {
      errors = errors + Util.missingProperty("location", "location", reader).message
    }
    if (!questionsNull && questions == null) {
      errors = errors + Util.missingProperty("questions", "questions", reader).message
    }
    if (!submitTitleNull && submitTitle == null) {
      errors = errors + Util.missingProperty("submitTitle", "submit_title", reader).message
    }
    // All messages go into one exception, separated by newlines, in the order they were added:
    // nulls in reading order first, then missing keys.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The assertions hold because every required field still null has produced a message and the
    // throw above. Category passes through exactly as read.
    return ReportForm(
        title = title!!,
        subtitle = subtitle!!,
        category = category,
        description = description!!,
        order = order!!,
        location = location!!,
        questions = questions!!,
        submitTitle = submitTitle!!
    )
  }

  /**
   * A null form is rejected here. To write nullable values, the adapter must be wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ReportForm?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("category")
    nullableCategoryAdapter.toJson(writer, value.category)
    writer.name("description")
    descriptionAdapter.toJson(writer, value.description)
    // The order property is written under order_delivery, the same key fromJson reads it from.
    writer.name("order_delivery")
    orderAdapter.toJson(writer, value.order)
    writer.name("location")
    locationAdapter.toJson(writer, value.location)
    writer.name("questions")
    listOfNullableEAdapter.toJson(writer, value.questions)
    writer.name("submit_title")
    stringAdapter.toJson(writer, value.submitTitle)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ReportForm").append(')') }
}
