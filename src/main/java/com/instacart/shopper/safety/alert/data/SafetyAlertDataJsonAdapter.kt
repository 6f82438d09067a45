/*
 * Converts SafetyAlertData to and from a JSON object with snake_case keys, handing each field to a
 * nested Moshi adapter that is looked up once at construction. Reading walks the object once and
 * matches each key by its position in options. It records a message for each key given as null
 * and, after the object closes, one for each key never seen. Any message stops construction with a
 * single JsonDataException. Writing emits all six keys in a fixed order and needs a non-null
 * value.
 */
package com.instacart.shopper.safety.alert.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class SafetyAlertDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SafetyAlertData>() {
    /**
     * selectName returns the index of a name in this list, and that index picks the when branch in
     * fromJson, so "incident_time" yields 2; reordering these names means renumbering the
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "incident_tracking_id", "incident_time", "map_annotations", "sections",
        "primary_button_text")

    /**
     * One String adapter serves title, incidentTrackingId and primaryButtonText; the last argument
     * names the field in Moshi's lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Whatever Date adapter the supplied Moshi instance resolves decides the incident_time format.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "incidentTime")

    private val mapAnnotationsAdapter: JsonAdapter<List<MapAnnotation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            MapAnnotation::class.java), emptySet(), "mapAnnotations")

    private val sectionsAdapter: JsonAdapter<List<SafetyAlertSection>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            SafetyAlertSection::class.java), emptySet(), "sections")

    override fun toString(): String = "GeneratedJsonAdapter(" + "SafetyAlertData" + ")"

    override fun fromJson(reader: JsonReader): SafetyAlertData {
        // All problems are collected and reported together in one exception
        var errors: Set<String?> = emptySet()
        var title: String? = null
        var incidentTrackingId: String? = null
        var incidentTime: Date? = null
        var mapAnnotations: List<MapAnnotation>? = null
        var sections: List<SafetyAlertSection>? = null
        var primaryButtonText: String? = null
        // Each flag marks a key that was present but null, so the missing-property check below
        // does not report that field a second time.
        var var_title = false
        var var_incidentTrackingId = false
        var var_incidentTime = false
        var var_mapAnnotations = false
        var var_sections = false
        var var_primaryButtonText = false
        reader.beginObject()

        // Keys may arrive in any order, and a repeated key overwrites the earlier value; keys not
        // in options hit the -1 branch and are skipped along with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        // The null is recorded and reading continues, so later fields can still
                        // add their own messages.
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        var_title = true
                    }
                }
                1 -> { incidentTrackingId = stringAdapter.fromJson(reader)
                    if (incidentTrackingId == null) {
                        errors = errors + Util.unexpectedNull("incidentTrackingId", "incident_tracking_id", reader).message
                        var_incidentTrackingId = true
                    }
                }
                2 -> { incidentTime = dateAdapter.fromJson(reader)
                    if (incidentTime == null) {
                        errors = errors + Util.unexpectedNull("incidentTime", "incident_time", reader).message
                        var_incidentTime = true
                    }
                }
                3 -> { mapAnnotations = mapAnnotationsAdapter.fromJson(reader)
                    if (mapAnnotations == null) {
                        errors = errors + Util.unexpectedNull("mapAnnotations", "map_annotations", reader).message
                        var_mapAnnotations = true
                    }
                }
                4 -> { sections = sectionsAdapter.fromJson(reader)
                    if (sections == null) {
                        errors = errors + Util.unexpectedNull("sections", "sections", reader).message
                        var_sections = true
                    }
                }
                5 -> { primaryButtonText = stringAdapter.fromJson(reader)
                    if (primaryButtonText == null) {
                        errors = errors + Util.unexpectedNull("primaryButtonText", "primary_button_text", reader).message
                        var_primaryButtonText = true
                    }
                }
                -1 -> { reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when the key never appeared; for example, a body lacking both title and
        // sections yields two lines in one exception.
        if (!var_title && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (!var_incidentTrackingId && incidentTrackingId == null) {
            errors = errors + Util.missingProperty("incidentTrackingId", "incident_tracking_id", reader).message
        }
        if (!var_incidentTime && incidentTime == null) {
            errors = errors + Util.missingProperty("incidentTime", "incident_time", reader).message
        }
        if (!var_mapAnnotations && mapAnnotations == null) {
            errors = errors + Util.missingProperty("mapAnnotations", "map_annotations", reader).message
        }
        if (!var_sections && sections == null) {
            errors = errors + Util.missingProperty("sections", "sections", reader).message
        }
        if (!var_primaryButtonText && primaryButtonText == null) {
            errors = errors + Util.missingProperty("primaryButtonText", "primary_button_text", reader).message
        }
        // After this check every local is non-null, because each null either set a flag with a
        // message or produced a missing-property message, so the !! below cannot throw.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return SafetyAlertData(
            title = title!!,
            incidentTrackingId = incidentTrackingId!!,
            incidentTime = incidentTime!!,
            mapAnnotations = mapAnnotations!!,
            sections = sections!!,
            primaryButtonText = primaryButtonText!!
        )
    }

    override fun toJson(writer: JsonWriter, value: SafetyAlertData?) {
        // A null is rejected rather than written as JSON null; callers wrap the adapter with
        // nullSafe() to write null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written under the same names that options reads.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("incident_tracking_id")
        stringAdapter.toJson(writer, value.incidentTrackingId)

        writer.name("incident_time")
        dateAdapter.toJson(writer, value.incidentTime)

        writer.name("map_annotations")
        mapAnnotationsAdapter.toJson(writer, value.mapAnnotations)

        writer.name("sections")
        sectionsAdapter.toJson(writer, value.sections)

        writer.name("primary_button_text")
        stringAdapter.toJson(writer, value.primaryButtonText)

        writer.endObject()
    }
}
