/*
 * Reads and writes a PhoneNumberChangeStep.SmsCodeStep as a JSON object with two fields,
 * phoneNumber and onCodeChanged. Each field's value goes through an adapter that is looked up from
 * the given Moshi instance when this adapter is built. fromJson makes a single pass over the
 * object, matching names against a prebuilt options table. It then checks for absent or null
 * fields and throws one JsonDataException listing every problem before it builds the step. toJson
 * rejects a null step and writes both fields in a fixed order.
 */
package com.instacart.shopper.login.phone_change.network

import androidx.compose.ui.text.input.TextFieldValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class PhoneNumberChangeStep_SmsCodeStepJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhoneNumberChangeStep.SmsCodeStep>() {
  /**
   * The order here sets the indices that selectName returns: 0 is phoneNumber and 1 is
   * onCodeChanged. The when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber", "onCodeChanged")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  /**
   * Resolved once, at construction, for the parameterized type Function1<TextFieldValue, Unit>,
   * using whatever adapters the Moshi instance has registered.
   */
  private val function1OfNullableP1NullableRAdapter: JsonAdapter<Function1<TextFieldValue, Unit>> =
      moshi.adapter(Types.newParameterizedType(Function1::class.java, TextFieldValue::class.java,
      Unit::class.java), emptySet(), "onCodeChanged")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PhoneNumberChangeStep.SmsCodeStep").append(')') }

  public override fun fromJson(reader: JsonReader): PhoneNumberChangeStep.SmsCodeStep {
    // All problems are collected and reported together at the end.
    var errors: Set<String?> = emptySet()
    var phoneNumber: String? = null
    var onCodeChanged: Function1<TextFieldValue, Unit>? = null
    // These flags tell an explicit JSON null apart from an absent key, so each field is reported
    // once, either as an unexpected null or as missing, never both.
    var phoneNumberWasNull: Boolean = false
    var onCodeChangedWasNull: Boolean = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("phoneNumber", "phoneNumber", reader).message
            phoneNumberWasNull = true
          } else {
            phoneNumber = value
          }
        }
        1 -> {
          val value = function1OfNullableP1NullableRAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("onCodeChanged", "onCodeChanged", reader).message
            onCodeChangedWasNull = true
          } else {
            onCodeChanged = value
          }
        }
      }
    }
    reader.endObject()
    // Example: {"phoneNumber":null} adds an unexpected-null error for phoneNumber here and a
    // missing-property error for onCodeChanged below, so the thrown message has two lines.
    if (phoneNumber == null && !phoneNumberWasNull) {
      errors = errors + Util.missingProperty("phoneNumber", "phoneNumber", reader).message
    }
    if (onCodeChanged == null && !onCodeChangedWasNull) {
      errors = errors + Util.missingProperty("onCodeChanged", "onCodeChanged", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The non-null assertions hold because a null in either field always added an error, and the
    // throw above exits first.
    return PhoneNumberChangeStep.SmsCodeStep(
        phoneNumber = phoneNumber!!,
        onCodeChanged = onCodeChanged!!
        )
  }

  public override fun toJson(writer: JsonWriter, `value`: PhoneNumberChangeStep.SmsCodeStep?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Both fields are always written, in this order, with onCodeChanged serialized by the
    // function-type adapter that Moshi supplied.
    writer.beginObject()
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("onCodeChanged")
    function1OfNullableP1NullableRAdapter.toJson(writer, value.onCodeChanged)
    writer.endObject()
  }
}
