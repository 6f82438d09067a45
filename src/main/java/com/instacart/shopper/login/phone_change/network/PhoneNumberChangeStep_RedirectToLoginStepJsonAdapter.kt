/*
 * Converts the redirect-to-login step between JSON with keys current_step, title, data and action
 * and PhoneNumberChangeStep.RedirectToLoginStep. The two string keys share one String adapter,
 * while data and action are nested objects read and written by their own adapters from the same
 * Moshi instance. All four keys are required and non-null. Problems in this object are collected
 * and thrown together once the object closes, and writing emits the keys in a fixed order.
 */
package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class PhoneNumberChangeStep_RedirectToLoginStepJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhoneNumberChangeStep.RedirectToLoginStep>() {
  public override fun toString(): String =
      "GeneratedJsonAdapter(PhoneNumberChangeStep.RedirectToLoginStep)"

  /**
   * The list order fixes the selectName results 0 to 3 that the when branches in fromJson match,
   * so any change here must be mirrored there.
   */
  val options: JsonReader.Options = JsonReader.Options.of("current_step", "title", "data",
      "action")

  /**
   * Used for both current_step and title, for reading and for writing.
   */
  val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "currentStep")

  val dataAdapter: JsonAdapter<PhoneNumberChangeStep.RedirectToLoginStep.Data> =
      moshi.adapter<PhoneNumberChangeStep.RedirectToLoginStep.Data>(PhoneNumberChangeStep.RedirectToLoginStep.Data::class.java,
      emptySet(), "data")

  val actionAdapter: JsonAdapter<PhoneNumberChangeStep.RedirectToLoginStep.Action> =
      moshi.adapter<PhoneNumberChangeStep.RedirectToLoginStep.Action>(PhoneNumberChangeStep.RedirectToLoginStep.Action::class.java,
      emptySet(), "action")

  public override fun fromJson(reader: JsonReader): PhoneNumberChangeStep.RedirectToLoginStep {
    // Problems are collected and reported together after the whole object is read.
    var errors: Set<String> = emptySet()
    var currentStep: String? = null
    var title: String? = null
    // The property is held as data_ and flagged by data__null, so error messages name it data_
    // while the constructor below takes data.
    var data_: PhoneNumberChangeStep.RedirectToLoginStep.Data? = null
    var action: PhoneNumberChangeStep.RedirectToLoginStep.Action? = null
    var currentStep_null: Boolean = false
    var title_null: Boolean = false
    var data__null: Boolean = false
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
          // A nested data object that fails its own checks throws from dataAdapter here, which
          // ends this read before any messages collected so far are reported.
          val value = dataAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("data_", "data", reader).message.orEmpty()
            data__null = true
          } else {
            data_ = value
          }
        }
        3 -> {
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
    // Example: an object with only current_step and title, both strings, adds missing lines for
    // data and action and throws one exception with two newline-separated lines.
    if (!currentStep_null && currentStep == null) {
      errors = errors + Util.missingProperty("currentStep", "current_step", reader).message.orEmpty()
    }
    if (!title_null && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message.orEmpty()
    }
    if (!data__null && data_ == null) {
      errors = errors + Util.missingProperty("data_", "data", reader).message.orEmpty()
    }
    if (!action_null && action == null) {
      errors = errors + Util.missingProperty("action", "action", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! cannot throw here: any property still null has either set its null flag or added a
    // missing line, and both end in the throw above.
    return PhoneNumberChangeStep.RedirectToLoginStep(
        currentStep = currentStep!!,
        title = title!!,
        data = data_!!,
        action = action!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: PhoneNumberChangeStep.RedirectToLoginStep?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, with each nested value passed to its own
    // adapter.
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
}
