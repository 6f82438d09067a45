/*
 * Converts MinAgeRestrictions to and from a JSON object with the keys alcohol, tobacco and
 * restricted_otc. One Int adapter parses and writes all three values. fromJson collects errors for
 * null values and missing keys. It throws them together after endObject, or otherwise builds the
 * object from the three non-null ints. toJson writes the keys in the same fixed order.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MinAgeRestrictionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MinAgeRestrictions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("alcohol", "tobacco",
      "restricted_otc")

  /**
   * All three fields are plain ints, so this one adapter serves every key.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "alcohol")

  override fun fromJson(reader: JsonReader): MinAgeRestrictions {
    // Problems are collected and reported together after the whole object is read.
    var errors: Set<String> = emptySet()
    var alcohol: Int? = null
    var tobacco: Int? = null
    var restrictedOtc: Int? = null
    // Each flag records that its key appeared with a null value. The check after the loop then
    // adds no second, missing-key error for that field.
    var alcoholWasNull = false
    var tobaccoWasNull = false
    var restrictedOtcWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0, 1 or 2 follows the order of the names in options. -1 marks an unknown key.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("alcohol", "alcohol", reader).message.orEmpty()
            alcoholWasNull = true
          } else {
            alcohol = value
          }
        }
        1 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("tobacco", "tobacco", reader).message.orEmpty()
            tobaccoWasNull = true
          } else {
            tobacco = value
          }
        }
        2 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("restrictedOtc", "restricted_otc",
                reader).message.orEmpty()
            restrictedOtcWasNull = true
          } else {
            restrictedOtc = value
          }
        }
      }
    }
    reader.endObject()
    // Here null together with a false flag means the key was absent from the object.
    if (!alcoholWasNull && alcohol == null) {
      errors = errors + Util.missingProperty("alcohol", "alcohol", reader).message.orEmpty()
    }
    if (!tobaccoWasNull && tobacco == null) {
      errors = errors + Util.missingProperty("tobacco", "tobacco", reader).message.orEmpty()
    }
    if (!restrictedOtcWasNull && restrictedOtc == null) {
      errors = errors + Util.missingProperty("restrictedOtc", "restricted_otc", reader).message.orEmpty()
    }
    // For example, {"alcohol":null,"tobacco":21} gives an unexpected-null message for alcohol and
    // a missing-property message for restrictedOtc, and both are thrown as two newline-separated
    // lines.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reaching this point means no errors were recorded, so every field was assigned and each !!
    // holds.
    return MinAgeRestrictions(
        alcohol = alcohol!!,
        tobacco = tobacco!!,
        restrictedOtc = restrictedOtc!!
    )
  }

  override fun toJson(writer: JsonWriter, value: MinAgeRestrictions?) {
    // Null is refused here rather than written as a JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alcohol")
    intAdapter.toJson(writer, value.alcohol)
    writer.name("tobacco")
    intAdapter.toJson(writer, value.tobacco)
    writer.name("restricted_otc")
    intAdapter.toJson(writer, value.restrictedOtc)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MinAgeRestrictions)"
}
