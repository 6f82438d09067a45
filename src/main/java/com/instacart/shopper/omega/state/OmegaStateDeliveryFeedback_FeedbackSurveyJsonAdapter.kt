/*
 * Converts OmegaStateDeliveryFeedback.FeedbackSurvey to and from a JSON object holding a version,
 * a title, a subtitle, safety-issue text and deeplink, survey sections and a submit button title.
 * Each of the seven properties has its own presence bit, and fromJson has no missing-key check. An
 * absent key leaves its bit set, and the defaults constructor is asked to supply that property. A
 * key present with JSON null is an error for every property except subtitle. When all keys are
 * present the public constructor is called; otherwise the defaults constructor is looked up once
 * by reflection, cached, and called with the mask.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.KotlinNullPointerException

internal class OmegaStateDeliveryFeedback_FeedbackSurveyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateDeliveryFeedback.FeedbackSurvey>() {
    private val options: JsonReader.Options = JsonReader.Options.of("version", "title", "subtitle",
            "report_safety_issue_text", "report_safety_issue_deeplink", "survey_sections",
            "submit_button_title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "subtitle")

    private val listOfNullableEAdapter: JsonAdapter<List<OmegaStateDeliveryFeedback.SurveySection>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            OmegaStateDeliveryFeedback.SurveySection::class.java), emptySet(), "surveySections")

    @Volatile
    private var constructorRef: Constructor<OmegaStateDeliveryFeedback.FeedbackSurvey>? = null

    // Synthetic defaults constructor, so absent properties take their default values
    @Synchronized
    private fun readConstructor(): Constructor<OmegaStateDeliveryFeedback.FeedbackSurvey> {
        // The method is synchronized, so concurrent first calls look up the constructor one at a
        // time, and later calls return the cached value at once.
        constructorRef?.let {
            return it
        }
        // The parameter types list the seven properties in constructor order, then an int for the
        // mask and the marker type. If they do not match the class's constructor,
        // getDeclaredConstructor throws NoSuchMethodException.
        val ref = OmegaStateDeliveryFeedback.FeedbackSurvey::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = ref
        return ref
    }

    override fun fromJson(reader: JsonReader): OmegaStateDeliveryFeedback.FeedbackSurvey {
        var missing: Set<String?> = emptySet()
        reader.beginObject()
        // Bit n is cleared when the key at options index n is read, for n from 0 to 6, so after
        // the loop the bits still set among 0 to 6 name exactly the absent keys.
        var _mask0 = -1
        var version: Int? = null
        var title: String? = null
        var subtitle: String? = null
        var reportSafetyIssueText: String? = null
        var reportSafetyIssueDeeplink: String? = null
        var surveySections: List<OmegaStateDeliveryFeedback.SurveySection>? = null
        var submitButtonTitle: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    version = this.intAdapter.fromJson(reader)
                    if (version == null) {
                        // A null is recorded as an error for version, title, both safety-issue
                        // keys, survey_sections and submit_button_title, while subtitle alone
                        // accepts null.
                        missing = missing + Util.unexpectedNull("version", "version", reader).message
                    }
                    // The bit is cleared even after a null, so the key counts as present, and the
                    // error already recorded makes fromJson throw before any construction.
                    _mask0 = _mask0 and (1 shl 0).inv()
                }
                1 -> {
                    title = this.stringAdapter.fromJson(reader)
                    if (title == null) {
                        missing = missing + Util.unexpectedNull("title", "title", reader).message
                    }
                    _mask0 = _mask0 and (1 shl 1).inv()
                }
                2 -> {
                    subtitle = this.nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (1 shl 2).inv()
                }
                3 -> {
                    reportSafetyIssueText = this.stringAdapter.fromJson(reader)
                    if (reportSafetyIssueText == null) {
                        missing = missing + Util.unexpectedNull("reportSafetyIssueText",
                                "report_safety_issue_text", reader).message
                    }
                    _mask0 = _mask0 and (1 shl 3).inv()
                }
                4 -> {
                    reportSafetyIssueDeeplink = this.stringAdapter.fromJson(reader)
                    if (reportSafetyIssueDeeplink == null) {
                        missing = missing + Util.unexpectedNull("reportSafetyIssueDeeplink",
                                "report_safety_issue_deeplink", reader).message
                    }
                    _mask0 = _mask0 and (1 shl 4).inv()
                }
                5 -> {
                    surveySections = this.listOfNullableEAdapter.fromJson(reader)
                    if (surveySections == null) {
                        missing = missing + Util.unexpectedNull("surveySections",
                                "survey_sections", reader).message
                    }
                    _mask0 = _mask0 and (1 shl 5).inv()
                }
                6 -> {
                    submitButtonTitle = this.stringAdapter.fromJson(reader)
                    if (submitButtonTitle == null) {
                        missing = missing + Util.unexpectedNull("submitButtonTitle",
                                "submit_button_title", reader).message
                    }
                    _mask0 = _mask0 and (1 shl 6).inv()
                }
            }
        }
        reader.endObject()
        // Only explicit nulls reach this set, because there is no missing-property check here;
        // absent keys are left to the defaults constructor.
        if (missing.isNotEmpty()) {
            throw JsonDataException(missing.joinToString("\n"))
        }
        // 0xffffff80 is -1 with bits 0 through 6 cleared, meaning all seven keys were read. The !!
        // calls hold because any null already threw.
        if (_mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OmegaStateDeliveryFeedback.FeedbackSurvey(
                    version!!,
                    title!!,
                    subtitle,
                    reportSafetyIssueText!!,
                    reportSafetyIssueDeeplink!!,
                    surveySections!!,
                    submitButtonTitle!!
            )
        }
        // Absent keys arrive here as null, and their set mask bits tell the constructor to use
        // defaults instead. version is passed as 0 when absent because its primitive int parameter
        // cannot take null. For example, {"version":2,"title":"T"} leaves the mask at 0xfffffffc,
        // so bits 2 to 6 select defaults for the other five properties. The final null fills the
        // marker parameter.
        return this.readConstructor().newInstance(
                version ?: 0,
                title,
                subtitle,
                reportSafetyIssueText,
                reportSafetyIssueDeeplink,
                surveySections,
                submitButtonTitle,
                _mask0,
                null
        )
    }

    /**
     * A null object throws; callers must use nullSafe() to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value: OmegaStateDeliveryFeedback.FeedbackSurvey?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written in the same order as the options, and subtitle goes through
        // the nullable adapter because it is the only property read as nullable.
        writer.beginObject()
        writer.name("version")
        this.intAdapter.toJson(writer, value.version)

        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)

        writer.name("subtitle")
        this.nullableStringAdapter.toJson(writer, value.subtitle)

        writer.name("report_safety_issue_text")
        this.stringAdapter.toJson(writer, value.reportSafetyIssueText)

        writer.name("report_safety_issue_deeplink")
        this.stringAdapter.toJson(writer, value.reportSafetyIssueDeeplink)

        writer.name("survey_sections")
        this.listOfNullableEAdapter.toJson(writer, value.surveySections)

        writer.name("submit_button_title")
        this.stringAdapter.toJson(writer, value.submitButtonTitle)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OmegaStateDeliveryFeedback.FeedbackSurvey)"
    }
}
