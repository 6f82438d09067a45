/*
 * Converts Customer to and from a JSON object whose only known key is "first_name", which must be
 * present and non-null. fromJson skips any other key and collects a null or missing first name as
 * an error. It throws once the object is closed. toJson writes the single key.
 */
package com.instacart.shopper.omega.state.meta.picking

import com.instacart.shopper.data.util.missingProperty as missingValueError
import com.instacart.shopper.data.util.unexpectedNull as nullValueError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomerJsonAdapter (
  moshi: Moshi
) : JsonAdapter<Customer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("first_name")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "firstName")

  override fun fromJson(reader: JsonReader): Customer {
    var firstName: String? = null
    reader.beginObject()
    // Set when first_name is an explicit null, so the absent-key check after endObject skips it
    // and the field is reported only once.
    var firstName_null = false
    var errors: Set<String> = emptySet()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val firstNameResult = stringAdapter.fromJson(reader)
          when (firstNameResult) {
            null -> {
              errors = nullValueError("firstName", "first_name", reader, errors)
              firstName_null = true
            }
            else -> firstName = firstNameResult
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
    // An explicit null is already reported above, so only a truly absent value counts as missing.
    if (firstName == null && !firstName_null) {
      errors = missingValueError("firstName", "first_name", reader, errors)
    }
    // For example {} and {"last_name":"x"} both throw a missing-value error, while
    // {"first_name":"A"} builds a Customer.
    return if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    } else {
      Customer(
          firstName = firstName!!
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Customer?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_name")
    stringAdapter.toJson(writer, value.firstName)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Customer)"
}
