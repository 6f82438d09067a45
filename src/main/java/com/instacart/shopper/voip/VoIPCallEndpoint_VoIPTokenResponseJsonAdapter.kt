package com.instacart.shopper.voip

import com.instacart.shopper.voip.VoIPCallEndpoint.VoIPTokenResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// THIS CODE IS GENERATED. EDIT WITH CARE!

class VoIPCallEndpoint_VoIPTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VoIPTokenResponse>() {
  /**
   * selectName returns 0 for the jwt key and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("jwt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun fromJson(reader: JsonReader): VoIPTokenResponse {
    // Collects error messages; any entry makes fromJson throw once the whole object is read.
    var _set: Set<String> = emptySet()
    var token: String? = null
    var token_set = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _value = stringAdapter.fromJson(reader)
          // An explicit null for jwt is recorded as an error, and token_set stops a second
          // missing-property message.
          if (_value == null) {
            _set += Util.unexpectedNull("token", "jwt", reader).message.orEmpty()
            token_set = true
          } else {
            token = _value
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
    // Reached only when the jwt key never appeared.
    if (token == null && !token_set) {
      _set += Util.missingProperty("token", "jwt", reader).message.orEmpty()
    }
    return if (_set.isNotEmpty()) {
      throw JsonDataException(_set.joinToString("\n"))
    } else {
      // token is non-null here because every path that leaves it null adds to _set.
      VoIPTokenResponse(token!!)
    }
  }

  override fun toJson(writer: JsonWriter, value: VoIPTokenResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jwt")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("VoIPCallEndpoint.VoIPTokenResponse").append(')') }
}
