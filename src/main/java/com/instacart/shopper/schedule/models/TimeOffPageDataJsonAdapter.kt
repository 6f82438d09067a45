/*
 * Reads and writes TimeOffPageData by passing each card to the adapter Moshi resolves for
 * TimeOffData or SickDaysData, so parsing nests from page to card to row. Neither card is
 * required: a missing or null key gives a null property, and unknown keys are skipped, so a
 * failure comes only from malformed JSON or a throwing nested adapter. Writing emits time_off_card
 * before sick_days_card.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimeOffPageDataJsonAdapter(moshi: Moshi) : JsonAdapter<TimeOffPageData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("time_off_card",
      "sick_days_card")

  private val nullableTimeOffDataAdapter: JsonAdapter<TimeOffData?> =
      moshi.adapter(TimeOffData::class.java, emptySet(), "timeOffCard")

  private val nullableSickDaysDataAdapter: JsonAdapter<SickDaysData?> =
      moshi.adapter(SickDaysData::class.java, emptySet(), "sickDaysCard")

  override fun fromJson(reader: JsonReader): TimeOffPageData? {
    val errors: Set<Throwable> = emptySet()
    var timeOffCard: TimeOffData? = null
    var sickDaysCard: SickDaysData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each card is consumed whole by its adapter. If a key is repeated, the later card
        // replaces the earlier one.
        0 -> timeOffCard = nullableTimeOffDataAdapter.fromJson(reader)
        1 -> sickDaysCard = nullableSickDaysDataAdapter.fromJson(reader)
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
    return TimeOffPageData(
        timeOffCard = timeOffCard,
        sickDaysCard = sickDaysCard
    )
  }

  override fun toJson(writer: JsonWriter, value: TimeOffPageData?) {
    // Only the top-level value must be non-null; a null card inside it is passed on to the nested
    // adapter, which writes a JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time_off_card")
    nullableTimeOffDataAdapter.toJson(writer, value.timeOffCard)
    writer.name("sick_days_card")
    nullableSickDaysDataAdapter.toJson(writer, value.sickDaysCard)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TimeOffPageData)"
}
