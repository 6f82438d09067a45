/*
 * Converts the new-phone verification step between its JSON object form, with keys current_step,
 * title and action, and PhoneNumberChangeStep.NewPhoneVerificationStep. Reading makes one pass
 * over the object, sends string values to a shared String adapter and the action object to the
 * Action adapter, and keeps every problem until the object ends. It then throws all of them
 * together as one JsonDataException. Writing emits the three keys in a fixed order.
 */
package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class PhoneNumberChangeStep_NewPhoneVerificationStepJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhoneNumberChangeStep.NewPhoneVerificationStep>() {
  public override fun toString(): String =
      "GeneratedJsonAdapter(PhoneNumberChangeStep.NewPhoneVerificationStep)"

  /**
   * selectName returns a matched key's position in this list, so this order fixes the branch
   * numbers 0, 1 and 2 in fromJson, and the two must change together.
   */
  val options: JsonReader.Options = JsonReader.Options.of("current_step", "title", "action")

  val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "currentStep")

  val actionAdapter: JsonAdapter<PhoneNumberChangeStep.NewPhoneVerificationStep.Action> =
      moshi.adapter<PhoneNumberChangeStep.NewPhoneVerificationStep.Action>(PhoneNumberChangeStep.NewPhoneVerificationStep.Action::class.java,
      emptySet(), "action")

  public override fun fromJson(reader: JsonReader): PhoneNumberChangeStep.NewPhoneVerificationStep {
    // Problems are collected and reported together after the whole object is read.
    var errors: Set<String> = emptySet()
    // A property stays null when its key never appears, and its _null flag below separates an
    // explicit JSON null from an absent key.
    var currentStep: String? = null
    var title: String? = null
    var action: PhoneNumberChangeStep.NewPhoneVerificationStep.Action? = null
    var currentStep_null: Boolean = false
    var title_null: Boolean = false
    var action_null: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("currentStep", "current_step", reader).message.orEmpty()
            currentStep_null = true
          } else {
            currentStep = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message.orEmpty()
            title_null = true
          } else {
            title = value
          }
        }
        2 -> {
          val value = actionAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("action", "action", reader).message.orEmpty()
            action_null = true
          } else {
            action = value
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
    // Missing is reported only when the key was absent, because an explicit null already added its
    // own message. Example: {"current_step":"s","title":null} gives an unexpected-null line for
    // title and a missing line for action.
    if (!currentStep_null && currentStep == null) {
      errors = errors + Util.missingProperty("currentStep", "current_step", reader).message.orEmpty()
    }
    if (!title_null && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message.orEmpty()
    }
    if (!action_null && action == null) {
      errors = errors + Util.missingProperty("action", "action", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // These !! cannot throw: any property still null has either set its flag or added a missing
    // line, and both leave errors non-empty and end in the throw above.
    return PhoneNumberChangeStep.NewPhoneVerificationStep(
        currentStep = currentStep!!,
        title = title!!,
        action = action!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: PhoneNumberChangeStep.NewPhoneVerificationStep?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_step")
    stringAdapter.toJson(writer, value.currentStep)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.endObject()
  }
}
