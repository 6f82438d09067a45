/*
 * Converts the Action object nested in a new-phone verification step, a JSON object whose one
 * required key is text, to and from PhoneNumberChangeStep.NewPhoneVerificationStep.Action. Reading
 * collects problems until the object is closed and throws them as one JsonDataException. Writing
 * emits text alone and throws on a null Action.
 */
package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class PhoneNumberChangeStep_NewPhoneVerificationStep_ActionJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhoneNumberChangeStep.NewPhoneVerificationStep.Action>() {
  public override fun toString(): String =
      "GeneratedJsonAdapter(PhoneNumberChangeStep.NewPhoneVerificationStep.Action)"

  val options: JsonReader.Options = JsonReader.Options.of("text")

  val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "text")

  public override fun fromJson(reader: JsonReader): PhoneNumberChangeStep.NewPhoneVerificationStep.Action {
    // Problems are collected and reported together after the whole object is read.
    var errors: Set<String> = emptySet()
    var text: String? = null
    // Set only after an explicit JSON null for text, so the end-of-object check does not also
    // report it as missing.
    var text_null: Boolean = false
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
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader on the next key, so extra
          // keys are ignored and do not fail the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!text_null && text == null) {
      errors = errors + Util.missingProperty("text", "text", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // text!! cannot throw here, because a null text has always added an error and ended in the
    // throw above.
    return PhoneNumberChangeStep.NewPhoneVerificationStep.Action(
        text = text!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: PhoneNumberChangeStep.NewPhoneVerificationStep.Action?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}
