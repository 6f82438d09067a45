/*
 * Turns a JSON object into an ISStore and back, handing the nested address to the adapter Moshi
 * supplies for ISStoreAddress. fromJson reads all four keys in one pass and records a message for
 * each required value that is null or absent. It throws them together before any object is built.
 * toJson writes the same four keys in the same order.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class ISStoreJsonAdapter(moshi: Moshi) : JsonAdapter<ISStore>() {
  /**
   * Indexes 0 to 3 returned by selectName follow this key order and select the cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "distance",
      "address")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Resolved from moshi once, when this adapter is created, and reused for every nested address
   * object.
   */
  private val iSStoreAddressAdapter: JsonAdapter<ISStoreAddress> =
      moshi.adapter(ISStoreAddress::class.java, emptySet(), "address")

  override fun fromJson(reader: JsonReader): ISStore {
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    var id: Int? = null
    var name: String? = null
    var distance: String? = null
    var address: ISStoreAddress? = null
    // Each flag is set when its key is present but null, so the check after endObject does not
    // also report that key as missing.
    var idWasNull = false
    var nameWasNull = false
    var distanceWasNull = false
    var addressWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
            idWasNull = true
          } else {
            id = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("name", "name", reader).message
            nameWasNull = true
          } else {
            name = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("distance", "distance", reader).message
            distanceWasNull = true
          } else {
            distance = value
          }
        }
        3 -> {
          // A malformed address throws from inside the nested adapter at this point, so its errors
          // are not merged into this object's collected messages.
          val value = iSStoreAddressAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("address", "address", reader).message
            addressWasNull = true
          } else {
            address = value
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
    // Example: {"id": 1, "name": "A", "distance": "2"} has no address key. addressWasNull stays
    // false and address stays null, which gives one missing-property message and a thrown
    // JsonDataException.
    if (!idWasNull && id == null) {
      errors = errors + Util.missingProperty("id", "id", reader).message
    }
    if (!nameWasNull && name == null) {
      errors = errors + Util.missingProperty("name", "name", reader).message
    }
    if (!distanceWasNull && distance == null) {
      errors = errors + Util.missingProperty("distance", "distance", reader).message
    }
    if (!addressWasNull && address == null) {
      errors = errors + Util.missingProperty("address", "address", reader).message
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Each !! here is reached only when errors is empty, which means every value was set.
    return ISStore(
        id = id!!,
        name = name!!,
        distance = distance!!,
        address = address!!)
  }

  /**
   * Throws instead of writing JSON null; callers that need null support wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ISStore?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("distance")
    stringAdapter.toJson(writer, value.distance)
    writer.name("address")
    iSStoreAddressAdapter.toJson(writer, value.address)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ISStore").append(')') }
}
