/*
 * Converts HealthCareSubsidyEvidenceListResponse to and from JSON, mapping each snake_case key to
 * its property through one Moshi adapter per property type. Reading walks the object once and
 * keeps the latest value per key. It collects every null or missing-property problem into a set
 * instead of stopping at the first. Once the object closes, those messages are joined into one
 * JsonDataException; otherwise the response is built with defaults filled in. Writing emits all
 * six keys in a fixed order.
 */
package com.instacart.shopper.health_care_subsidy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class HealthCareSubsidyEvidenceListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HealthCareSubsidyEvidenceListResponse>() {
    /**
     * Key order here fixes the indexes that selectName returns in fromJson, from 0 for title to 5
     * for primary_action, so reordering it means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "info", "description",
            "help_article_url", "evidence_type_list", "primary_action")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "helpArticleUrl")

    /**
     * Decodes the JSON array as List<EvidenceType>; a null result is reported as an error in
     * fromJson rather than accepted.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<EvidenceType>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, EvidenceType::class.java), emptySet(),
            "evidenceTypeList")

    private val nullablePrimaryActionAdapter: JsonAdapter<PrimaryAction?> =
            moshi.adapter(PrimaryAction::class.java, emptySet(), "primaryAction")

    /**
     * Example: {"title":"A","info":null} records an unexpected-null error for info and a
     * missing-property error for description, then throws one exception whose message holds both
     * lines.
     */
    override fun fromJson(reader: JsonReader): HealthCareSubsidyEvidenceListResponse {
        var title: String? = null
        var info: String? = null
        var description: String? = null
        var helpArticleUrl: String? = null
        var evidenceTypeList: List<EvidenceType>? = null
        var primaryAction: PrimaryAction? = null
        // Set when an explicit null was already reported for the property
        var titleIsSet = false
        var infoIsSet = false
        var descriptionIsSet = false
        // A set, so identical messages collapse; an entry is never removed, so a later non-null
        // value for the same key does not clear an earlier null error.
        var errors: Set<String> = setOf()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        titleIsSet = true
                        errors = errors.plus(Util.unexpectedNull("title", "title", reader).message.orEmpty())
                    }
                }
                1 -> {
                    info = stringAdapter.fromJson(reader)
                    if (info == null) {
                        infoIsSet = true
                        errors = errors.plus(Util.unexpectedNull("info", "info", reader).message.orEmpty())
                    }
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        descriptionIsSet = true
                        errors = errors.plus(Util.unexpectedNull("description", "description", reader).message.orEmpty())
                    }
                }
                // help_article_url and primary_action (branch 5) accept null or absence without
                // recording any error.
                3 -> helpArticleUrl = nullableStringAdapter.fromJson(reader)
                4 -> {
                    evidenceTypeList = listOfNullableEAdapter.fromJson(reader)
                    // An explicit null is an error here, but an absent key is not, because the
                    // constructor call below substitutes an empty list.
                    if (evidenceTypeList == null) {
                        errors = errors.plus(Util.unexpectedNull("evidenceTypeList",
                                "evidence_type_list", reader).message.orEmpty())
                    }
                }
                5 -> primaryAction = nullablePrimaryActionAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options give -1; skipping both the name and the value keeps the
                    // reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The IsSet flags stop a key that was present as null from also being reported as missing.
        if (!titleIsSet && title == null) {
            errors = errors.plus(Util.missingProperty("title", "title", reader).message.orEmpty())
        }
        if (!infoIsSet && info == null) {
            errors = errors.plus(Util.missingProperty("info", "info", reader).message.orEmpty()) }
        if (!descriptionIsSet && description == null) {
            errors = errors.plus(Util.missingProperty("description", "description", reader).message.orEmpty())
        }
        val collectedErrors = errors.takeIf(kotlin.collections.Set<String>::isNotEmpty)?.toMutableSet()
        if (collectedErrors != null) {
            throw JsonDataException(collectedErrors.joinToString(separator = "\n"))
        } else {
            // The !! calls cannot fail here, since any null required string left an entry in
            // errors.
            return HealthCareSubsidyEvidenceListResponse(title = title!!, info = info!!, description =
            description!!, helpArticleUrl = helpArticleUrl, evidenceTypeList = evidenceTypeList ?:
            emptyList(), primaryAction = primaryAction)
        }
    }

    override fun toJson(writer: JsonWriter, value: HealthCareSubsidyEvidenceListResponse?) {
        // A null value is rejected with an exception; callers that need null support must wrap the
        // adapter with nullSafe().
        val value_ = value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("info")
        stringAdapter.toJson(writer, value_.info)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("help_article_url")
        nullableStringAdapter.toJson(writer, value_.helpArticleUrl)
        writer.name("evidence_type_list")
        listOfNullableEAdapter.toJson(writer, value_.evidenceTypeList)
        writer.name("primary_action")
        nullablePrimaryActionAdapter.toJson(writer, value_.primaryAction)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HealthCareSubsidyEvidenceListResponse)"
    }
}
