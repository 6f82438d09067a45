/*
 * Converts ISPerfLineItem to and from a JSON object with the keys left, right and color. Every
 * property is a nullable string, so fromJson accepts JSON null for each. It tracks which keys
 * appeared in a bitmask and uses the primary constructor only when all three did. toJson writes
 * all three keys in that order.
 */
package com.instacart.shopper.performance.legacy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class ISPerfLineItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISPerfLineItem>() {
  /**
   * Positions 0, 1 and 2 in this list are the values selectName returns and the when branches
   * expect.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("left", "right", "color")

  /**
   * One shared adapter serves all three properties.
   */
  public val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(), "left")

  public override fun fromJson(reader: JsonReader): ISPerfLineItem {
    val errors: Set<String?> = emptySet()
    var left: String? = null
    var right: String? = null
    var hexColor: String? = null
    // Bits 0, 1 and 2 track left, right and color, and each read clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          left = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          right = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          hexColor = nullableStringAdapter.fromJson(reader)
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
    // For JSON holding only "color", mask0 ends as 0xfffffffb with bits 0 and 1 still set, so the
    // defaults constructor leaves left and right null.
    return if (mask0 == 0xfffffff8.toInt()) {
      ISPerfLineItem(
          left = left,
          right = right,
          hexColor = hexColor
      )
    } else {
      val defaultsConstructor = ISPerfLineItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
      defaultsConstructor.newInstance(
          left,
          right,
          hexColor,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: ISPerfLineItem?) {
    // A null item throws here; use nullSafe to write JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("left")
    nullableStringAdapter.toJson(writer, value.left)
    writer.name("right")
    nullableStringAdapter.toJson(writer, value.right)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.hexColor)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ISPerfLineItem").append(')') }
}
