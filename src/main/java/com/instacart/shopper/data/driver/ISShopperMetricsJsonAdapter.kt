/*
 * Converts ISShopperMetrics to and from a JSON object with eleven snake_case keys. Reading matches
 * each key against a fixed options table and decodes it through a shared Long or Int adapter. It
 * also records in a bit mask which keys appeared, and gathers JSON nulls to report together once
 * the object is closed. When every key appeared the primary constructor is used; otherwise a
 * reflective call to the default-arguments constructor lets the class fill in the absent ones.
 * Writing always emits all eleven keys in the same order as the table.
 */
package com.instacart.shopper.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISShopperMetricsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISShopperMetrics>() {

  /**
   * The position of each name here is the index selectName returns, the branch it takes in
   * fromJson, and the bit it clears in mask0, so reordering this list breaks all three.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("id", "total_spi", "shopping_spi",
      "checkout_spi", "total_batch_count", "total_deliveries_count", "minimum_batch_count",
      "reliability_incidents", "accurate_order_percentage", "t30_reliability_incidents",
      "t30_reliability_incidents_allowed")

  @JvmField
  val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * One adapter is shared by all ten Int properties, not only totalSpi.
   */
  @JvmField
  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalSpi")

  override fun fromJson(reader: JsonReader): ISShopperMetrics? {
    // These start values matter only for keys that arrive; for an absent key the mask bit stays
    // set and the defaults constructor ignores the value passed.
    var id = 0L
    var totalSpi = 0
    var shoppingSpi = 0
    var checkoutSpi = 0
    var totalBatchCount = 0
    var totalDeliveriesCount = 0
    var minimumBatchCount = 0
    var reliabilityIncidents = 0
    var accurateOrderPercentage = 0
    var t30ReliabilityIncidents = 0
    var t30ReliabilityIncidentsAllowed = 0
    // Every bit still set marks a property that was absent from the JSON.
    var mask0 = -1
    // Messages are collected in a set so that several null properties can be reported in one
    // exception instead of failing at the first one.
    var missingProperties: Set<String?> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        0 -> {
          val _value = longAdapter.fromJson(reader)
          if (_value == null) {
            missingProperties = missingProperties +
                Util.unexpectedNull("id", "id", reader).message
          } else {
            // If a key appears twice, the last non-null value wins.
            id = _value
          }
          // The bit is cleared even when the value was null; that case never reaches construction
          // because missingProperties is non-empty and the method throws first.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          val _value = intAdapter.fromJson(reader)
          if (_value == null) {
            missingProperties = missingProperties +
                Util.unexpectedNull("totalSpi", "total_spi", reader).message
          } else {
            totalSpi = _value
          }
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          val _value = intAdapter.fromJson(reader)
          if (_value == null) {
            missingProperties = missingProperties +
                Util.unexpectedNull("shoppingSpi", "shopping_spi", reader).message
          } else {
            shoppingSpi = _value
          }
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          val _value = intAdapter.fromJson(reader)
          if (_value == null) {
            missingProperties = missingProperties +
                Util.unexpectedNull("checkoutSpi", "checkout_spi", reader).message
          } else {
            checkoutSpi = _value
          }
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          val _value = intAdapter.fromJson(reader)
          if (_value == null) {
            missingProperties = missingProperties +
                Util.unexpectedNull("totalBatchCount", "total_batch_count", reader).message
          } else {
            totalBatchCount = _value
          }
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          val _value = intAdapter.fromJson(reader)
          if (_value == null) {
            missingProperties = missingProperties + Util.unexpectedNull("totalDeliveriesCount",
                "total_deliveries_count", reader).message
          } else {
            totalDeliveriesCount = _value
          }
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          val _value = intAdapter.fromJson(reader)
          if (_value == null) {
            missingProperties = missingProperties + Util.unexpectedNull("minimumBatchCount",
                "minimum_batch_count", reader).message
          } else {
            minimumBatchCount = _value
          }
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          val _value = intAdapter.fromJson(reader)
          if (_value == null) {
            missingProperties = missingProperties + Util.unexpectedNull("reliabilityIncidents",
                "reliability_incidents", reader).message
          } else {
            reliabilityIncidents = _value
          }
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          val _value = intAdapter.fromJson(reader)
          if (_value == null) {
            missingProperties = missingProperties + Util.unexpectedNull("accurateOrderPercentage",
                "accurate_order_percentage", reader).message
          } else {
            accurateOrderPercentage = _value
          }
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          val _value = intAdapter.fromJson(reader)
          if (_value == null) {
            missingProperties = missingProperties + Util.unexpectedNull("t30ReliabilityIncidents",
                "t30_reliability_incidents", reader).message
          } else {
            t30ReliabilityIncidents = _value
          }
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          val _value = intAdapter.fromJson(reader)
          if (_value == null) {
            missingProperties = missingProperties +
                Util.unexpectedNull("t30ReliabilityIncidentsAllowed",
                    "t30_reliability_incidents_allowed", reader).message
          } else {
            t30ReliabilityIncidentsAllowed = _value
          }
          mask0 = mask0 and 0x400.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The throw comes only after endObject, so the whole object has been consumed; the messages
    // are joined one per line.
    if (missingProperties.isNotEmpty()) {
      throw JsonDataException(missingProperties.joinToString("\n"))
    }
    // Eleven bits, 0 through 10, are cleared when every key was seen: -1 with 0x7FF cleared is
    // -2048, so equality means nothing is absent and the plain constructor suffices.
    if (mask0 == -2048) {
      return ISShopperMetrics(
          id = id,
          totalSpi = totalSpi,
          shoppingSpi = shoppingSpi,
          checkoutSpi = checkoutSpi,
          totalBatchCount = totalBatchCount,
          totalDeliveriesCount = totalDeliveriesCount,
          minimumBatchCount = minimumBatchCount,
          reliabilityIncidents = reliabilityIncidents,
          accurateOrderPercentage = accurateOrderPercentage,
          t30ReliabilityIncidents = t30ReliabilityIncidents,
          t30ReliabilityIncidentsAllowed = t30ReliabilityIncidentsAllowed
      )
    }
    // Absent properties take the defaults declared by ISShopperMetrics, through its
    // synthetic default-arguments constructor.
    val defaultsConstructor = ISShopperMetrics::class.java.getDeclaredConstructor(
        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
    // mask0 is the bitmask argument and null fills the marker slot, and each set bit tells the
    // constructor to use the declared default. For example, JSON lacking only checkout_spi leaves
    // mask0 at -2048 with bit 0x8 set, which is -2040, so checkoutSpi takes its default while the
    // other ten keep their parsed values.
    return defaultsConstructor.newInstance(id, totalSpi, shoppingSpi, checkoutSpi, totalBatchCount,
        totalDeliveriesCount, minimumBatchCount, reliabilityIncidents, accurateOrderPercentage,
        t30ReliabilityIncidents, t30ReliabilityIncidentsAllowed, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: ISShopperMetrics?) {
    // A null value is rejected rather than written as JSON null; wrapping this adapter with
    // nullSafe is what permits it.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including those equal to their defaults, so the output always
    // carries all eleven keys.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("total_spi")
    intAdapter.toJson(writer, value.totalSpi)
    writer.name("shopping_spi")
    intAdapter.toJson(writer, value.shoppingSpi)
    writer.name("checkout_spi")
    intAdapter.toJson(writer, value.checkoutSpi)
    writer.name("total_batch_count")
    intAdapter.toJson(writer, value.totalBatchCount)
    writer.name("total_deliveries_count")
    intAdapter.toJson(writer, value.totalDeliveriesCount)
    writer.name("minimum_batch_count")
    intAdapter.toJson(writer, value.minimumBatchCount)
    writer.name("reliability_incidents")
    intAdapter.toJson(writer, value.reliabilityIncidents)
    writer.name("accurate_order_percentage")
    intAdapter.toJson(writer, value.accurateOrderPercentage)
    writer.name("t30_reliability_incidents")
    intAdapter.toJson(writer, value.t30ReliabilityIncidents)
    writer.name("t30_reliability_incidents_allowed")
    intAdapter.toJson(writer, value.t30ReliabilityIncidentsAllowed)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ISShopperMetrics)"
}
