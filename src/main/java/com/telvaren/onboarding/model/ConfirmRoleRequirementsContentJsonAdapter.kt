/*
 * Converts a ConfirmRoleRequirementsContent to and from a JSON object whose keys use snake_case
 * names such as image_url and primary_button. The constructor asks the given Moshi for one
 * delegate adapter per value type, and fromJson and toJson route each field through the matching
 * delegate. Reading gathers every problem it finds into one error set. It throws a single
 * JsonDataException listing them all only after the whole object has been consumed, so a caller
 * sees each bad field at once. Writing emits all seven keys in a fixed order.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfirmRoleRequirementsContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfirmRoleRequirementsContent>() {

    /**
     * Key order here fixes the index that selectName returns: 0 is role and 6 is
     * secondary_inline_action. Reordering these names means renumbering the when branches in
     * fromJson to match.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "role",
        "image_url",
        "banner",
        "requirements",
        "disclaimers",
        "primary_button",
        "secondary_inline_action"
    )

    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "role"
    )

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "imageUrl"
    )

    val nullableBannerAdapter: JsonAdapter<Banner?> = moshi.adapter(
        Banner::class.java,
        emptySet(),
        "banner"
    )

    val listOfNullableEAdapter: JsonAdapter<List<RoleRequirements>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            RoleRequirements::class.java
        ),
        emptySet(),
        "requirements"
    )

    val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ),
        emptySet(),
        "disclaimers"
    )

    /**
     * One ButtonData delegate serves both primary_button and secondary_inline_action, in reading
     * and in writing, because the two fields share a type.
     */
    val buttonDataAdapter : JsonAdapter<ButtonData> = moshi.adapter(
        ButtonData::class.java,
        emptySet(),
        "primaryButton"
    )

    override fun fromJson(reader: JsonReader): ConfirmRoleRequirementsContent {
        // A Set, so an identical message added twice is kept once. The messages are joined by
        // newlines into the single exception thrown after parsing.
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var role: String? = null
        // The UnexpectedNull flags record that a key was present with an explicit null, which has
        // already added an error. The missing-property checks after the loop read them so that one
        // field never reports both errors.
        var roleUnexpectedNull: Boolean = false
        var imageUrl: String? = null
        var banner: Banner? = null
        var requirements: List<RoleRequirements>? = null
        var disclaimers: List<String>? = null
        var primaryButton: ButtonData? = null
        var primaryButtonUnexpectedNull: Boolean = false
        var secondaryInlineAction: ButtonData? = null
        var secondaryInlineActionUnexpectedNull: Boolean = false

        while (reader.hasNext()) {
            // selectName returns the option index of the next key, or -1 for a name not in
            // options.
            when (reader.selectName(options)) {
                0 -> {
                    role = stringAdapter.fromJson(reader)

                    if (role == null) {
                        val message = Util.unexpectedNull(
                            "role",
                            "role",
                            reader
                        ).message
                        errors = errors + message
                        roleUnexpectedNull = true
                    }
                }
                1 -> imageUrl = nullableStringAdapter.fromJson(reader)
                2 -> banner = nullableBannerAdapter.fromJson(reader)
                3 -> {
                    requirements = listOfNullableEAdapter.fromJson(reader)

                    // An explicit null list is an error, but an absent requirements key is not. An
                    // absent key leaves requirements null, and the constructor call falls back to
                    // an empty list; disclaimers behaves the same way.
                    if (requirements == null) {
                        val message = Util.unexpectedNull(
                            "requirements",
                            "requirements",
                            reader
                        ).message
                        errors = errors + message
                    }
                }
                4 -> {
                    disclaimers = listOfStringAdapter.fromJson(reader)

                    if (disclaimers == null) {
                        val message = Util.unexpectedNull(
                            "disclaimers",
                            "disclaimers",
                            reader
                        ).message
                        errors = errors + message
                    }
                }
                5 -> {
                    primaryButton = buttonDataAdapter.fromJson(reader)

                    if (primaryButton == null) {
                        val message = Util.unexpectedNull(
                            "primaryButton",
                            "primary_button",
                            reader
                        ).message
                        errors = errors + message
                        primaryButtonUnexpectedNull = true
                    }
                }
                6 -> {
                    secondaryInlineAction = buttonDataAdapter.fromJson(reader)

                    if (secondaryInlineAction == null) {
                        val message = Util.unexpectedNull(
                            "secondaryInlineAction",
                            "secondary_inline_action",
                            reader
                        ).message
                        errors = errors + message
                        secondaryInlineActionUnexpectedNull = true
                    }
                }
                -1 -> {
                    // Unknown keys are consumed name and value both, so the reader stays
                    // positioned at the next key; for example {"extra":{"a":1}} is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only role and the two buttons are required keys here. imageUrl and banner may be absent
        // and stay null, and the two lists default to empty.
        if (!roleUnexpectedNull && role == null) {
            val message = Util.missingProperty(
                "role",
                "role",
                reader
            ).message
            errors = errors + message
        }

        if (!primaryButtonUnexpectedNull && primaryButton == null) {
            val message = Util.missingProperty(
                "primaryButton",
                "primary_button",
                reader
            ).message
            errors = errors + message
        }

        if (!secondaryInlineActionUnexpectedNull && secondaryInlineAction == null) {
            val message = Util.missingProperty(
                "secondaryInlineAction",
                "secondary_inline_action",
                reader
            ).message
            errors = errors + message
        }

        // Throwing here, before construction, is what makes the non-null assertions below hold. By
        // this point a null role or button has always added either an unexpected-null or a
        // missing-property message.
        errors.apply {
            if (isNotEmpty()) {
                throw JsonDataException(
                    joinToString(separator = "\n")
                )
            }
        }

        return ConfirmRoleRequirementsContent(
            role = role!!,
            imageUrl = imageUrl,
            banner = banner,
            requirements = requirements ?: emptyList(),
            disclaimers = disclaimers ?: emptyList(),
            primaryButton = primaryButton!!,
            secondaryInlineAction = secondaryInlineAction!!
        )
    }

    /**
     * Every key is written, and even a null imageUrl or banner is handed to its delegate instead
     * of being left out here.
     */
    override fun toJson(writer: JsonWriter, value: ConfirmRoleRequirementsContent?) {
        // A null top-level value is refused instead of being written.
        if (value == null) throw KotlinNullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("role")
        stringAdapter.toJson(writer, value.role)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("banner")
        nullableBannerAdapter.toJson(writer, value.banner)
        writer.name("requirements")
        listOfNullableEAdapter.toJson(writer, value.requirements)
        writer.name("disclaimers")
        listOfStringAdapter.toJson(writer, value.disclaimers)
        writer.name("primary_button")
        buttonDataAdapter.toJson(writer, value.primaryButton)
        writer.name("secondary_inline_action")
        buttonDataAdapter.toJson(writer, value.secondaryInlineAction)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ConfirmRoleRequirementsContent" + ")"
    }

}
