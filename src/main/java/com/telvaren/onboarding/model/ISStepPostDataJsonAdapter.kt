/*
 * Reads and writes ISStepPostData as a flat JSON object of fourteen optional keys. fromJson
 * resolves each key to an index through one Options table and decodes its value with one of four
 * shared adapters chosen by field type. It skips keys it does not know. No key is required and any
 * can be null, so an absent key and a null both leave the field null. toJson writes all fourteen
 * names in the same fixed order used by the table.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ISStepPostDataJsonAdapter(moshi: Moshi) : JsonAdapter<ISStepPostData>() {
    /**
     * Each name's position is the index matched in fromJson, from 0 for go_back to 13 for card_id;
     * inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("go_back", "completed",
        "meets_requirements", "car_available", "role",
        "action", "skip", "provisioning_available",
        "selected_stores", "request_id",
        "validation_code", "identity_verification_report_id", "status",
        "card_id")
    /**
     * Uses the boxed Boolean type, so a JSON null decodes to null instead of failing; the six
     * boolean fields share this one adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "goBack")
    /**
     * Shared by the six string fields: role, action, request_id, validation_code, status and
     * card_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "role")
    private val nullableListOfNullableEAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "selectedStores")
    /**
     * Uses a boxed Long, so a report id beyond the Int range is kept whole, and a JSON null gives
     * null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "identifyVerificationReportId")

    override fun fromJson(reader: JsonReader): ISStepPostData {
        var goBack: Boolean? = null
        var completed: Boolean? = null
        var meetsRequirements: Boolean? = null
        var carAvailable: Boolean? = null
        var role: String? = null
        var action: String? = null
        var skip: Boolean? = null
        var provisioningAvailable: Boolean? = null
        var selectedStores: List<Int>? = null
        var requestId: String? = null
        var validationCode: String? = null
        var identifyVerificationReportId: Long? = null
        var status: String? = null
        var cardId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each matched key overwrites its local, so for a repeated key the last value wins; a
            // later null clears an earlier value.
            when (reader.selectName(options)) {
                0 -> goBack = nullableBooleanAdapter.fromJson(reader)
                1 -> completed = nullableBooleanAdapter.fromJson(reader)
                2 -> meetsRequirements = nullableBooleanAdapter.fromJson(reader)
                3 -> carAvailable = nullableBooleanAdapter.fromJson(reader)
                4 -> role = nullableStringAdapter.fromJson(reader)
                5 -> action = nullableStringAdapter.fromJson(reader)
                6 -> skip = nullableBooleanAdapter.fromJson(reader)
                7 -> provisioningAvailable = nullableBooleanAdapter.fromJson(reader)
                8 -> selectedStores = nullableListOfNullableEAdapter.fromJson(reader)
                9 -> requestId = nullableStringAdapter.fromJson(reader)
                10 -> validationCode = nullableStringAdapter.fromJson(reader)
                11 -> identifyVerificationReportId = nullableLongAdapter.fromJson(reader)
                12 -> status = nullableStringAdapter.fromJson(reader)
                13 -> cardId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before building, so the reader is left past it for any
        // enclosing adapter.
        reader.endObject()
        val arguments = mutableListOf<String?>()
        return if (arguments.isEmpty()) {
            // Every argument is passed explicitly; an absent key arrives as null, which equals
            // each constructor default.
            ISStepPostData(
                goBack = goBack,
                completed = completed,
                meetsRequirements = meetsRequirements,
                carAvailable = carAvailable,
                role = role,
                action = action,
                skip = skip,
                provisioningAvailable = provisioningAvailable,
                selectedStores = selectedStores,
                requestId = requestId,
                validationCode = validationCode,
                identifyVerificationReportId = identifyVerificationReportId,
                status = status,
                cardId = cardId,
            )
        } else {
            throw JsonDataException(arguments.joinToString("\n"))
        }
    }

    override fun toJson(writer: JsonWriter, value: ISStepPostData?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written, but with serializeNulls off JsonWriter drops a name whose value
        // is null, so only set fields appear.
        writer.beginObject()
        writer.name("go_back")
        nullableBooleanAdapter.toJson(writer, value.goBack)
        writer.name("completed")
        nullableBooleanAdapter.toJson(writer, value.completed)
        writer.name("meets_requirements")
        nullableBooleanAdapter.toJson(writer, value.meetsRequirements)
        writer.name("car_available")
        nullableBooleanAdapter.toJson(writer, value.carAvailable)
        writer.name("role")
        nullableStringAdapter.toJson(writer, value.role)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value.action)
        writer.name("skip")
        nullableBooleanAdapter.toJson(writer, value.skip)
        writer.name("provisioning_available")
        nullableBooleanAdapter.toJson(writer, value.provisioningAvailable)
        writer.name("selected_stores")
        nullableListOfNullableEAdapter.toJson(writer, value.selectedStores)
        writer.name("request_id")
        nullableStringAdapter.toJson(writer, value.requestId)
        writer.name("validation_code")
        nullableStringAdapter.toJson(writer, value.validationCode)
        writer.name("identity_verification_report_id")
        nullableLongAdapter.toJson(writer, value.identifyVerificationReportId)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("card_id")
        nullableStringAdapter.toJson(writer, value.cardId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISStepPostData)"
}
