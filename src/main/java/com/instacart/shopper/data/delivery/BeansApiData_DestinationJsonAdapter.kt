/*
 * Turns BeansApiData.Destination to and from a JSON object. The object holds four optional strings
 * plus a nested Components record and a nested Location, each parsed and written by the adapter
 * Moshi returns for its type. fromJson fills a local for each known key, skips the rest, then
 * builds the record. toJson writes all six names back in a fixed order.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BeansApiData_DestinationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BeansApiData.Destination>() {
  /**
   * selectName maps "address" to 0 through "unit" to 5, the numbers the when in fromJson switches
   * on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "components", "countryIso3", "location", "parentAddress", "unit")

  /**
   * Used for address, countryIso3, parentAddress and unit alike.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  private val nullableComponentsAdapter: JsonAdapter<BeansApiData.Components?> =
      moshi.adapter(BeansApiData.Components::class.java, emptySet(), "components")

  private val nullableLocationAdapter: JsonAdapter<BeansApiData.Location?> =
      moshi.adapter(BeansApiData.Location::class.java, emptySet(), "location")

  override fun toString(): String = "GeneratedJsonAdapter(BeansApiData.Destination)"

  override fun fromJson(reader: JsonReader): BeansApiData.Destination {
    val errors = emptySet<String>()
    var address: String? = null
    var components: BeansApiData.Components? = null
    var countryIso3: String? = null
    var location: BeansApiData.Location? = null
    var parentAddress: String? = null
    var unit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"countryIso3":"NOR","location":{"latitude":1.0}}, index 2 stores the string and index
      // 3 hands the inner object to the Location adapter. address, components, parentAddress and
      // unit stay null.
      when (reader.selectName(options)) {
        0 -> address = nullableStringAdapter.fromJson(reader)
        1 -> components = nullableComponentsAdapter.fromJson(reader)
        2 -> countryIso3 = nullableStringAdapter.fromJson(reader)
        3 -> location = nullableLocationAdapter.fromJson(reader)
        4 -> parentAddress = nullableStringAdapter.fromJson(reader)
        5 -> unit = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return BeansApiData.Destination(
        address = address,
        components = components,
        countryIso3 = countryIso3,
        location = location,
        parentAddress = parentAddress,
        unit = unit
    )
  }

  override fun toJson(writer: JsonWriter, value_: BeansApiData.Destination?) {
    // Only non-null records can be written; wrap this adapter with nullSafe() to write a null
    // Destination.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // endObject must come after all six names, so a new member has to be written between this call
    // and it.
    writer.beginObject()
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("components")
    nullableComponentsAdapter.toJson(writer, value_.components)
    writer.name("countryIso3")
    nullableStringAdapter.toJson(writer, value_.countryIso3)
    writer.name("location")
    nullableLocationAdapter.toJson(writer, value_.location)
    writer.name("parentAddress")
    nullableStringAdapter.toJson(writer, value_.parentAddress)
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value_.unit)
    writer.endObject()
  }
}
