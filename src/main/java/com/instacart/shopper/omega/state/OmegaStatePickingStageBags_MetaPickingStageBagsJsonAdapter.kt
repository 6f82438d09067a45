/*
 * Reads and writes OmegaStatePickingStageBags.MetaPickingStageBags as a JSON object with the keys
 * batch_ids, order_delivery_ids and should_separate_heated_items. One list adapter serves both id
 * lists, and a boolean adapter serves the flag. fromJson collects null-value errors while reading
 * and throws them together. It then builds the object with the three-argument constructor when
 * every key was seen, or otherwise reflectively through Kotlin's default-argument constructor,
 * driven by a bitmask.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStatePickingStageBags_MetaPickingStageBagsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStatePickingStageBags.MetaPickingStageBags>() {
  private val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids",
      "should_separate_heated_items")

  /**
   * Shared by batch_ids and order_delivery_ids, since both are lists of Long. The boxed Long type
   * is used because list elements must be objects.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "batchIds")

  private val nullableBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shouldSeparateHeatedItems")

  override fun fromJson(reader: JsonReader): OmegaStatePickingStageBags.MetaPickingStageBags? {
    // Problems are collected and reported together after the whole object has been read.
    var errors: Set<String?> = emptySet()
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    var shouldSeparateHeatedItems: Boolean? = null
    // A cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors += Util.unexpectedNull("batchIds", "batch_ids", reader).message.orEmpty()
          } else {
            batchIds = result
          }
          // The bit is cleared even for a null list. The error added above makes the throw below
          // happen before construction.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors += Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids",
                reader).message.orEmpty()
          } else {
            orderDeliveryIds = result
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit null is kept and still counts as present, so the property's default is not
          // applied.
          shouldSeparateHeatedItems = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning all three keys were seen, so the plain
    // constructor is enough.
    return if (mask0 == 0xfffffff8.toInt()) {
      OmegaStatePickingStageBags.MetaPickingStageBags(
          batchIds!!,
          orderDeliveryIds!!,
          shouldSeparateHeatedItems
      )
    } else {
      // The extra Int is the mask, and the trailing null fills the marker parameter. Each set bit
      // makes that parameter take its declared default, so the null passed for an absent key is
      // ignored. Example: with only batch_ids and order_delivery_ids present, mask0 is 0xfffffffc,
      // so bit 2 is set and the flag takes its default.
      OmegaStatePickingStageBags.MetaPickingStageBags::class.java.getDeclaredConstructor(
          List::class.java, List::class.java, Boolean::class.javaObjectType, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).apply { isAccessible = true }.newInstance(
          batchIds,
          orderDeliveryIds,
          shouldSeparateHeatedItems,
          mask0,
          null
      )
    }
  }

  /**
   * The writer has no defaults to consider. Each property of value is written under its JSON key,
   * in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value: OmegaStatePickingStageBags.MetaPickingStageBags?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, value.batchIds)
    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
    writer.name("should_separate_heated_items")
    nullableBooleanAdapter.toJson(writer, value.shouldSeparateHeatedItems)
    writer.endObject()
  }

  override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("OmegaStatePickingStageBags.MetaPickingStageBags").append(')')
    }
}
