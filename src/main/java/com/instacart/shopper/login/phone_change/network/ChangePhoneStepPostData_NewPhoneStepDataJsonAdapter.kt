/*
 * Converts ChangePhoneStepPostData.NewPhoneStepData to and from a JSON object whose one required
 * field is the string phone_number. fromJson reads each member name, matches it against the
 * options list, skips names it does not know and records whether phone_number was missing or null.
 * After the object is closed it throws one JsonDataException for those problems. toJson writes the
 * single field back, and both directions use the one string adapter taken from Moshi at
 * construction.
 */
package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class ChangePhoneStepPostData_NewPhoneStepDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChangePhoneStepPostData.NewPhoneStepData>() {
  /**
   * selectName returns 0 for "phone_number" and -1 for any other name, which is what the when
   * branches below switch on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone_number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  public override fun toString(): String = "GeneratedJsonAdapter(ChangePhoneStepPostData.NewPhoneStepData)"

  public override fun fromJson(reader: JsonReader): ChangePhoneStepPostData.NewPhoneStepData {
    // Errors are collected and reported together once the whole object has been read.
    var errors: Set<String> = emptySet()
    var phoneNumber: String? = null
    // This flag separates an explicit null from an absent key, so a null value gives only the
    // unexpected-null error and not also a missing-property error.
    var phoneNumberNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("phoneNumber", "phone_number",
                reader).message.orEmpty()
            phoneNumberNull = true
          } else {
            phoneNumber = value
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
    // Example: {} leaves phoneNumber null with the flag false, which adds the missing-property
    // message, while {"phone_number":null} sets the flag, so only the earlier unexpected-null
    // message remains.
    if (phoneNumber == null && !phoneNumberNull) {
      errors = errors + Util.missingProperty("phoneNumber", "phone_number",
          reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! cannot fail here, because every path that leaves phoneNumber null has already added
    // an error and thrown above.
    var result = ChangePhoneStepPostData.NewPhoneStepData(
        phoneNumber = phoneNumber!!
    )
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: ChangePhoneStepPostData.NewPhoneStepData?) {
    // A null value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
