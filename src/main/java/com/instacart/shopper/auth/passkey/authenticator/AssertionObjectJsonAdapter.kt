/*
 * Converts AssertionObject to and from a JSON object with four snake_case string keys, reusing one
 * String adapter for each value. fromJson reads the object in one pass and matches each key by its
 * index in the options list. It records a message for every explicit null and every absent key,
 * then throws them all together in one JsonDataException before it builds the object. toJson
 * writes the same four keys in a fixed order and refuses a null value.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssertionObjectJsonAdapter(moshi: Moshi) : JsonAdapter<AssertionObject>() {
  /**
   * selectName returns the position of a key in this list, so the branch numbers 0 to 3 in
   * fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authenticator_data",
      "client_data_json", "signature", "user_handle")

  /**
   * One String adapter is shared by all four properties, so they all follow the same string rules.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authenticatorData")

  override fun fromJson(reader: JsonReader): AssertionObject {
    // Collected error messages, reported together after the whole object was read
    var errors: Set<String> = emptySet()
    var authenticatorData: String? = null
    var clientDataJson: String? = null
    var signature: String? = null
    var userHandle: String? = null
    // Set when the property was present but explicitly null
    var authenticatorDataNull = false
    var clientDataJsonNull = false
    var signatureNull = false
    var userHandleNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, but a null error recorded for an earlier
      // occurrence stays in errors and still causes the throw.
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            // The error is recorded but reading goes on, so one exception can report problems in
            // several fields.
            errors = errors + Util.unexpectedNull("authenticatorData", "authenticator_data",
                reader).message.orEmpty()
            authenticatorDataNull = true
          } else {
            authenticatorData = result
          }
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("clientDataJson", "client_data_json",
                reader).message.orEmpty()
            clientDataJsonNull = true
          } else {
            clientDataJson = result
          }
        }
        2 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("signature", "signature", reader).message.orEmpty()
            signatureNull = true
          } else {
            signature = result
          }
        }
        3 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("userHandle", "user_handle", reader).message.orEmpty()
            userHandleNull = true
          } else {
            userHandle = result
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
    // The null flag stops an explicit null from also being reported as missing. For example,
    // {"signature": null} yields only the unexpected-null message for signature.
    if (!authenticatorDataNull && authenticatorData == null) {
      errors = errors + Util.missingProperty("authenticatorData", "authenticator_data",
          reader).message.orEmpty()
    }
    if (!clientDataJsonNull && clientDataJson == null) {
      errors = errors + Util.missingProperty("clientDataJson", "client_data_json",
          reader).message.orEmpty()
    }
    if (!signatureNull && signature == null) {
      errors = errors + Util.missingProperty("signature", "signature", reader).message.orEmpty()
    }
    if (!userHandleNull && userHandle == null) {
      errors = errors + Util.missingProperty("userHandle", "user_handle", reader).message.orEmpty()
    }
    // An empty object {} collects four missing-property messages, joined by newlines into a single
    // exception.
    if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
    // None of these assertions can fail here, because any property still null left an error and
    // the method threw above.
    return AssertionObject(
        authenticatorData = authenticatorData!!,
        clientDataJson = clientDataJson!!,
        signature = signature!!,
        userHandle = userHandle!!
    )
  }

  override fun toJson(writer: JsonWriter, value: AssertionObject?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written under the same names the options list reads, so output from toJson parses
    // back through fromJson.
    writer.beginObject()
    writer.name("authenticator_data")
    stringAdapter.toJson(writer, value.authenticatorData)
    writer.name("client_data_json")
    stringAdapter.toJson(writer, value.clientDataJson)
    writer.name("signature")
    stringAdapter.toJson(writer, value.signature)
    writer.name("user_handle")
    stringAdapter.toJson(writer, value.userHandle)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AssertionObject").append(')') }
}
