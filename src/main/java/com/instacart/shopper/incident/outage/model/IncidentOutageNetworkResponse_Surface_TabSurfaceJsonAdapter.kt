/*
 * Converts a surface wrapping a single required tab value to and from a JSON object keyed tab,
 * with the tab itself read and written by the adapter Moshi returns for the Tab type. While
 * reading, unknown keys are skipped; a null tab or a missing key adds a message, and any message
 * makes fromJson throw once the object is closed. Writing always produces exactly one key.
 */
package com.instacart.shopper.incident.outage.model

import com.instacart.shopper.incident.outage.model.IncidentOutageNetworkResponse.Surface.TabSurface
import com.instacart.shopper.incident.outage.model.IncidentOutageNetworkResponse.Surface.TabSurface.Tab
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IncidentOutageNetworkResponse_Surface_TabSurfaceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabSurface>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tab")

    /**
     * The JSON key and the property name are both tab, which is why the same string appears twice
     * in the message helpers below.
     */
    private val tabAdapter: JsonAdapter<Tab> = moshi.adapter(Tab::class.java, emptySet(), "tab")

    override fun fromJson(reader: JsonReader): TabSurface {
        var tab: Tab? = null
        var missingProperty: Set<*> = emptySet<String>()
        var tabSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // On null, the run block records the message, marks tab as seen and returns
                    // the earlier tab value, which is null unless the key repeated.
                    tab = tabAdapter.fromJson(reader) ?: run {
                        // Records an unexpected null value
                        missingProperty = missingProperty + Util.unexpectedNull("tab", "tab", reader).message
                        tabSet = true
                        return@run tab
                    }
                }
            }
        }
        reader.endObject()
        // Only an absent key reaches this message, because a tab that was seen as null has its
        // flag set.
        if (tab == null && !tabSet) {
            // Records a missing property
            missingProperty = missingProperty + Util.missingProperty("tab", "tab", reader).message
        }
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // tab is non-null here since each null case has already thrown above.
        return TabSurface(
                tab = tab!!
        )
    }

    /**
     * A null argument throws; otherwise the object holds just the tab key.
     */
    override fun toJson(writer: JsonWriter, value_: TabSurface?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tab")
        tabAdapter.toJson(writer, value_.tab)

        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("IncidentOutageNetworkResponse.Surface.TabSurface").append(')')
    }
}
