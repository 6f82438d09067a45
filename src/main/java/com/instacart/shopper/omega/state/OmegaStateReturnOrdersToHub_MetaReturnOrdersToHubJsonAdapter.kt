/*
 * Converts MetaReturnOrdersToHub to and from JSON with Moshi for its single batch_ids field.
 * fromJson reads through a list-of-Long adapter obtained in the constructor and ignores other
 * keys. It throws a JsonDataException if batch_ids is explicitly null. When the key is absent, the
 * data class default of an empty list applies.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.OmegaStateReturnOrdersToHub.MetaReturnOrdersToHub
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OmegaStateReturnOrdersToHub_MetaReturnOrdersToHubJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MetaReturnOrdersToHub>() {
  private val options: JsonReader.Options = JsonReader.Options.of("batch_ids")

  /**
   * Long::class.javaObjectType requests boxed java.lang.Long elements, since a generic List needs
   * an object type.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Long>>
      = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
      "batchIds")

  override fun fromJson(reader: JsonReader): MetaReturnOrdersToHub {
    // Problems are collected and reported together after the whole object has been read
    var errors: Set<String?> = emptySet()
    var batchIds: List<Long>? = null
    var `batchIds$_set`: Boolean = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          // An explicit null is an error. The key is still marked set, but the throw after the
          // loop prevents construction.
          if (value == null) {
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
          } else {
            batchIds = value
          }
          `batchIds$_set` = true
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The read list is passed only when the key was present. The !! holds because a null value
    // would have thrown above.
    if (`batchIds$_set`) {
      return OmegaStateReturnOrdersToHub.MetaReturnOrdersToHub(
          batchIds = batchIds!!,
      )
    }
    // With the key absent, the no-argument constructor applies the default, so {} gives an empty
    // batchIds.
    return OmegaStateReturnOrdersToHub.MetaReturnOrdersToHub()
  }

  override fun toJson(writer: JsonWriter, value: MetaReturnOrdersToHub?) {
    // A null value throws instead of being written as JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, value.batchIds)
    writer.endObject()
  }

  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("OmegaStateReturnOrdersToHub.MetaReturnOrdersToHub")
      append(')') }
}
