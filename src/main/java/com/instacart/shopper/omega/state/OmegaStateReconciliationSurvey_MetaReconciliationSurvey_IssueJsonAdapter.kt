/*
 * Reads and writes Issue JSON objects with nine keys. type, title, question_title and responses
 * are required and non-null: a present null is an error, and an absent key is reported missing
 * after the object ends. response_type is non-null but optional and falls back to RADIO when
 * absent. subtitle, shopper_order_item_id, item and response_footer accept null or absence and
 * stay null. fromJson gathers every problem into one JsonDataException before building the Issue,
 * and toJson writes all nine keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OmegaStateReconciliationSurvey_MetaReconciliationSurvey_IssueJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue>() {
  /**
   * selectName returns the index in this list (0 for type through 8 for response_footer), which
   * must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("type", "title", "subtitle", "question_title", "shopper_order_item_id",
      "item", "response_type", "responses", "response_footer")

  private val typeAdapter: JsonAdapter<OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Type>
      = moshi.adapter(OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Type::class.java,
      emptySet(), "type")

  /**
   * Shared by the required title and question_title strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Shared by the optional subtitle and response_footer strings, which may be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subtitle")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "shopperOrderItemId")

  private val nullableItemAdapter:
      JsonAdapter<OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Item?> =
      moshi.adapter(OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Item::class.java,
      emptySet(), "item")

  private val responseTypeAdapter:
      JsonAdapter<OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.ResponseType> =
      moshi.adapter(OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.ResponseType::class.java,
      emptySet(), "responseType")

  /**
   * Decodes the required responses list of Response values.
   */
  private val listOfNullableEAdapter:
      JsonAdapter<List<OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Response>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Response::class.java),
      emptySet(), "responses")

  /**
   * With duplicate keys, the last value read is kept. A later valid value does not remove an error
   * already recorded for an earlier null.
   */
  public override fun fromJson(reader: JsonReader):
      OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue {
    var errors: Set<Throwable> = emptySet()
    var type: OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Type? = null
    var title: String? = null
    var subtitle: String? = null
    var questionTitle: String? = null
    var shopperOrderItemId: Long? = null
    var item: OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Item? = null
    var responseType: OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.ResponseType? =
        null
    var responses:
        List<OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Response>? = null
    var responseFooter: String? = null
    // Set when a property was present but null, so it is not also reported as missing.
    var typeWasNull = false
    var titleWasNull = false
    var questionTitleWasNull = false
    var responsesWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = typeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("type", "type", reader)
            typeWasNull = true
          } else {
            type = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader)
            titleWasNull = true
          } else {
            title = value
          }
        }
        // Optional properties take the value as read, so both JSON null and an absent key leave
        // them null without an error.
        2 -> subtitle = nullableStringAdapter.fromJson(reader)
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("questionTitle", "question_title", reader)
            questionTitleWasNull = true
          } else {
            questionTitle = value
          }
        }
        4 -> shopperOrderItemId = nullableLongAdapter.fromJson(reader)
        5 -> item = nullableItemAdapter.fromJson(reader)
        6 -> {
          // response_type has no was-null flag and no missing check. An explicit null is an error,
          // but an absent key leaves responseType null, and the constructor call below then
          // substitutes RADIO.
          val value = responseTypeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("responseType", "response_type", reader)
          } else {
            responseType = value
          }
        }
        7 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("responses", "responses", reader)
            responsesWasNull = true
          } else {
            responses = value
          }
        }
        8 -> responseFooter = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with only type, title and responses yields a single missing-property
    // error, for question_title. response_type defaults, and the other four keys are optional.
    if (!typeWasNull && type == null) {
      errors = errors + Util.missingProperty("type", "type", reader)
    }
    if (!titleWasNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader)
    }
    if (!questionTitleWasNull && questionTitle == null) {
      errors = errors + Util.missingProperty("questionTitle", "question_title", reader)
    }
    if (!responsesWasNull && responses == null) {
      errors = errors + Util.missingProperty("responses", "responses", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! on type, title, questionTitle and responses cannot fail here, because every null case
    // added an error and threw above.
    return OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue(
        type = type!!,
        title = title!!,
        subtitle = subtitle,
        questionTitle = questionTitle!!,
        shopperOrderItemId = shopperOrderItemId,
        item = item,
        responseType = responseType ?: OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.ResponseType.RADIO,
        responses = responses!!,
        responseFooter = responseFooter
    )
  }

  public override fun toJson(writer: JsonWriter,
      issue: OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue?): Unit {
    if (issue == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // responseType always holds a value, so response_type is written even when it was absent on
    // input. Reading and then writing an Issue therefore adds "response_type" with RADIO. Null
    // optional values go through their nullable adapters.
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, issue.type)
    writer.name("title")
    stringAdapter.toJson(writer, issue.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, issue.subtitle)
    writer.name("question_title")
    stringAdapter.toJson(writer, issue.questionTitle)
    writer.name("shopper_order_item_id")
    nullableLongAdapter.toJson(writer, issue.shopperOrderItemId)
    writer.name("item")
    nullableItemAdapter.toJson(writer, issue.item)
    writer.name("response_type")
    responseTypeAdapter.toJson(writer, issue.responseType)
    writer.name("responses")
    listOfNullableEAdapter.toJson(writer, issue.responses)
    writer.name("response_footer")
    nullableStringAdapter.toJson(writer, issue.responseFooter)
    writer.endObject()
  }

  public override fun toString(): String = buildString(79) {
      append("GeneratedJsonAdapter(").append("OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue").append(')')
      }
}
