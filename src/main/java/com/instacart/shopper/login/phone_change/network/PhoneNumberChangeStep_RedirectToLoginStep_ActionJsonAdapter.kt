/*
 * Converts the action object of a redirect-to-login step, with required string keys text and url,
 * to and from PhoneNumberChangeStep.RedirectToLoginStep.Action. Reading records a null or absent
 * key as a message and throws every message together after the object closes. Writing emits text
 * then url and throws on a null Action.
 */
package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class PhoneNumberChangeStep_RedirectToLoginStep_ActionJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhoneNumberChangeStep.RedirectToLoginStep.Action>() {
  public override fun toString(): String =
      "GeneratedJsonAdapter(PhoneNumberChangeStep.RedirectToLoginStep.Action)"

  /**
   * Index 0 is text and index 1 is url, matching the when branches in fromJson.
   */
  val options: JsonReader.Options = JsonReader.Options.of("text", "url")

  /**
   * Both keys hold plain strings, so one adapter reads and writes both.
   */
  val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "text")

  public override fun fromJson(reader: JsonReader): PhoneNumberChangeStep.RedirectToLoginStep.Action {
    // Problems are collected and reported together after the whole object is read.
    var errors: Set<String> = emptySet()
    var text: String? = null
    var url: String? = null
    var text_null: Boolean = false
    var url_null: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("text", "text", reader).message.orEmpty()
            text_null = true
          } else {
            text = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("url", "url", reader).message.orEmpty()
            url_null = true
          } else {
            url = value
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
    // Example: {"text":"Go"} leaves url null with url_null false, so a missing-url line is added
    // and the read throws.
    if (!text_null && text == null) {
      errors = errors + Util.missingProperty("text", "text", reader).message.orEmpty()
    }
    if (!url_null && url == null) {
      errors = errors + Util.missingProperty("url", "url", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Neither !! can throw, because a null text or url always added an error before the throw
    // above.
    return PhoneNumberChangeStep.RedirectToLoginStep.Action(
        text = text!!,
        url = url!!
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: PhoneNumberChangeStep.RedirectToLoginStep.Action?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the keys in the same order they appear in options.
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
