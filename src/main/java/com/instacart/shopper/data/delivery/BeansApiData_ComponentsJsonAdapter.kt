/*
 * Converts BeansApiData.Components, a flat record of eleven optional address strings, to and from
 * a JSON object. fromJson matches each key against a fixed list of names and stores its string in
 * the matching local. It then builds the record from those locals. Unknown keys are skipped, and
 * keys never seen stay null. toJson writes the same eleven names back in the order of that list.
 * One string adapter, fetched from Moshi when the class is built, handles every field in both
 * directions.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BeansApiData_ComponentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BeansApiData.Components>() {
  /**
   * The when in fromJson relies on this order: selectName returns 0 for "addressZipNoCity" up to
   * 10 for "zip". Adding or reordering a name means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addressZipNoCity", "city", "country", "formattedAddress", "houseNumber", "plus4", "state", "street", "street2", "unit", "zip")

  /**
   * Shared by all eleven keys, even though its lookup names only "addressZipNoCity".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "addressZipNoCity")

  override fun toString(): String = "GeneratedJsonAdapter(BeansApiData.Components)"

  override fun fromJson(reader: JsonReader): BeansApiData.Components {
    val errors = emptySet<String>()
    var addressZipNoCity: String? = null
    var city: String? = null
    var country: String? = null
    var formattedAddress: String? = null
    var houseNumber: String? = null
    var plus4: String? = null
    var state: String? = null
    var street: String? = null
    var street2: String? = null
    var unit: String? = null
    var zip: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"city":"Oslo","x":1}, "city" gives 1 and sets city, while "x" gives -1 and is
      // skipped. The other ten locals stay null. A key repeated in the object is read twice, and
      // the later value wins.
      when (reader.selectName(options)) {
        0 -> addressZipNoCity = nullableStringAdapter.fromJson(reader)
        1 -> city = nullableStringAdapter.fromJson(reader)
        2 -> country = nullableStringAdapter.fromJson(reader)
        3 -> formattedAddress = nullableStringAdapter.fromJson(reader)
        4 -> houseNumber = nullableStringAdapter.fromJson(reader)
        5 -> plus4 = nullableStringAdapter.fromJson(reader)
        6 -> state = nullableStringAdapter.fromJson(reader)
        7 -> street = nullableStringAdapter.fromJson(reader)
        8 -> street2 = nullableStringAdapter.fromJson(reader)
        9 -> unit = nullableStringAdapter.fromJson(reader)
        10 -> zip = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key, so the loop
          // stays in step with the object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return BeansApiData.Components(
        addressZipNoCity = addressZipNoCity,
        city = city,
        country = country,
        formattedAddress = formattedAddress,
        houseNumber = houseNumber,
        plus4 = plus4,
        state = state,
        street = street,
        street2 = street2,
        unit = unit,
        zip = zip
    )
  }

  override fun toJson(writer: JsonWriter, value_: BeansApiData.Components?) {
    // A null record cannot be written as an object here. Callers that may pass null need this
    // adapter wrapped with nullSafe(), as the message says.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addressZipNoCity")
    nullableStringAdapter.toJson(writer, value_.addressZipNoCity)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("formattedAddress")
    nullableStringAdapter.toJson(writer, value_.formattedAddress)
    writer.name("houseNumber")
    nullableStringAdapter.toJson(writer, value_.houseNumber)
    writer.name("plus4")
    nullableStringAdapter.toJson(writer, value_.plus4)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value_.street)
    writer.name("street2")
    nullableStringAdapter.toJson(writer, value_.street2)
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value_.unit)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value_.zip)
    writer.endObject()
  }
}
