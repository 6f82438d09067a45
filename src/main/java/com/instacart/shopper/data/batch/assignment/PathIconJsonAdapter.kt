/*
 * Reads and writes a PathIcon as a JSON object with keys name, address, type, lat and lng.
 * fromJson sorts each known key to its own String, PathIconType or Double adapter, skips unknown
 * names, and collects every problem before throwing one JsonDataException. address, type, lat and
 * lng must be present and non-null. name must not be null when present, but it may be absent: that
 * case is tracked in the nameDefaulted bitmask instead of a flag. toJson writes all five keys in
 * constructor order and rejects a null icon.
 */
package com.instacart.shopper.data.batch.assignment

import com.instacart.shopper.data.util.missingProperty
import com.instacart.shopper.data.util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PathIconJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PathIcon>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "address",
            "type",
            "lat",
            "lng")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * How a JSON string becomes a PathIconType is decided by the adapter Moshi supplies here, not
     * by code in this class.
     */
    private val pathIconTypeAdapter: JsonAdapter<PathIcon.PathIconType> =
            moshi.adapter(PathIcon.PathIconType::class.java, emptySet(), "type")

    /**
     * One Double adapter reads and writes both lat and lng.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "lat")

    override fun fromJson(reader: JsonReader): PathIcon {
        var localErrors = emptySet<String>()
        reader.beginObject()
        var name: String? = null
        // nameDefaulted is a bitmask, and bit 0 stays set while the name key has not been read.
        // The start value -1 has every bit set.
        var nameDefaulted = -1
        var address: String? = null
        var addressSet = false
        var type: PathIcon.PathIconType? = null
        var typeSet = false
        var lat: Double? = null
        var latSet = false
        var lng: Double? = null
        var lngSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        localErrors = unexpectedNull("name",
                                "name", reader, localErrors)
                    } else {
                        name = value
                    }
                    // Clears bit 0: -1 and 0x1.inv() gives -2. A repeated name key leaves it at
                    // -2.
                    nameDefaulted = nameDefaulted and 0x0000001.inv()
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        localErrors = unexpectedNull("address",
                                "address", reader, localErrors)
                    } else {
                        address = value
                    }
                    addressSet = true
                }
                2 -> {
                    val value = pathIconTypeAdapter.fromJson(reader)
                    if (value == null) {
                        localErrors = unexpectedNull("type",
                                "type", reader, localErrors)
                    } else {
                        type = value
                    }
                    typeSet = true
                }
                3 -> {
                    val value = doubleAdapter.fromJson(reader)
                    if (value == null) {
                        localErrors = unexpectedNull("lat",
                                "lat", reader, localErrors)
                    } else {
                        lat = value
                    }
                    latSet = true
                }
                4 -> {
                    val value = doubleAdapter.fromJson(reader)
                    if (value == null) {
                        localErrors = unexpectedNull("lng",
                                "lng", reader, localErrors)
                    } else {
                        lng = value
                    }
                    lngSet = true
                }
            }
        }
        reader.endObject()
        // name is deliberately not checked here, unlike the other four keys, so an absent name
        // raises no error.
        if ((address == null).and(!addressSet)) {
            localErrors = missingProperty("address", "address", reader, localErrors)
        }
        if ((type == null).and(!typeSet)) {
            localErrors = missingProperty("type", "type", reader, localErrors)
        }
        if ((lat == null).and(!latSet)) {
            localErrors = missingProperty("lat", "lat", reader, localErrors)
        }
        if ((lng == null).and(!lngSet)) {
            localErrors = missingProperty("lng", "lng", reader, localErrors)
        }
        if (localErrors.isNotEmpty()) {
            throw JsonDataException(localErrors.joinToString(separator = "\n"))
        }

        // -2 means the name key was read. Had its value been null, localErrors would have thrown
        // above, so name!! holds. Any other value means name never appeared, and the second branch
        // falls back to an empty string. For example,
        // {"address":"a","type":"business","lat":1.0,"lng":2.0} leaves nameDefaulted at -1 and
        // takes the second branch.
        return if (nameDefaulted == -2) {
            // Arguments ordered according to the constructor
            PathIcon(
                    name = name!!,
                    address = address!!,
                    type = type!!,
                    lat = lat!!,
                    lng = lng!!
            )
        } else {
            // There is at least one argument that uses its default value, use named parameters
            PathIcon(

                    name = name ?: "",
                    address = address!!,
                    type = type!!,
                    lat = lat!!,
                    lng = lng!!
            )
        }
    }

    /**
     * Keys are written in the same order as the constructor parameters. lat and lng go through the
     * shared Double adapter.
     */
    override fun toJson(writer: JsonWriter, value: PathIcon?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("type")
        pathIconTypeAdapter.toJson(writer, value.type)
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value.lng)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PathIcon)"
    }
}
