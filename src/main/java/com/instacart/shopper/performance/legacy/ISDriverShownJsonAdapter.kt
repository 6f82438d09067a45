/*
 * Converts ISDriverShown to and from a JSON object with the keys rank, shopper and speed. fromJson
 * reads keys in any order and collects null-rank errors. It then builds the object through the
 * primary constructor or the Kotlin defaults constructor, depending on which keys appeared. toJson
 * writes every key in a fixed order, and both methods share the same int and nullable-string
 * adapters.
 */
package com.instacart.shopper.performance.legacy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class ISDriverShownJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISDriverShown>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, or -1 for an unlisted key, so the when
   * branches below depend on this order.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("rank", "shopper", "speed")

  public val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
      "rank")

  public val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(), "shopperName")

  public override fun fromJson(reader: JsonReader): ISDriverShown {
    // Null values for required properties are collected and reported together.
    var errors: Set<String?> = emptySet()
    var rank = 0
    var shopperName: String? = null
    var shopperSpeed: String? = null
    // Starts with every bit set; reading rank, shopper and speed clears bits 0, 1 and 2, so a bit
    // still set marks a key absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("rank", "rank", reader).message
          } else {
            rank = result
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          shopperName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          shopperSpeed = nullableStringAdapter.fromJson(reader)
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
    // 0xfffffff8 means all three keys appeared; with only "rank" present mask0 is 0xfffffffe, bits
    // 1 and 2 stay set, and the defaults constructor fills shopperName and shopperSpeed with null.
    return if (mask0 == 0xfffffff8.toInt()) {
      ISDriverShown(
          rank = rank,
          shopperName = shopperName,
          shopperSpeed = shopperSpeed
      )
    } else {
      val defaultConstructor = ISDriverShown::class.java.getDeclaredConstructor(Int::class.java,
          String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
      defaultConstructor.newInstance(
          rank,
          shopperName,
          shopperSpeed,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: ISDriverShown?) {
    // A null value throws here, so callers that need to write null must use the nullSafe wrapper.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rank")
    intAdapter.toJson(writer, value.rank)
    writer.name("shopper")
    nullableStringAdapter.toJson(writer, value.shopperName)
    writer.name("speed")
    nullableStringAdapter.toJson(writer, value.shopperSpeed)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ISDriverShown").append(')') }
}
