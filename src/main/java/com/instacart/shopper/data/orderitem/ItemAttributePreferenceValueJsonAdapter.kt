/*
 * Converts ItemAttributePreferenceValue to and from JSON with Moshi. fromJson reads each known
 * name through one of two shared enum adapters and records in a bitmask which of the seven
 * properties appeared. It then builds the value either directly or with nulls in place of the
 * missing ones. toJson checks for null, then always writes all seven names in declaration order,
 * with each value going through the matching enum adapter.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ItemAttributePreferenceValueJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ItemAttributePreferenceValue>() {
  /**
   * Positions 0 to 6 here are both the selectName results handled in fromJson and the bit numbers
   * cleared in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("yellowBananaRipeness",
      "avocadoRipeness", "deliTurkeyThickness", "deliHamThickness", "deliChickenThickness",
      "deliBeefThickness", "deliSalamiThickness")

  /**
   * Shared by both ripeness properties; the name argument is only used in Moshi error messages.
   */
  private val nullableRipenessValueAdapter: JsonAdapter<RipenessValue?> =
      moshi.adapter(RipenessValue::class.java, emptySet(), "yellowBananaRipeness")

  /**
   * Shared by all five slice-thickness properties.
   */
  private val nullableDeliSliceThicknessValueAdapter: JsonAdapter<DeliSliceThicknessValue?> =
      moshi.adapter(DeliSliceThicknessValue::class.java, emptySet(),
      "deliTurkeyThickness")

  public override fun fromJson(reader: JsonReader): ItemAttributePreferenceValue {
    var yellowBananaRipeness: RipenessValue? = null
    var avocadoRipeness: RipenessValue? = null
    var deliTurkeyThickness: DeliSliceThicknessValue? = null
    var deliHamThickness: DeliSliceThicknessValue? = null
    var deliChickenThickness: DeliSliceThicknessValue? = null
    var deliBeefThickness: DeliSliceThicknessValue? = null
    var deliSalamiThickness: DeliSliceThicknessValue? = null
    // A cleared bit marks a property that was present in the JSON.
    var mask0 = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          yellowBananaRipeness = nullableRipenessValueAdapter.fromJson(reader)
          // Clears bit 0. If a name repeats, the same bit is cleared again and the last value read
          // wins.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          avocadoRipeness = nullableRipenessValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          deliTurkeyThickness = nullableDeliSliceThicknessValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          deliHamThickness = nullableDeliSliceThicknessValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          deliChickenThickness = nullableDeliSliceThicknessValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          deliBeefThickness = nullableDeliSliceThicknessValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          deliSalamiThickness = nullableDeliSliceThicknessValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          reader.skipName()
          // Names outside the options list are dropped together with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has bits 0 to 6 clear and the rest set, which happens only when all seven names
    // were read. For example, JSON holding just avocadoRipeness leaves mask0 at 0xfffffffd, so the
    // else branch runs and the other six properties get null.
    return if (mask0 == 0xffffff80.toInt()) {
      ItemAttributePreferenceValue(
          yellowBananaRipeness,
          avocadoRipeness,
          deliTurkeyThickness,
          deliHamThickness,
          deliChickenThickness,
          deliBeefThickness,
          deliSalamiThickness
      )
    } else {
      // Properties missing from the JSON fall back to their default (null).
      ItemAttributePreferenceValue(
          if ((mask0 and 0x1) != 0) null else yellowBananaRipeness,
          if ((mask0 and 0x2) != 0) null else avocadoRipeness,
          if ((mask0 and 0x4) != 0) null else deliTurkeyThickness,
          if ((mask0 and 0x8) != 0) null else deliHamThickness,
          if ((mask0 and 0x10) != 0) null else deliChickenThickness,
          if ((mask0 and 0x20) != 0) null else deliBeefThickness,
          if ((mask0 and 0x40) != 0) null else deliSalamiThickness
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: ItemAttributePreferenceValue?) {
    if (value == null) {
      // Null values must go through a nullSafe() wrapper instead.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("yellowBananaRipeness")
    nullableRipenessValueAdapter.toJson(writer, value.yellowBananaRipeness)
    writer.name("avocadoRipeness")
    nullableRipenessValueAdapter.toJson(writer, value.avocadoRipeness)
    writer.name("deliTurkeyThickness")
    nullableDeliSliceThicknessValueAdapter.toJson(writer, value.deliTurkeyThickness)
    writer.name("deliHamThickness")
    nullableDeliSliceThicknessValueAdapter.toJson(writer, value.deliHamThickness)
    writer.name("deliChickenThickness")
    nullableDeliSliceThicknessValueAdapter.toJson(writer, value.deliChickenThickness)
    writer.name("deliBeefThickness")
    nullableDeliSliceThicknessValueAdapter.toJson(writer, value.deliBeefThickness)
    writer.name("deliSalamiThickness")
    nullableDeliSliceThicknessValueAdapter.toJson(writer, value.deliSalamiThickness)
    writer.endObject()
  }

  /**
   * 62 is only the starting capacity of the builder.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("ItemAttributePreferenceValue").append(')')
  }
}
