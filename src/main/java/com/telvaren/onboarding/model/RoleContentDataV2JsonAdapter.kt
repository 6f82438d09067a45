/*
 * Converts a JSON object into RoleContentDataV2 and back for Moshi. fromJson walks the object's
 * keys once, matches each against options by index and keeps the values in locals. It collects
 * every problem with the two required fields, title and requirements, into one set, then throws a
 * single JsonDataException. Each optional field clears a bit in mask0 when its key is seen, and
 * the constructor call uses those bits to choose between the value read and null. The role is not
 * in the JSON: fromJson always sets it to RoleType.FSS, and toJson never writes it.
 */
package com.telvaren.onboarding.model

import com.telvaren.onboarding.ui.roleSelection.RoleType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RoleContentDataV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoleContentDataV2>() {
    /**
     * selectName returns the position in this list, and the when branches in fromJson rely on that
     * position, so adding or reordering a name means renumbering those branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "callout", "image_url", "tab_title", "waitlist_content", "requirements", "button",
        "privacy_option"
    )

    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "title"
    )

    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
            "callout"
        )

    val nullableRoleContentDataItemAdapter: JsonAdapter<RoleContentDataItem?> =
        moshi.adapter(RoleContentDataItem::class.java, emptySet(),
            "waitlistContent"
        )

    /**
     * This adapter decodes the requirements array, and each element goes through whatever adapter
     * Moshi supplies for RoleContentDataItem.
     */
    val listOfNullableEAdapter: JsonAdapter<List<RoleContentDataItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RoleContentDataItem::class.java),
            emptySet(), "requirements")

    val nullableButtonDataAdapter: JsonAdapter<ButtonData?> =
        moshi.adapter(ButtonData::class.java, emptySet(),
            "button"
        )

    override fun toString(): String = "GeneratedJsonAdapter(RoleContentDataV2)"

    override fun fromJson(reader: JsonReader): RoleContentDataV2 {
        // Holds one message per problem; because it is a set, identical messages appear only once
        // in the thrown exception.
        var localResult: Set<String?> = emptySet()
        var title: String? = null
        var callout: String? = null
        var imageUrl: String? = null
        var tabTitle: String? = null
        var waitlistContent: RoleContentDataItem? = null
        var requirements: List<RoleContentDataItem>? = null
        var button: ButtonData? = null
        var privacyOption: String? = null
        // A bit is cleared for each optional property that was read
        var mask0 = -1
        // These flags record an explicit JSON null, so the missing-property checks after the loop
        // do not report the same field a second time.
        var titleWasNull = false
        var requirementsWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        // The error is collected rather than thrown, so a null title and a missing
                        // requirements are reported together in one exception.
                        localResult = localResult + Util.unexpectedNull("title", "title", reader).message
                        titleWasNull = true
                    } else {
                        title = result
                    }
                }
                1 -> {
                    callout = nullableStringAdapter.fromJson(reader)
                    // Each optional key clears bit 1 shl its option index: callout 0x2, imageUrl
                    // 0x4, tabTitle 0x8, waitlistContent 0x10, button 0x40, privacyOption 0x80.
                    // Starting from -1, this AND leaves 0xFFFFFFFD. A JSON null still clears the
                    // bit. Bits 0x1 and 0x20 belong to the required fields and are never cleared.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    tabTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    waitlistContent = nullableRoleContentDataItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        localResult = localResult +
                                Util.unexpectedNull("requirements", "requirements", reader).message
                        requirementsWasNull = true
                    } else {
                        requirements = result
                    }
                }
                6 -> {
                    button = nullableButtonDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    privacyOption = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so the reader is
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that never appeared is reported as missing, unless it was already
        // reported as an explicit null inside the loop.
        if (!titleWasNull && title == null) {
            localResult = localResult + Util.missingProperty("title", "title", reader).message
        }
        if (!requirementsWasNull && requirements == null) {
            localResult = localResult + Util.missingProperty("requirements", "requirements", reader).message
        }
        // For example, an object with neither title nor requirements yields two messages, joined
        // by a newline, in one exception.
        if (localResult.isNotEmpty()) {
            throw JsonDataException(localResult.joinToString(separator = "\n"))
        }
        // Reaching this point means title and requirements are non-null, so the !! operators
        // cannot throw. An optional field whose bit is still set was absent and gets null. For
        // example, if only callout was read, mask0 is 0xFFFFFFFD, so callout keeps its value and
        // the other optional fields get null.
        return RoleContentDataV2(
            title!!,
            if ((mask0 and 0x2) != 0) null else callout,
            if ((mask0 and 0x4) != 0) null else imageUrl,
            if ((mask0 and 0x8) != 0) null else tabTitle,
            if ((mask0 and 0x10) != 0) null else waitlistContent,
            requirements!!,
            if ((mask0 and 0x40) != 0) null else button,
            if ((mask0 and 0x80) != 0) null else privacyOption,
            RoleType.FSS
        )
    }

    override fun toJson(writer: JsonWriter, value: RoleContentDataV2?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null; callers that need null
            // must wrap this adapter with nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        // All eight keys are written in a fixed order. Null optional values go to the writer,
        // whose serializeNulls setting decides whether they appear. Because role is omitted,
        // reading this JSON back sets it to FSS.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("callout")
        nullableStringAdapter.toJson(writer, value.callout)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("tab_title")
        nullableStringAdapter.toJson(writer, value.tabTitle)
        writer.name("waitlist_content")
        nullableRoleContentDataItemAdapter.toJson(writer, value.waitlistContent)
        writer.name("requirements")
        listOfNullableEAdapter.toJson(writer, value.requirements)
        writer.name("button")
        nullableButtonDataAdapter.toJson(writer, value.button)
        writer.name("privacy_option")
        nullableStringAdapter.toJson(writer, value.privacyOption)
        writer.endObject()
    }
}
