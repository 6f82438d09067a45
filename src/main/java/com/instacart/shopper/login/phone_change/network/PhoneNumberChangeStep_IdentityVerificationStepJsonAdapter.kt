/*
 * Reads and writes the identity verification step as a JSON object with four required keys:
 * current_step, title, data and action. fromJson scans the keys in any order and parses each with
 * its adapter. For each key it keeps a value plus a flag for a key that was present but null.
 * After the object ends, any key that was neither parsed nor flagged counts as missing. All null
 * and missing messages are joined by newlines into one JsonDataException, so a caller sees every
 * bad field at once, and toJson writes the same keys back in a fixed order.
 */
package com.instacart.shopper.login.phone_change.network

import com.instacart.shopper.login.phone_change.network.PhoneNumberChangeStep.IdentityVerificationStep
import com.instacart.shopper.login.phone_change.network.PhoneNumberChangeStep.IdentityVerificationStep.Action
import com.instacart.shopper.login.phone_change.network.PhoneNumberChangeStep.IdentityVerificationStep.Data
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class PhoneNumberChangeStep_IdentityVerificationStepJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IdentityVerificationStep>() {
  private val options: JsonReader.Options = JsonReader.Options.of("current_step", "title", "data",
      "action")

  /**
   * Shared by current_step and title, since both are read as non-null strings and differ only in
   * which variable and flag they fill.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currentStep")

  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")

  private val actionAdapter: JsonAdapter<Action> = moshi.adapter(Action::class.java, emptySet(),
      "action")

  override fun fromJson(reader: JsonReader): IdentityVerificationStep? {
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String> = emptySet()
    var currentStep: String? = null
    var title: String? = null
    var data: Data? = null
    var action: Action? = null
    var currentStepSet = false
    var titleSet = false
    var dataSet = false
    var actionSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + Util.unexpectedNull("currentStep", "current_step", reader).message.orEmpty()
            currentStepSet = true
          } else {
            currentStep = parsed
          }
        }
        1 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message.orEmpty()
            titleSet = true
          } else {
            title = parsed
          }
        }
        2 -> {
          val parsed = dataAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + Util.unexpectedNull("data_", "data", reader).message.orEmpty()
            dataSet = true
          } else {
            data = parsed
          }
        }
        3 -> {
          val parsed = actionAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + Util.unexpectedNull("action", "action", reader).message.orEmpty()
            actionSet = true
          } else {
            action = parsed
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
    // Each of these checks fires only for a key that never appeared; for
    // {"current_step":"a","title":null}, title is flagged, so only data and action add
    // missing-property messages, giving three messages along with the title null one.
    if (currentStep == null && !currentStepSet) {
      errors = errors + Util.missingProperty("currentStep", "current_step", reader).message.orEmpty()
    }
    if (title == null && !titleSet) {
      errors = errors + Util.missingProperty("title", "title", reader).message.orEmpty()
    }
    if (data == null && !dataSet) {
      errors = errors + Util.missingProperty("data_", "data", reader).message.orEmpty()
    }
    if (action == null && !actionSet) {
      errors = errors + Util.missingProperty("action", "action", reader).message.orEmpty()
    }
    // A later duplicate key overwrites an earlier value, but an earlier null has already recorded
    // a message, so {"title":null,"title":"t"} still throws here.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reaching this line means errors was empty, so all four values were parsed as non-null and
    // none of the !! can fail.
    return IdentityVerificationStep(currentStep!!, title!!, data!!, action!!)
  }

  override fun toJson(writer: JsonWriter, value: IdentityVerificationStep?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_step")
    stringAdapter.toJson(writer, value.currentStep)

    writer.name("title")
    stringAdapter.toJson(writer, value.title)

    writer.name("data")
    dataAdapter.toJson(writer, value.data)

    writer.name("action")
    actionAdapter.toJson(writer, value.action)

    writer.endObject()
  }

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("PhoneNumberChangeStep.IdentityVerificationStep")
      append(')')
    }
}
