/*
 * Reads and writes ISComponentConfiguration as JSON through Moshi, with every property optional
 * and nullable. Each recognized key is decoded by a nullable delegate adapter into a local that
 * starts as null, and unknown keys are skipped. A bitmask tracks which keys were seen, but both
 * construction branches pass the same locals, so an absent key and an explicit JSON null both end
 * up as null. Writing emits all five keys in declaration order.
 */
package com.instacart.shopper.data.orderitem.configurable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier",
    "REDUNDANT_PROJECTION", "RedundantExplicitType")
class ISComponentConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<ISComponentConfiguration>()
    {
  /**
   * Index order is 0 id, 1 status, 2 config_option_name, 3 config_option_item_name and 4
   * config_option_item_price; selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status",
      "config_option_name", "config_option_item_name", "config_option_item_price")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Asking Moshi for Any gives its generic object adapter, so status decodes to whatever shape the
   * JSON holds, such as a string, number, boolean, map or list.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "status")

  /**
   * Both name fields share this adapter because they have the same type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "configOptionName")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "configOptionItemPrice")

  override fun toString(): String = "GeneratedJsonAdapter(ISComponentConfiguration)"

  override fun fromJson(reader: JsonReader): ISComponentConfiguration? {
    val errors: Set<String?> = emptySet()
    var id: Long? = null
    var status: Any? = null
    var configOptionName: String? = null
    var configOptionItemName: String? = null
    var configOptionItemPrice: Double? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value lets unrecognized keys pass without failing the read.
          reader.skipValue()
        }
        0 -> {
          // A JSON null is accepted and stored as is, and a repeated key overwrites the earlier
          // value.
          id = nullableLongAdapter.fromJson(reader)
          // Each branch clears only its own bit, from 0x1 for id up to 0x10 for the price.
          mask0 = mask0 and (0xfffffffe.toInt())
        }
        1 -> {
          status = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd.toInt())
        }
        2 -> {
          configOptionName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb.toInt())
        }
        3 -> {
          configOptionItemName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffff7.toInt())
        }
        4 -> {
          configOptionItemPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffef.toInt())
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Seeing all five keys clears bits 0x1 through 0x10 and leaves 0xffffffe0; JSON with only id
    // leaves mask0 at 0xfffffffe and takes the else branch.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters present
      ISComponentConfiguration(
          id = id,
          status = status,
          configOptionName = configOptionName,
          configOptionItemName = configOptionItemName,
          configOptionItemPrice = configOptionItemPrice
      )
    } else {
      // Absent properties keep their null defaults
      ISComponentConfiguration(
          id = id,
          status = status,
          configOptionName = configOptionName,
          configOptionItemName = configOptionItemName,
          configOptionItemPrice = configOptionItemPrice
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ISComponentConfiguration?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // Null properties are passed to the delegates as null, and whether the key then appears with
    // null or is dropped depends on the writer's serializeNulls setting.
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("status")
    nullableAnyAdapter.toJson(writer, value.status)
    writer.name("config_option_name")
    nullableStringAdapter.toJson(writer, value.configOptionName)
    writer.name("config_option_item_name")
    nullableStringAdapter.toJson(writer, value.configOptionItemName)
    writer.name("config_option_item_price")
    nullableDoubleAdapter.toJson(writer, value.configOptionItemPrice)
    writer.endObject()
  }
}
