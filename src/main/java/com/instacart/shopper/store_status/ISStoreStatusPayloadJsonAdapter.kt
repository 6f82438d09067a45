/*
 * Reads and writes ISStoreStatusPayload as a JSON object with one required key, categories, and
 * hands the list itself to a Moshi adapter for List<CategorizedDeliveries>. fromJson collects each
 * problem as a message and throws one JsonDataException after the object is closed, so a null
 * categories and an absent one are both reported as errors.
 */
package com.instacart.shopper.store_status

import com.instacart.shopper.data.store_status.CategorizedDeliveries
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ISStoreStatusPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ISStoreStatusPayload>() {
  /**
   * selectName returns 0 for categories; every other key returns -1 and is skipped along with its
   * value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categories")

  private val listOfNullableEAdapter: JsonAdapter<List<CategorizedDeliveries>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CategorizedDeliveries::class.java), emptySet(), "categories")

  override fun fromJson(reader: JsonReader): ISStoreStatusPayload {
    var categories: List<CategorizedDeliveries>? = null
    var exception: Set<String> = setOf()
    // Set when categories was present but null, so the check after the loop does not add a second
    // missing-property message for the same key.
    var missing0: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            exception += Util.unexpectedNull("categories", "categories",
                    reader).message.orEmpty()
            missing0 = true
          } else {
            categories = value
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
    if (!missing0 && categories == null) {
      exception += Util.missingProperty("categories", "categories", reader).message.orEmpty()
    }
    if (exception.isNotEmpty()) {
      throw JsonDataException(exception.joinToString(separator = "\n"))
    }
    // The non-null assertion holds because a null or absent categories has already led to the
    // throw above.
    return ISStoreStatusPayload(
        categories = categories!!
    )
  }

  override fun toJson(writer: JsonWriter, value: ISStoreStatusPayload?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    listOfNullableEAdapter.toJson(writer, value.categories)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ISStoreStatusPayload").append(')')
    }
}
