/*
 * Converts the data object of a redirect-to-login step, with required string keys banner and
 * image_url, to and from PhoneNumberChangeStep.RedirectToLoginStep.Data. The JSON key image_url
 * maps to the property imageUrl. Reading gathers every null or missing key into one
 * JsonDataException after the object closes. Writing emits both keys in order.
 */
package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class PhoneNumberChangeStep_RedirectToLoginStep_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhoneNumberChangeStep.RedirectToLoginStep.Data>() {
  public override fun toString(): String =
      "GeneratedJsonAdapter(PhoneNumberChangeStep.RedirectToLoginStep.Data)"

  /**
   * selectName gives 0 for banner and 1 for image_url, and the when branches below depend on that
   * order.
   */
  val options: JsonReader.Options = JsonReader.Options.of("banner", "image_url")

  /**
   * Used for both banner and image_url, since both are strings.
   */
  val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "banner")

  public override fun fromJson(reader: JsonReader): PhoneNumberChangeStep.RedirectToLoginStep.Data {
    // Problems are collected and reported together after the whole object is read.
    var errors: Set<String> = emptySet()
    var banner: String? = null
    var imageUrl: String? = null
    var banner_null: Boolean = false
    // Each flag marks an explicit JSON null, which keeps the end-of-object check from reporting
    // the same key as missing too.
    var imageUrl_null: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("banner", "banner", reader).message.orEmpty()
            banner_null = true
          } else {
            banner = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("imageUrl", "image_url", reader).message.orEmpty()
            imageUrl_null = true
          } else {
            imageUrl = value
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
    if (!banner_null && banner == null) {
      errors = errors + Util.missingProperty("banner", "banner", reader).message.orEmpty()
    }
    if (!imageUrl_null && imageUrl == null) {
      // Example: {"banner":"b","image_url":null} already holds an unexpected-null line for
      // imageUrl from the loop, so this check is skipped and the exception carries that one line.
      errors = errors + Util.missingProperty("imageUrl", "image_url", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return PhoneNumberChangeStep.RedirectToLoginStep.Data(
        banner = banner!!,
        imageUrl = imageUrl!!
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: PhoneNumberChangeStep.RedirectToLoginStep.Data?) {
    // A null Data is refused here, and the message points to nullSafe() for nullable values.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banner")
    stringAdapter.toJson(writer, value.banner)
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.endObject()
  }
}
