/*
 * Reads and writes BatchDeclineBtn as a JSON object through Moshi. The type field goes to the
 * enum's adapter, and all three text fields share one String adapter. Reading gathers every null
 * or missing-field error before it throws. It also records in a bit mask which defaulted fields
 * appeared, and that mask decides between the plain constructor and the synthetic defaults
 * constructor.
 */
package com.instacart.shopper.data.batch.assignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BatchDeclineBtnJsonAdapter(moshi: Moshi) : JsonAdapter<BatchDeclineBtn>() {
  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("BatchDeclineBtn").append(')')
  }

  /**
   * The position of each name in this list is what selectName returns, so the when branches in
   * fromJson depend on this order.
   */
  val options: JsonReader.Options = JsonReader.Options.of("type", "text",
      "confirmation_title", "confirmation_details")


  val typeAdapter: JsonAdapter<BatchDeclineBtn.Type> = moshi.adapter(BatchDeclineBtn.Type::class.java,
      emptySet(), "type")


  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")


  override fun fromJson(reader: JsonReader): BatchDeclineBtn {
    // Problems are collected and reported together once the whole object has been read
    var errors: Set<String?> = emptySet()
    // Starts with every bit set. Bit 2 (value 4) is cleared when confirmation_title is read and
    // bit 3 (value 8) when confirmation_details is read, so both present gives 0xfffffff3.
    var _mask0 = -1
    var type: BatchDeclineBtn.Type? = null
    var text: String? = null
    var confirmationTitle: String? = null
    var confirmationDetails: String? = null
    // Separates an explicit JSON null from an absent key, so a null type or text adds only the
    // unexpected-null message and not also a missing-property one.
    var typeSetToNull = false
    var textSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = typeAdapter.fromJson(reader)
          if (type == null) {
            errors = errors + Util.unexpectedNull("type", "type", reader).message
            typeSetToNull = true
          }
        }
        1 -> {
          text = stringAdapter.fromJson(reader)
          if (text == null) {
            errors = errors + Util.unexpectedNull("text", "text", reader).message
            textSetToNull = true
          }
        }
        2 -> {
          confirmationTitle = stringAdapter.fromJson(reader)
          if (confirmationTitle == null) {
            errors = errors + Util.unexpectedNull("confirmationTitle", "confirmation_title", reader).message
          }
          // The bit is cleared even when the value was null, because that case has already added
          // an error and throws before construction.
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          confirmationDetails = stringAdapter.fromJson(reader)
          if (confirmationDetails == null) {
            errors = errors + Util.unexpectedNull("confirmationDetails", "confirmation_details", reader).message
          }
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!typeSetToNull && type == null) {
      errors = errors + Util.missingProperty("type", "type", reader).message
    }
    if (!textSetToNull && text == null) {
      errors = errors + Util.missingProperty("text", "text", reader).message
    }
    // Every collected message is joined with newlines into a single exception, so one bad payload
    // reports all its problems at once.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return if (_mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BatchDeclineBtn(
        type = type!!,
        text = text!!,
        confirmationTitle = confirmationTitle!!,
        confirmationDetails = confirmationDetails!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, which is told through a mask
      // which parameters are absent
      val localConstructor: Constructor<BatchDeclineBtn> =
          BatchDeclineBtn::class.java.getDeclaredConstructor(BatchDeclineBtn.Type::class.java, String::class.java,
          String::class.java, String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      // Set bits tell the constructor to use the declared empty-string default. Type and text have
      // no defaults, and if either were null the errors check would already have thrown. The
      // trailing null fills the marker parameter.
      localConstructor.newInstance(
          type,
          text,
          confirmationTitle,
          confirmationDetails,
          _mask0,
          null
      )
    }
  }

  /**
   * Always writes all four keys in declaration order, and a null value throws instead of being
   * written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: BatchDeclineBtn?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("confirmation_title")
    stringAdapter.toJson(writer, value.confirmationTitle)
    writer.name("confirmation_details")
    stringAdapter.toJson(writer, value.confirmationDetails)
    writer.endObject()
  }
}
