/*
 * Defines a proto3 message for one option in a preference picker: a title and two flags. The flags
 * use BoolValue wrappers, so null (absent) stays distinct from false. Instances carry their fields
 * plus the raw bytes of unrecognized tags, and equality, hashing and copying include those bytes.
 * The companion ADAPTER performs every wire step: size, forward and reverse encode, tag-driven
 * decode and redaction. Decode keeps unknown tags and encode re-emits them, so they survive a
 * round trip.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class PropPreferencePickerOption(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "preferenceOptionTitle",
        schemaIndex = 0,
    )
    val preference_option_title: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
        jsonName = "isUserPreference",
        schemaIndex = 1,
    )
    val is_user_preference: Boolean? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
        jsonName = "isPreferenceOptionSelected",
        schemaIndex = 2,
    )
    val is_preference_option_selected: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PropPreferencePickerOption, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin by the deprecation level and always throws; derive new instances through
     * copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Parameters default to this instance's values, so copy(is_preference_option_selected = true)
     * changes only that flag and keeps the title, the other flag and the unknown bytes.
     */
    fun copy(
        preference_option_title: String? = this.preference_option_title,
        is_user_preference: Boolean? = this.is_user_preference,
        is_preference_option_selected: Boolean? = this.is_preference_option_selected,
        unknownFields: ByteString = this.unknownFields,
    ): PropPreferencePickerOption = PropPreferencePickerOption(preference_option_title,
            is_user_preference, is_preference_option_selected, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PropPreferencePickerOption) return false
        // Unrecognized bytes count toward equality. A false flag and a null flag also differ,
        // because the fields are nullable Booleans.
        if (unknownFields != other.unknownFields) return false
        if (preference_option_title != other.preference_option_title) return false
        if (is_user_preference != other.is_user_preference) return false
        if (is_preference_option_selected != other.is_preference_option_selected) return false
        return true
    }

    override fun hashCode(): Int {
        // Caches the hash in the inherited hashCode field; 0 marks it as not computed, so a hash
        // that truly equals 0 is recomputed each time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field folds in as result * 37 plus its hash, with 0 for null; with all three
            // fields null, the result is the unknownFields hash times 50653.
            result = result * 37 + (preference_option_title?.hashCode() ?: 0)
            result = result * 37 + (is_user_preference?.hashCode() ?: 0)
            result = result * 37 + (is_preference_option_selected?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are printed, so a title-only option reads
     * PropPreferencePickerOption{preference_option_title=...}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (preference_option_title != null) result +=
                """preference_option_title=$preference_option_title"""
        // A flag holding false is still printed, since only null is skipped.
        if (is_user_preference != null) result += """is_user_preference=$is_user_preference"""
        if (is_preference_option_selected != null) result +=
                """is_preference_option_selected=$is_preference_option_selected"""
        return result.joinToString(prefix = "PropPreferencePickerOption{", separator = ", ",
                postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * LENGTH_DELIMITED is the framing used when this message is nested; the URL and proto path
         * name the schema it belongs to.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PropPreferencePickerOption> = object :
                ProtoAdapter<PropPreferencePickerOption>(
            FieldEncoding.LENGTH_DELIMITED, 
            PropPreferencePickerOption::class, 
            "type.googleapis.com/instacart.events.emission.fulfillment.v1.PropPreferencePickerOption", 
            Syntax.PROTO_3, 
            null, 
            "instacart/events/emission/fulfillment/v1/prop_preference_picker_option.proto"
        ) {
            override fun encodedSize(`value`: PropPreferencePickerOption): Int {
                // Counts the unknown bytes first, because both encoders append them unchanged.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1,
                        value.preference_option_title)
                // The flags are sized with the BoolValue wrapper adapter, matching the adapter
                // named in their WireField annotations; encode and decode must use the same
                // adapters.
                size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(2, value.is_user_preference)
                size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(3,
                        value.is_preference_option_selected)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: PropPreferencePickerOption) {
                // Writes tags 1, 2 and 3 in ascending order, then the unknown bytes.
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.preference_option_title)
                ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 2, value.is_user_preference)
                ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 3, value.is_preference_option_selected)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: PropPreferencePickerOption) {
                // The reverse writer fills its buffer from the end, so unknown bytes come first
                // here and tags run 3, 2, 1; the result matches the forward encode.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 3,
                        value.is_preference_option_selected)
                ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 2, value.is_user_preference)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.preference_option_title)
            }

            override fun decode(reader: ProtoReader): PropPreferencePickerOption {
                var preference_option_title: String? = null
                var is_user_preference: Boolean? = null
                var is_preference_option_selected: Boolean? = null
                // Runs once per tag until the message is consumed. A repeated tag overwrites the
                // earlier value. Any tag other than 1 to 3 is consumed by readUnknownField and
                // collected into the returned unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> preference_option_title = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> is_user_preference = ProtoAdapter.BOOL_VALUE.decode(reader)
                        3 -> is_preference_option_selected = ProtoAdapter.BOOL_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields never seen in the input stay null, so a missing flag decodes as null
                // rather than false.
                return PropPreferencePickerOption(
                    preference_option_title = preference_option_title,
                    is_user_preference = is_user_preference,
                    is_preference_option_selected = is_preference_option_selected,
                    unknownFields = unknownFields
                )
            }

            // Each non-null field goes through its own adapter's redactor, nulls stay null, and
            // unknown bytes are discarded.
            override fun redact(`value`: PropPreferencePickerOption): PropPreferencePickerOption = value.copy(
                preference_option_title = value.preference_option_title?.let(ProtoAdapter.STRING_VALUE::redact),
                is_user_preference = value.is_user_preference?.let(ProtoAdapter.BOOL_VALUE::redact),
                is_preference_option_selected = value.is_preference_option_selected?.let(ProtoAdapter.BOOL_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
