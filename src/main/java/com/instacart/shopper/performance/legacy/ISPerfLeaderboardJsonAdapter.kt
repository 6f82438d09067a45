/*
 * Converts ISPerfLeaderboard to and from JSON, handing each ISDriverShown in drivers_shown to the
 * list adapter Moshi supplies. fromJson scans keys in any order and records a message for each
 * required value that comes back null. It throws those messages together once the object ends,
 * then picks a constructor from a bitmask of the keys that appeared. toJson always writes all five
 * keys in declaration order.
 */
package com.instacart.shopper.performance.legacy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class ISPerfLeaderboardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISPerfLeaderboard>() {
  /**
   * Indexes 0 to 4 here match the when branches in fromJson, so reordering this list without the
   * branches would send values to the wrong properties.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("driver_index", "drivers_shown",
      "drivers_count", "title", "truncate_index")

  public val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
      "driverIndex")

  /**
   * Built for List<ISDriverShown>, so each element is read through whatever adapter Moshi resolves
   * for ISDriverShown.
   */
  public val listOfNullableEAdapter: JsonAdapter<List<ISDriverShown>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ISDriverShown::class.java),
      setOf(), "drivers")

  public val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(), "leaderBoardTitle")

  public override fun fromJson(reader: JsonReader): ISPerfLeaderboard {
    // Null values for required properties are collected and reported together.
    var errors: Set<String?> = emptySet()
    var driverIndex = 0
    var drivers: List<ISDriverShown> = emptyList()
    var driversCount = 0
    var leaderBoardTitle: String? = null
    var truncateIndex = 0
    // Bits 0 to 4 are cleared as driver_index, drivers_shown, drivers_count, title and
    // truncate_index are read; a bit still set tells the defaults constructor to use that
    // parameter's declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("driverIndex", "driver_index", reader).message
          } else {
            driverIndex = result
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          // A null list is not stored; its message joins errors so one exception lists every bad
          // field.
          if (result == null) {
            errors = errors + Util.unexpectedNull("drivers", "drivers_shown", reader).message
          } else {
            drivers = result
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("driversCount", "drivers_count", reader).message
          } else {
            driversCount = result
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          leaderBoardTitle = nullableStringAdapter.fromJson(reader)
          // Title accepts null, so a JSON null is stored directly and never recorded as an error.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("truncateIndex", "truncate_index", reader).message
          } else {
            truncateIndex = result
          }
          mask0 = mask0 and 0xffffffef.toInt()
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
    // 0xffffffe0 means all five keys appeared; for input holding only title and drivers_count,
    // mask0 ends as 0xfffffff3, so driverIndex, drivers and truncateIndex take their defaults of
    // 0, an empty list and 0.
    return if (mask0 == 0xffffffe0.toInt()) {
      ISPerfLeaderboard(
          driverIndex = driverIndex,
          drivers = drivers,
          driversCount = driversCount,
          leaderBoardTitle = leaderBoardTitle,
          truncateIndex = truncateIndex
      )
    } else {
      // Looks up the Kotlin defaults constructor, whose extra Int is the bitmask and whose last
      // parameter is the marker passed as null.
      val defaultsConstructor = ISPerfLeaderboard::class.java.getDeclaredConstructor(Int::class.java,
          List::class.java, Int::class.java, String::class.java, Int::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      defaultsConstructor.newInstance(
          driverIndex,
          drivers,
          driversCount,
          leaderBoardTitle,
          truncateIndex,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: ISPerfLeaderboard?) {
    // Writing a null leaderboard throws instead of emitting JSON null; wrapping with nullSafe
    // allows it.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("driver_index")
    intAdapter.toJson(writer, value.driverIndex)
    writer.name("drivers_shown")
    listOfNullableEAdapter.toJson(writer, value.drivers)
    writer.name("drivers_count")
    intAdapter.toJson(writer, value.driversCount)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.leaderBoardTitle)
    writer.name("truncate_index")
    intAdapter.toJson(writer, value.truncateIndex)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ISPerfLeaderboard").append(')') }
}
