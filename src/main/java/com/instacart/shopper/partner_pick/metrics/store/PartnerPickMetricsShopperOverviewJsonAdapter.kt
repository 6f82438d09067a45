/*
 * Reads and writes PartnerPickMetricsShopperOverview as a JSON object with snake_case keys.
 * fromJson walks the object once, matches each key against options, hands values to Moshi's Long,
 * String and Int adapters, and records the keys it has seen in a bitmask. All null values are
 * thrown together in one JsonDataException once the object is closed. If every key was seen, it
 * calls the primary constructor; otherwise it calls Kotlin's default-arguments constructor with
 * the mask, so missing fields take their declared defaults.
 */
package com.instacart.shopper.partner_pick.metrics.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PartnerPickMetricsShopperOverviewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PartnerPickMetricsShopperOverview>() {
  /**
   * The index order here must match the when branches in fromJson: 0 associate_id, 1 shopper_name,
   * 2 shopper_rank, 3 seconds_per_item.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("associate_id", "shopper_name",
      "shopper_rank", "seconds_per_item")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "associateId")

  /**
   * Shared by shopper_name and seconds_per_item, which are both strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "shopperName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "shopperRank")

  /**
   * Caches the reflective default-arguments constructor after the first fromJson call that needs
   * it.
   */
  @Volatile
  private var constructorRef: Constructor<PartnerPickMetricsShopperOverview>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PartnerPickMetricsShopperOverview)"

  override fun fromJson(reader: JsonReader): PartnerPickMetricsShopperOverview {
    // Null values are collected and reported together after the whole object is read.
    var errors: Set<String> = emptySet()
    var associateId: Long = 0L
    var shopperName: String? = ""
    var shopperRank: Int = 0
    var secondsPerItem: String? = ""
    // Starts with all bits set, and each key read clears its own bit (bit 0 for associateId up to
    // bit 3 for secondsPerItem), so a bit still set means that key was absent.
    var mask0 = -1
    reader.beginObject()
    // A repeated key overwrites the value read earlier.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val associateIdValue = longAdapter.fromJson(reader)
          if (associateIdValue == null) {
            errors = errors + Util.unexpectedNull("associateId", "associate_id", reader).message.orEmpty()
          } else {
            associateId = associateIdValue
          }
          // The bit is cleared even when the value is null, but that case still ends in the
          // exception after endObject.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val shopperNameValue = stringAdapter.fromJson(reader)
          if (shopperNameValue == null) {
            errors = errors + Util.unexpectedNull("shopperName", "shopper_name", reader).message.orEmpty()
          } else {
            shopperName = shopperNameValue
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          val shopperRankValue = intAdapter.fromJson(reader)
          if (shopperRankValue == null) {
            errors = errors + Util.unexpectedNull("shopperRank", "shopper_rank", reader).message.orEmpty()
          } else {
            shopperRank = shopperRankValue
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          val secondsPerItemValue = stringAdapter.fromJson(reader)
          if (secondsPerItemValue == null) {
            errors = errors +
                Util.unexpectedNull("secondsPerItem", "seconds_per_item", reader).message.orEmpty()
          } else {
            secondsPerItem = secondsPerItemValue
          }
          mask0 = mask0 and 0xfffffff7.toInt()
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
    // Clearing all four bits gives 0xfffffff0. For example, if only associate_id and shopper_rank
    // are present, the mask is 0xfffffffa, with bits 1 and 3 set, so shopperName and
    // secondsPerItem take their defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      PartnerPickMetricsShopperOverview(
          associateId = associateId,
          shopperName = shopperName!!,
          shopperRank = shopperRank,
          secondsPerItem = secondsPerItem!!
      )
    } else {
      // The parameters are the four fields, then the int mask, then the marker type, matching the
      // default-arguments constructor.
      val localConstructor: Constructor<PartnerPickMetricsShopperOverview> =
          this.constructorRef ?:
              PartnerPickMetricsShopperOverview::class.java.getDeclaredConstructor(Long::class.java,
              String::class.java, Int::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                  this@PartnerPickMetricsShopperOverviewJsonAdapter.constructorRef = this
              }
      // The initial values passed for absent fields are not used, because their set mask bits tell
      // the constructor to apply the defaults.
      localConstructor.newInstance(
          associateId,
          shopperName,
          shopperRank,
          secondsPerItem,
          mask0,
          null
      )
    }
  }

  /**
   * Always writes all four keys in a fixed order; a null value throws instead of writing JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value: PartnerPickMetricsShopperOverview?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("associate_id")
    longAdapter.toJson(writer, value.associateId)
    writer.name("shopper_name")
    stringAdapter.toJson(writer, value.shopperName)
    writer.name("shopper_rank")
    intAdapter.toJson(writer, value.shopperRank)
    writer.name("seconds_per_item")
    stringAdapter.toJson(writer, value.secondsPerItem)
    writer.endObject()
  }
}
