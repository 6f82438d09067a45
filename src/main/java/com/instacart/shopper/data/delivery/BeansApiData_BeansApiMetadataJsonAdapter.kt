/*
 * Converts BeansApiData.BeansApiMetadata to and from JSON with Moshi. Each of the four keys is
 * optional and nullable, so fromJson reads them in any order into locals. It then calls the
 * constructor directly, leaving null for anything absent. navigateTo and origin share one location
 * adapter, and fragments goes through a list adapter that Moshi builds for the parameterized type.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BeansApiData_BeansApiMetadataJsonAdapter(moshi: Moshi) :
        JsonAdapter<BeansApiData.BeansApiMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("destination", "fragments",
            "navigateTo", "origin")

    private val nullableDestinationAdapter: JsonAdapter<BeansApiData.Destination?> =
            moshi.adapter(BeansApiData.Destination::class.java, emptySet(), "destination")

    /**
     * The parameterized List type makes Moshi supply a collection adapter that reads a JSON array
     * element by element with the fragment adapter.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<BeansApiData.Fragment?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            BeansApiData.Fragment::class.java), emptySet(), "fragments")

    private val nullableLocationAdapter: JsonAdapter<BeansApiData.Location?> =
            moshi.adapter(BeansApiData.Location::class.java, emptySet(), "navigateTo")

    override fun fromJson(reader: JsonReader): BeansApiData.BeansApiMetadata {
        var destination: BeansApiData.Destination? = null
        var fragments: List<BeansApiData.Fragment?>? = null
        var navigateTo: BeansApiData.Location? = null
        var origin: BeansApiData.Location? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not listed in options reach the -1 branch and are skipped; a repeated key
            // overwrites its earlier value.
            when (reader.selectName(options)) {
                0 -> destination = nullableDestinationAdapter.fromJson(reader)
                1 -> fragments = nullableListOfNullableEAdapter.fromJson(reader)
                2 -> navigateTo = nullableLocationAdapter.fromJson(reader)
                3 -> origin = nullableLocationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fragments cast changes only the static element type; because generics are erased, no
        // element is checked at runtime, so the list is passed on as read.
        return BeansApiData.BeansApiMetadata(
                destination = destination,
                fragments = fragments as List<BeansApiData.Fragment>?,
                navigateTo = navigateTo,
                origin = origin
        )
    }

    /**
     * The four keys are written in the same order as options, each through the adapter used to
     * read it.
     */
    override fun toJson(writer: JsonWriter, value: BeansApiData.BeansApiMetadata?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("destination")
        nullableDestinationAdapter.toJson(writer, value.destination)
        writer.name("fragments")
        nullableListOfNullableEAdapter.toJson(writer, value.fragments)
        writer.name("navigateTo")
        nullableLocationAdapter.toJson(writer, value.navigateTo)
        writer.name("origin")
        nullableLocationAdapter.toJson(writer, value.origin)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("BeansApiData.BeansApiMetadata").append(')') }
}
