/*
 * Converts the form step's Data to and from a JSON object with the keys banner, alert and
 * form_fields. fromJson walks the keys once and matches each against options by index. It hands
 * the value to the adapter for that field, then checks that form_fields was present and non-null,
 * throwing one JsonDataException that carries every collected message. banner and alert may be
 * absent or null and then stay null. toJson writes the three keys in a fixed order through the
 * same nested adapters, so both directions share one field-to-key mapping.
 */
package com.instacart.shopper.login.phone_change.network

import com.instacart.shopper.login.phone_change.network.PhoneNumberChangeStep.ChangePhoneFormStep.Alert
import com.instacart.shopper.login.phone_change.network.PhoneNumberChangeStep.ChangePhoneFormStep.Data
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class PhoneNumberChangeStep_ChangePhoneFormStep_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Data>() {
  /**
   * selectName returns the position in this list, so "banner" is 0, "alert" is 1 and "form_fields"
   * is 2; reordering these strings without changing the when branches would send values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("banner", "alert", "form_fields")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "banner")

  private val nullableAlertAdapter: JsonAdapter<Alert?> = moshi.adapter(Alert::class.java,
      emptySet(), "alert")

  private val listOfNullableEAdapter: JsonAdapter<List<FormField>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormField::class.java),
      emptySet(), "formFields")

  override fun fromJson(reader: JsonReader): Data? {
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String> = emptySet()
    var banner: String? = null
    var alert: Alert? = null
    var formFields: List<FormField>? = null
    var formFieldsSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> banner = nullableStringAdapter.fromJson(reader)
        1 -> alert = nullableAlertAdapter.fromJson(reader)
        2 -> {
          val parsedFormFields = listOfNullableEAdapter.fromJson(reader)
          if (parsedFormFields == null) {
            errors = errors + Util.unexpectedNull("formFields", "form_fields", reader).message.orEmpty()
            // Marks the key as seen, so the check after the loop does not add a second,
            // missing-property message for the same field.
            formFieldsSet = true
          } else {
            formFields = parsedFormFields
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
    // This is reached only when form_fields never appeared; for input {"banner":"x"}, formFields
    // stays null and the flag stays false, so a missing-property message is added.
    if (formFields == null && !formFieldsSet) {
      errors = errors + Util.missingProperty("formFields", "form_fields", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! cannot fail here, because a null formFields always left a message in errors and the
    // throw above ran first.
    return Data(banner, alert, formFields!!)
  }

  override fun toJson(writer: JsonWriter, value: Data?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banner")
    nullableStringAdapter.toJson(writer, value.banner)

    writer.name("alert")
    nullableAlertAdapter.toJson(writer, value.alert)

    writer.name("form_fields")
    listOfNullableEAdapter.toJson(writer, value.formFields)

    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("PhoneNumberChangeStep.ChangePhoneFormStep.Data")
      append(')')
    }
}
