/*
 * Converts OmegaStateDeliveryFeedback.FeedBackOptions to and from a snake_case JSON object that
 * holds an id, a question type, display texts, an optional choice list and an optional flag.
 * fromJson matches each key against a fixed options table, reads its value with the adapter for
 * its type, and records in a bit mask which of the five optional keys were seen. The keys id,
 * question_type and display_text are required and must be non-null. Errors for null or absent
 * required keys go into a set that is thrown as one JsonDataException after the whole object has
 * been consumed. toJson writes all eight keys back under the same names.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class OmegaStateDeliveryFeedback_FeedBackOptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateDeliveryFeedback.FeedBackOptions>() {
    /**
     * The index of each name here is the value selectName returns, matched one-to-one by the when
     * branches; the JSON names are snake_case while the Kotlin properties are camelCase.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "question_type",
            "display_text", "sub_display_text", "placeholder_text", "single_choice_options",
            "activates_block_customer_flow", "description_text")

    /**
     * This adapter is shared by id and display_text, both of which must be non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val questionTypeAdapter: JsonAdapter<OmegaStateDeliveryFeedback.QuestionType> =
            moshi.adapter(OmegaStateDeliveryFeedback.QuestionType::class.java, emptySet(),
            "questionType")

    /**
     * This adapter serves the three optional text keys, where a JSON null is an accepted value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "subDisplayText")

    private val nullableListOfNullableEAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "singleChoiceOptions")

    /**
     * The boxed Boolean class lets this adapter return null for a JSON null instead of needing a
     * primitive value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "activatesBlockCustomerFlow")

    override fun fromJson(reader: JsonReader): OmegaStateDeliveryFeedback.FeedBackOptions {
        var missing: Set<String?> = emptySet()
        reader.beginObject()
        // Bits 3 to 7 track the optional keys from sub_display_text through description_text. Bits
        // 0 to 2 stay set because the required keys are checked by the wasNull flags and the
        // missing-property checks instead.
        var _mask0 = -1
        // Each flag becomes true only when its key was present with an explicit null, so the check
        // after the loop does not add a second, missing-property message for the same key.
        var idWasNull = false
        var questionTypeWasNull = false
        var displayTextWasNull = false
        var id: String? = null
        var questionType: OmegaStateDeliveryFeedback.QuestionType? = null
        var displayText: String? = null
        var subDisplayText: String? = null
        var placeholderText: String? = null
        var singleChoiceOptions: List<String>? = null
        var activatesBlockCustomerFlow: Boolean? = null
        var descriptionText: String? = null
        while (reader.hasNext()) {
            // An unknown key has its name and value skipped together, so extra fields in the input
            // do not stop parsing.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    if (id == null) {
                        missing = missing + Util.unexpectedNull("id", "id", reader).message
                        idWasNull = true
                    }
                }
                1 -> {
                    questionType = this.questionTypeAdapter.fromJson(reader)
                    if (questionType == null) {
                        missing = missing + Util.unexpectedNull("questionType", "question_type",
                                reader).message
                        questionTypeWasNull = true
                    }
                }
                2 -> {
                    // display_text reuses the non-null string adapter, so unlike the other texts
                    // it may not be null.
                    displayText = this.stringAdapter.fromJson(reader)
                    if (displayText == null) {
                        missing = missing + Util.unexpectedNull("displayText", "display_text",
                                reader).message
                        displayTextWasNull = true
                    }
                }
                3 -> {
                    subDisplayText = this.nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, which marks the key as
                    // present; a present null and an absent key give the same result here because
                    // both yield null.
                    _mask0 = _mask0 and (1 shl 3).inv()
                }
                4 -> {
                    placeholderText = this.nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (1 shl 4).inv()
                }
                5 -> {
                    singleChoiceOptions = this.nullableListOfNullableEAdapter.fromJson(reader)
                    _mask0 = _mask0 and (1 shl 5).inv()
                }
                6 -> {
                    activatesBlockCustomerFlow = this.nullableBooleanAdapter.fromJson(reader)
                    _mask0 = _mask0 and (1 shl 6).inv()
                }
                7 -> {
                    descriptionText = this.nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (1 shl 7).inv()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so the order of keys in the JSON does not matter.
        if (!idWasNull && id == null) {
            missing = missing + Util.missingProperty("id", "id", reader).message
        }
        if (!questionTypeWasNull && questionType == null) {
            missing = missing + Util.missingProperty("questionType", "question_type",
                    reader).message
        }
        if (!displayTextWasNull && displayText == null) {
            missing = missing + Util.missingProperty("displayText", "display_text",
                    reader).message
        }
        // For example, an object that lacks both id and display_text throws one exception whose
        // message has two lines, one per property.
        if (missing.isNotEmpty()) {
            throw JsonDataException(missing.joinToString("\n"))
        }
        // 0xFFFFFF07 is -1 with bits 3 through 7 cleared, meaning all five optional keys were
        // read. The !! calls cannot fail because any null required value already threw above.
        if (_mask0 == 0xFFFFFF07.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OmegaStateDeliveryFeedback.FeedBackOptions(
                    id!!,
                    questionType!!,
                    displayText!!,
                    subDisplayText,
                    placeholderText,
                    singleChoiceOptions,
                    activatesBlockCustomerFlow,
                    descriptionText
            )
        } else {
            // Absent parameters take their default values
            return OmegaStateDeliveryFeedback.FeedBackOptions(
                    id!!,
                    questionType!!,
                    displayText!!,
                    if ((_mask0 and (1 shl 3)) != 0) null else subDisplayText,
                    if ((_mask0 and (1 shl 4)) != 0) null else placeholderText,
                    if ((_mask0 and (1 shl 5)) != 0) null else singleChoiceOptions,
                    if ((_mask0 and (1 shl 6)) != 0) null else activatesBlockCustomerFlow,
                    if ((_mask0 and (1 shl 7)) != 0) null else descriptionText
            )
        }
    }

    /**
     * Writing a null object throws; wrap the adapter with nullSafe() to allow null.
     */
    override fun toJson(writer: JsonWriter, value: OmegaStateDeliveryFeedback.FeedBackOptions?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options, each through the adapter used to read
        // it, so output read back by fromJson selects the same branches.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)

        writer.name("question_type")
        this.questionTypeAdapter.toJson(writer, value.questionType)

        writer.name("display_text")
        this.stringAdapter.toJson(writer, value.displayText)

        writer.name("sub_display_text")
        this.nullableStringAdapter.toJson(writer, value.subDisplayText)

        writer.name("placeholder_text")
        this.nullableStringAdapter.toJson(writer, value.placeholderText)

        writer.name("single_choice_options")
        this.nullableListOfNullableEAdapter.toJson(writer, value.singleChoiceOptions)

        writer.name("activates_block_customer_flow")
        this.nullableBooleanAdapter.toJson(writer, value.activatesBlockCustomerFlow)

        writer.name("description_text")
        this.nullableStringAdapter.toJson(writer, value.descriptionText)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OmegaStateDeliveryFeedback.FeedBackOptions)"
    }
}
