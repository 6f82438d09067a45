/*
 * Reads and writes ISPerfMetricsScreenData as a JSON object with the keys "title" and "cards",
 * passing each value to an adapter obtained from the given Moshi. fromJson reads the object's
 * names in a single pass, records which known keys appeared in a bit mask, and skips unknown keys
 * together with their values. toJson writes both keys in a fixed order and rejects a null
 * top-level value.
 */
package com.instacart.shopper.performance.legacy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ISPerfMetricsScreenDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISPerfMetricsScreenData>() {
  /**
   * selectName returns positions in this list, so 0 means "title" and 1 means "cards"; reordering
   * it breaks the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "cards")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(),
      "toolbarTitle")

  private val nullableListOfNullableEAdapter: JsonAdapter<List<ISPerfMetricsCard>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          ISPerfMetricsCard::class.java), emptySet(), "cards")

  override fun fromJson(reader: JsonReader): ISPerfMetricsScreenData {
    val errors: Set<String> = emptySet()
    var toolbarTitle: String? = null
    var cards: List<ISPerfMetricsCard>? = null

    // Starts with every bit set, and each known key clears its own bit: only "title" leaves -2,
    // only "cards" leaves -3, and both leave -4.
    var _mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          toolbarTitle = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 1.inv()
        }
        1 -> {
          cards = nullableListOfNullableEAdapter.fromJson(reader)
          _mask = _mask and 2.inv()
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
    // Both branches give null for an absent key, which matches the constructor defaults; a key
    // sent as JSON null also ends up null.
    return if (_mask == -4) {
      // All properties were present - use the constructor directly
      ISPerfMetricsScreenData(
          toolbarTitle = toolbarTitle,
          cards = cards
      )
    } else {
      // Absent properties take the constructor defaults
      ISPerfMetricsScreenData(
          toolbarTitle = if ((_mask and 1) != 0) null else toolbarTitle,
          cards = if ((_mask and 2) != 0) null else cards
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ISPerfMetricsScreenData?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.toolbarTitle)
    writer.name("cards")
    nullableListOfNullableEAdapter.toJson(writer, value.cards)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("ISPerfMetricsScreenData").append(')') }
}
