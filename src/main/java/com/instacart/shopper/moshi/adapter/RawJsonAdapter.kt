package com.instacart.shopper.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * Reads a [RawJson] string as the JSON text of the value; writing is not supported.
 */
class RawJsonAdapter {

  @FromJson
  @RawJson
  fun fromJson(reader: JsonReader, delegate: JsonAdapter<Any>): String {
    // The value is read as maps, lists and primitives and written again, so numbers become
    // doubles: 1 comes back as 1.0.
    val value = reader.readJsonValue()
    return delegate.toJson(value)
  }

  @ToJson
  fun toJson(@RawJson value: String): Any {
    throw UnsupportedOperationException()
  }
}
