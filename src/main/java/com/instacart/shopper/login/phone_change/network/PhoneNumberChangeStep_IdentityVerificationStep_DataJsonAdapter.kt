/*
 * Converts the identity verification step's Data to and from JSON with the keys banner, image_url
 * and identity_verification_data. banner and identity_verification_data are required: fromJson
 * tracks each with a value and a seen-but-null flag. After the object closes it adds
 * missing-property messages and throws a single JsonDataException if anything went wrong.
 * image_url is optional and is read straight into bannerUrl, so it may be absent or null without
 * error. toJson emits all three keys in the same order.
 */
package com.instacart.shopper.login.phone_change.network

import com.instacart.shopper.login.phone_change.network.PhoneNumberChangeStep.IdentityVerificationStep
import com.instacart.shopper.login.phone_change.network.PhoneNumberChangeStep.IdentityVerificationStep.IdentityVerificationData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class PhoneNumberChangeStep_IdentityVerificationStep_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IdentityVerificationStep.Data>() {
  /**
   * The key image_url sits at index 1 and fills the bannerUrl property, so its JSON name differs
   * from the Kotlin name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("banner", "image_url",
      "identity_verification_data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "banner")

  /**
   * This uses the same String lookup as stringAdapter, but its result is stored directly, so a
   * null image_url is accepted instead of being reported.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bannerUrl")

  private val identityVerificationDataAdapter: JsonAdapter<IdentityVerificationData> =
      moshi.adapter(IdentityVerificationData::class.java, emptySet(), "identityVerificationData")

  override fun fromJson(reader: JsonReader): IdentityVerificationStep.Data? {
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String> = emptySet()
    var banner: String? = null
    var bannerUrl: String? = null
    var identityVerificationData: IdentityVerificationData? = null
    var bannerSet = false
    var identityVerificationDataSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + Util.unexpectedNull("banner", "banner", reader).message.orEmpty()
            bannerSet = true
          } else {
            banner = parsed
          }
        }
        // There is no flag and no post-loop check for this key, so a missing or null image_url
        // just leaves bannerUrl null.
        1 -> bannerUrl = nullableStringAdapter.fromJson(reader)
        2 -> {
          val parsed = identityVerificationDataAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + Util.unexpectedNull("identityVerificationData",
                "identity_verification_data", reader).message.orEmpty()
            identityVerificationDataSet = true
          } else {
            identityVerificationData = parsed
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
    if (banner == null && !bannerSet) {
      errors = errors + Util.missingProperty("banner", "banner", reader).message.orEmpty()
    }
    // For {"banner":"b"}, this adds a missing-property message for identity_verification_data, and
    // the throw below reports it.
    if (identityVerificationData == null && !identityVerificationDataSet) {
      errors = errors + Util.missingProperty("identityVerificationData",
          "identity_verification_data", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Only banner and identityVerificationData need !!, and both are non-null once errors is
    // empty.
    return IdentityVerificationStep.Data(banner!!, bannerUrl, identityVerificationData!!)
  }

  override fun toJson(writer: JsonWriter, value: IdentityVerificationStep.Data?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banner")
    stringAdapter.toJson(writer, value.banner)

    writer.name("image_url")
    // Whether a null bannerUrl comes out as "image_url":null or is dropped depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.bannerUrl)

    writer.name("identity_verification_data")
    identityVerificationDataAdapter.toJson(writer, value.identityVerificationData)

    writer.endObject()
  }

  override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("PhoneNumberChangeStep.IdentityVerificationStep.Data")
      append(')')
    }
}
