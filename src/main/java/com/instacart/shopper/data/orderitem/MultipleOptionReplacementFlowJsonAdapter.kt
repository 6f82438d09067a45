/*
 * Parses and writes MultipleOptionReplacementFlow JSON objects and checks that the two required
 * properties, specificReplacementItems and analyticsEventName, are present and not null. fromJson
 * reads every key into a nullable local and records each problem as a message instead of stopping
 * at the first one. Once the object is closed, it throws a single JsonDataException that joins all
 * the messages. toJson writes the five properties in a fixed order, and nested values go through
 * adapters built once from the Moshi instance.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class MultipleOptionReplacementFlowJsonAdapter(moshi: Moshi) :
    JsonAdapter<MultipleOptionReplacementFlow>() {
  public override fun fromJson(reader: JsonReader): MultipleOptionReplacementFlow {
    // This is a Set, so identical messages appear only once. For example,
    // {"specificReplacementItems":null} with no analyticsEventName yields two lines: one for the
    // null and one for the missing name.
    var errors: Set<String?> = emptySet()
    var title: String? = null
    var description: String? = null
    var specificReplacementItems: List<SpecificReplacementItem>? = null
    var lookForDifferentOptionsFooter: Button? = null
    var analyticsEventName: String? = null
    // These flags mark a required key that was seen with a null value, so the missing-property
    // check below does not report that key a second time.
    var specificReplacementItemsFailed = false
    var analyticsEventNameFailed = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> {
          val _tmp = listOfNullableEAdapter.fromJson(reader)
          // A JSON null is recorded as an error but reading continues, so later problems end up in
          // the same exception.
          if (_tmp == null) {
            errors = errors + Util.unexpectedNull("specificReplacementItems",
                "specificReplacementItems", reader).message
            specificReplacementItemsFailed = true
          } else {
            specificReplacementItems = _tmp
          }
        }
        3 -> lookForDifferentOptionsFooter = nullableButtonAdapter.fromJson(reader)
        4 -> {
          val _tmp = stringAdapter.fromJson(reader)
          if (_tmp == null) {
            errors = errors + Util.unexpectedNull("analyticsEventName", "analyticsEventName",
                reader).message
            analyticsEventNameFailed = true
          } else {
            analyticsEventName = _tmp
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
    // A required key that never appeared leaves its local null without setting its flag, which is
    // how the missing case is told apart from the null case.
    if (!specificReplacementItemsFailed && specificReplacementItems == null) {
      errors = errors + Util.missingProperty("specificReplacementItems",
          "specificReplacementItems", reader).message
    }
    if (!analyticsEventNameFailed && analyticsEventName == null) {
      errors = errors + Util.missingProperty("analyticsEventName", "analyticsEventName",
          reader).message
    }
    // The messages are joined with newlines into one exception, so every problem in the object is
    // reported together.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Missing or null required values were all reported above.
    return MultipleOptionReplacementFlow(
        title = title,
        description = description,
        specificReplacementItems = specificReplacementItems!!,
        lookForDifferentOptionsFooter = lookForDifferentOptionsFooter,
        analyticsEventName = analyticsEventName!!
    )
  }

  /**
   * Null is refused, and wrapping the adapter in nullSafe() allows it.
   */
  public override fun toJson(writer: JsonWriter, value: MultipleOptionReplacementFlow?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("specificReplacementItems")
    listOfNullableEAdapter.toJson(writer, value.specificReplacementItems)
    writer.name("lookForDifferentOptionsFooter")
    nullableButtonAdapter.toJson(writer, value.lookForDifferentOptionsFooter)
    writer.name("analyticsEventName")
    stringAdapter.toJson(writer, value.analyticsEventName)
    writer.endObject()
  }

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("MultipleOptionReplacementFlow").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "specificReplacementItems", "lookForDifferentOptionsFooter", "analyticsEventName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Built with Types.newParameterizedType so the nested adapter knows the list's element type.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<SpecificReplacementItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SpecificReplacementItem::class.java),
      emptySet(), "specificReplacementItems")

  private val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter(Button::class.java,
      emptySet(), "lookForDifferentOptionsFooter")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "analyticsEventName")
}
