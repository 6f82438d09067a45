/*
 * Maps a surface holding a single required string, omega_screen, to and from a one-key JSON
 * object. Reading skips unknown keys, records a message when the value is JSON null or the key is
 * absent, and throws one JsonDataException after the object ends instead of building an object
 * with no screen. Writing emits only that key.
 */
package com.instacart.shopper.incident.outage.model

import com.instacart.shopper.incident.outage.model.IncidentOutageNetworkResponse.Surface.OmegaScreenSurface
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class
IncidentOutageNetworkResponse_Surface_OmegaScreenSurfaceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaScreenSurface>() {
    private val options: JsonReader.Options = JsonReader.Options.of("omega_screen")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "omegaScreen")

    override fun fromJson(reader: JsonReader): OmegaScreenSurface {
        var omegaScreen: String? = null
        var missingProperty: Set<*> = emptySet<String>()
        var omegaScreenSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null result records an unexpected-null message and sets omegaScreenSet,
                    // which keeps the absence check below from adding a second message for the
                    // same key.
                    omegaScreen = stringAdapter.fromJson(reader) ?: run {
                        // Records an unexpected null value
                        missingProperty = missingProperty + Util.unexpectedNull("omegaScreen", "omega_screen", reader).message
                        omegaScreenSet = true
                        return@run omegaScreen
                    }
                }
            }
        }
        reader.endObject()
        // Here omegaScreen is null with the flag false only when the key never appeared at all.
        if (omegaScreen == null && !omegaScreenSet) {
            // Records a missing property
            missingProperty = missingProperty + Util.missingProperty("omegaScreen", "omega_screen", reader).message
        }
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // The assertion holds because each path that leaves omegaScreen null has added a message
        // and thrown above.
        return OmegaScreenSurface(
                omegaScreen = omegaScreen!!
        )
    }

    // A null argument throws instead of producing JSON null.
    override fun toJson(writer: JsonWriter, value_: OmegaScreenSurface?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("omega_screen")
        stringAdapter.toJson(writer, value_.omegaScreen)

        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("IncidentOutageNetworkResponse.Surface.OmegaScreenSurface").append(')')
    }
}
