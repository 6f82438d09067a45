/*
 * Reads and writes ISNotificationSetting with Moshi through three delegate adapters looked up once
 * at construction. fromJson accepts keys in any order, skips unknown ones and gathers null or
 * missing values into one JsonDataException, thrown after the object is closed. Only
 * notification_setting_id is checked for absence. An absent description falls back to an empty
 * string and an absent status to null.
 */
package com.instacart.shopper.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ISNotificationSettingJsonAdapter(moshi: Moshi) : JsonAdapter<ISNotificationSetting>() {

    /**
     * Indices 0 to 2 are the case numbers selectName yields in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "notification_setting_id",
        "description",
        "status"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(),
        "notificationSettingId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "description"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "status"
    )

    /**
     * Declared nullable, yet every path either returns a setting or throws.
     */
    override fun fromJson(reader: JsonReader): ISNotificationSetting? {

        var errors: Set<String?> = emptySet()
        var notificationSettingId: Long? = null
        // Set when the id key was present but null, so it is not reported again as missing below.
        var notificationSettingIdInvalid = false
        // Starts non-null, so a payload without description still builds, and the !! below cannot
        // fail because only non-null values replace it.
        var description: String? = ""
        var status: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + unexpectedNull(
                            "notificationSettingId",
                            "notification_setting_id",
                            reader
                        ).message
                        notificationSettingIdInvalid = true
                    } else {
                        notificationSettingId = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // An explicit null is an error even though an absent key is accepted:
                        // {"notification_setting_id":1} builds, but adding "description":null
                        // throws.
                        errors = errors + unexpectedNull("description", "description", reader).message
                    } else {
                        description = value
                    }
                }
                2 -> {
                    // Has no error path; an explicit null and an absent key both leave null.
                    status = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (!notificationSettingIdInvalid && notificationSettingId == null) {
            errors = errors + missingProperty(
                "notificationSettingId",
                "notification_setting_id",
                reader
            ).message
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return ISNotificationSetting(
            notificationSettingId = notificationSettingId!!,
            description = description!!,
            status = status
        )
    }

    /**
     * A null instance throws rather than writing JSON null, while a null status is passed on to
     * the writer.
     */
    override fun toJson(writer: JsonWriter, instance: ISNotificationSetting?) {
        instance ?: throw KotlinNullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("notification_setting_id")
        longAdapter.toJson(writer, instance.notificationSettingId)

        writer.name("description")
        stringAdapter.toJson(writer, instance.description)

        writer.name("status")
        nullableBooleanAdapter.toJson(writer, instance.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ISNotificationSetting").append(')')
    }
}
