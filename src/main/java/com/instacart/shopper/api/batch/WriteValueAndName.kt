package com.instacart.shopper.api.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/**
 * Writes value through adapter, then opens the next field under name.
 */
fun <T> writeValueAndName(value: T?, adapter: JsonAdapter<T>, writer: JsonWriter, name: String) {
    adapter.toJson(writer, value)
    writer.name(name)
}
