/*
 * Maps the identity verification step's Action to and from a JSON object with one required string
 * key, text. fromJson ignores other keys and records a message when text is null or absent. It
 * throws a JsonDataException only after the whole object has been read, and toJson writes back
 * just the text key.
 */
package com.instacart.shopper.login.phone_change.network

import com.instacart.shopper.login.phone_change.network.PhoneNumberChangeStep.IdentityVerificationStep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class PhoneNumberChangeStep_IdentityVerificationStep_ActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IdentityVerificationStep.Action>() {
  /**
   * With a single entry, selectName yields 0 for text and -1 for every other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun fromJson(reader: JsonReader): IdentityVerificationStep.Action? {
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String> = emptySet()
    var text: String? = null
    var textSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName leaves an unmatched name unread, which is why the -1 branch calls skipName
      // before skipValue.
      when (reader.selectName(options)) {
        0 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + Util.unexpectedNull("text", "text", reader).message.orEmpty()
            textSet = true
          } else {
            text = parsed
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so unknown
          // keys of any shape are passed over.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {}, text stays null and textSet stays false, so the only message is a missing-property
    // one; for {"text":null}, only the unexpected-null message is recorded.
    if (text == null && !textSet) {
      errors = errors + Util.missingProperty("text", "text", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return IdentityVerificationStep.Action(text!!)
  }

  override fun toJson(writer: JsonWriter, value: IdentityVerificationStep.Action?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)

    writer.endObject()
  }

  override fun toString(): String = buildString(77) {
      append("GeneratedJsonAdapter(").append("PhoneNumberChangeStep.IdentityVerificationStep.Action")
      append(')')
    }
}
