/*
 * Reads and writes ISIncidentDay JSON with Moshi, passing each incident to the List<ISIncident>
 * adapter resolved from the given Moshi. fromJson collects every fault (a null or missing date, a
 * null list) into an error set and throws them together after the object closes, so one exception
 * reports all problems. toJson writes both keys in order.
 */
package com.instacart.shopper.performance.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

@Suppress("unused", "LocalVariableName")
class ISIncidentDayJsonAdapter(moshi: Moshi) : JsonAdapter<ISIncidentDay>() {
  public override fun toString(): String = "GeneratedJsonAdapter(ISIncidentDay)"

  private val options: JsonReader.Options =
      JsonReader.Options.of("date", "reliability_incidents")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")


  /**
   * Built from a parameterized List<ISIncident> type, so each element goes through the ISIncident
   * adapter that Moshi supplies.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<ISIncident>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ISIncident::class.java), emptySet(),
      "incidents")


  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ISIncidentDay {
    var errors: Set<JsonDataException> = emptySet()
    var date: String? = null
    // Separates an explicit null date, already reported, from an absent key, so the same field is
    // not reported twice.
    var dateSetToNull = false
    var incidents: List<ISIncident>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val dateValue = stringAdapter.fromJson(reader)
          if (dateValue == null) {
            errors = errors + Util.unexpectedNull("date", "date", reader)
            dateSetToNull = true
          } else {
            date = dateValue
          }
        }
        1 -> {
          val incidentsValue = listOfNullableEAdapter.fromJson(reader)
          // An explicit null list is an error, unlike an absent key, which falls back to emptyList
          // below.
          if (incidentsValue == null) {
            errors = errors + Util.unexpectedNull("incidents", "reliability_incidents", reader)
          } else {
            incidents = incidentsValue
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"reliability_incidents": []} with no date arrives here with date null and the flag
    // false, adding a missing-property error.
    if (!dateSetToNull && date == null) {
      errors = errors + Util.missingProperty("date", "date", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // date!! cannot fail here, because any path that leaves date null added an error and threw
    // above.
    return ISIncidentDay(
        date = date!!,
        incidents = incidents ?: emptyList()
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: ISIncidentDay?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value.date)
    writer.name("reliability_incidents")
    listOfNullableEAdapter.toJson(writer, value.incidents)
    writer.endObject()
  }
}
