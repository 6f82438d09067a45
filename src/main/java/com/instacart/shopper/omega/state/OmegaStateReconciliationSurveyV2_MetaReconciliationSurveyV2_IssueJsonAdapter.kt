/*
 * Converts one survey issue object between JSON and MetaReconciliationSurveyV2.Issue. Six of its
 * seven names are required; question_subtitle alone may be absent or null, and either way it
 * becomes null. fromJson reads names in any order and tracks explicit nulls apart from absent
 * names, so a null property is not also reported as missing. It then throws all collected messages
 * together, or builds the Issue with its primary constructor. No property has a default, so unlike
 * the meta adapter there is no bitmask or reflection.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateReconciliationSurveyV2_MetaReconciliationSurveyV2_IssueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue>() {
    /**
     * selectName returns the position in this list, 0 for type through 6 for submit_label, and the
     * when branches in fromJson match those numbers.
     */
    val options = JsonReader.Options.of(
        "type",
        "title",
        "item_sections",
        "question_title",
        "question_subtitle",
        "responses",
        "submit_label"
    )

    /**
     * Shared by type, title, question_title and submit_label; its label argument only names it in
     * Moshi's lookup errors.
     */
    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")

    val listOfNullableEAdapter = moshi.adapter<List<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.ItemSection>>(
        Types.newParameterizedType(
            List::class.java,
            OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.ItemSection::class.java
        ),
        emptySet(),
        "itemSections"
    )

    /**
     * Used for question_subtitle, the only value read without a null check, in both directions.
     */
    val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
        "questionSubtitle"
    )

    val responsesAdapter = moshi.adapter<List<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Response>>(
        Types.newParameterizedType(
            List::class.java,
            OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Response::class.java
        ),
        emptySet(),
        "responses"
    )

    override fun fromJson(reader: JsonReader): OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue {
        var type: String? = null
        var title: String? = null
        var itemSections: List<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.ItemSection>? = null
        var questionTitle: String? = null
        var questionSubtitle: String? = null
        var responses: List<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Response>? = null
        var submitLabel: String? = null

        // Collects every unexpected-null and missing-property message so that one exception can
        // report them all.
        var errors: Set<String?> = emptySet()
        // Each flag marks a name seen with an explicit null, so the checks after endObject do not
        // report that property again as missing.
        var _typeMissing = false
        var _titleMissing = false
        var _itemSectionsMissing = false
        var _questionTitleMissing = false
        var _responsesMissing = false
        var _submitLabelMissing = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        errors += Util.unexpectedNull("type", "type", reader).message.orEmpty()
                        _typeMissing = true
                    }
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        errors += Util.unexpectedNull("title", "title", reader).message.orEmpty()
                        _titleMissing = true
                    }
                }

                2 -> {
                    itemSections = listOfNullableEAdapter.fromJson(reader)
                    if (itemSections == null) {
                        errors += Util.unexpectedNull("itemSections", "item_sections", reader).message.orEmpty()
                        _itemSectionsMissing = true
                    }
                }

                3 -> {
                    questionTitle = stringAdapter.fromJson(reader)
                    if (questionTitle == null) {
                        errors += Util.unexpectedNull("questionTitle", "question_title", reader).message.orEmpty()
                        _questionTitleMissing = true
                    }
                }

                4 -> {
                    // No null check: an explicit null and an absent name both leave
                    // questionSubtitle null, which the constructor accepts.
                    questionSubtitle = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    responses = responsesAdapter.fromJson(reader)
                    if (responses == null) {
                        errors += Util.unexpectedNull("responses", "responses", reader).message.orEmpty()
                        _responsesMissing = true
                    }
                }

                6 -> {
                    submitLabel = stringAdapter.fromJson(reader)
                    if (submitLabel == null) {
                        errors += Util.unexpectedNull("submitLabel", "submit_label", reader).message.orEmpty()
                        _submitLabelMissing = true
                    }
                }

                -1 -> {
                    // Unknown names and their values are both consumed, so extra fields in the
                    // input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only safe to assume these attributes are present if we didn't get an unexpected null error.
        if (!_typeMissing && type == null) {
            errors += Util.missingProperty("type", "type", reader).message.orEmpty()
        }
        if (!_titleMissing && title == null) {
            errors += Util.missingProperty("title", "title", reader).message.orEmpty()
        }
        if (!_itemSectionsMissing && itemSections == null) {
            errors += Util.missingProperty("itemSections", "item_sections", reader).message.orEmpty()
        }
        if (!_questionTitleMissing && questionTitle == null) {
            errors += Util.missingProperty("questionTitle", "question_title", reader).message.orEmpty()
        }
        if (!_responsesMissing && responses == null) {
            errors += Util.missingProperty("responses", "responses", reader).message.orEmpty()
        }
        if (!_submitLabelMissing && submitLabel == null) {
            errors += Util.missingProperty("submitLabel", "submit_label", reader).message.orEmpty()
        }

        // Example: {"type":"a","title":null} gives one unexpected-null message for title plus
        // missing messages for item_sections, question_title, responses and submit_label, so one
        // exception carries five lines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }

        // Reaching here means all six required locals are non-null, so none of the !! operators
        // can throw.
        return OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue(
            type = type!!,
            title = title!!,
            itemSections = itemSections!!,
            questionTitle = questionTitle!!,
            questionSubtitle = questionSubtitle,
            responses = responses!!,
            submitLabel = submitLabel!!
        )
    }

    /**
     * A null Issue throws before writing. question_subtitle is still written by name through its
     * own adapter, and the other six reuse the adapters that read them.
     */
    override fun toJson(writer: JsonWriter, value: OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("item_sections")
        listOfNullableEAdapter.toJson(writer, value.itemSections)

        writer.name("question_title")
        stringAdapter.toJson(writer, value.questionTitle)

        writer.name("question_subtitle")
        nullableStringAdapter.toJson(writer, value.questionSubtitle)

        writer.name("responses")
        responsesAdapter.toJson(writer, value.responses)

        writer.name("submit_label")
        stringAdapter.toJson(writer, value.submitLabel)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue)"
    }
}
