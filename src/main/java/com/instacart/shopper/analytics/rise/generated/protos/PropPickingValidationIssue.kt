/*
 * Defines a proto3 message holding two optional text fields that describe a picking validation
 * issue, and reads and writes it with the Wire library. Instances keep their field values plus the
 * raw bytes of any tags they did not recognize. Equality, hashing and copying take those bytes
 * into account. The companion ADAPTER does all wire work: it sizes, encodes forward or in reverse,
 * decodes by tag, and redacts. Because decode keeps unrecognized tags and encode writes them back,
 * a decode followed by an encode preserves them.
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

class PropPickingValidationIssue(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "validationIssueMessage",
        schemaIndex = 0,
    )
    val validation_issue_message: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "quantifyValidationType",
        schemaIndex = 1,
    )
    val quantify_validation_type: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PropPickingValidationIssue, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Kotlin callers cannot see this method because of the HIDDEN deprecation level, and calling
     * it always throws; use copy to derive changed instances.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each parameter defaults to the current value, so naming only one field changes just that
     * field; unknownFields carry over unless a new value is passed.
     */
    fun copy(
        validation_issue_message: String? = this.validation_issue_message,
        quantify_validation_type: String? = this.quantify_validation_type,
        unknownFields: ByteString = this.unknownFields,
    ): PropPickingValidationIssue = PropPickingValidationIssue(validation_issue_message,
            quantify_validation_type, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PropPickingValidationIssue) return false
        // Unknown bytes take part in equality, so two messages with the same known fields but
        // different unrecognized tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (validation_issue_message != other.validation_issue_message) return false
        if (quantify_validation_type != other.quantify_validation_type) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // hash that really works out to 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding; with both fields null, a cached result is
            // the unknownFields hash times 1369.
            result = result * 37 + (validation_issue_message?.hashCode() ?: 0)
            result = result * 37 + (quantify_validation_type?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out entirely, so a message with both fields null prints as
     * PropPickingValidationIssue{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (validation_issue_message != null) result +=
                """validation_issue_message=$validation_issue_message"""
        if (quantify_validation_type != null) result +=
                """quantify_validation_type=$quantify_validation_type"""
        return result.joinToString(prefix = "PropPickingValidationIssue{", separator = ", ",
                postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * LENGTH_DELIMITED matches how a nested message is framed; the type URL and proto path
         * identify the schema this adapter serves.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PropPickingValidationIssue> = object :
                ProtoAdapter<PropPickingValidationIssue>(
            FieldEncoding.LENGTH_DELIMITED, 
            PropPickingValidationIssue::class, 
            "type.googleapis.com/instacart.events.emission.fulfillment.v1.PropPickingValidationIssue", 
            Syntax.PROTO_3, 
            null, 
            "instacart/events/emission/fulfillment/v1/prop_picking_validation_issue.proto"
        ) {
            override fun encodedSize(`value`: PropPickingValidationIssue): Int {
                // Starts from the unknown bytes' size because both encode methods write those
                // bytes verbatim.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.validation_issue_message)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.quantify_validation_type)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: PropPickingValidationIssue) {
                // Fields go out in ascending tag order, followed by the unrecognized bytes.
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.validation_issue_message)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.quantify_validation_type)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: PropPickingValidationIssue) {
                // The reverse writer builds output from the end backward, so the steps run in the
                // opposite order to the forward encode and yield the same byte layout.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.quantify_validation_type)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.validation_issue_message)
            }

            override fun decode(reader: ProtoReader): PropPickingValidationIssue {
                var validation_issue_message: String? = null
                var quantify_validation_type: String? = null
                // The lambda runs once per tag until the message ends. If a tag repeats, the later
                // value overwrites the earlier one. Tags other than 1 and 2 are skipped by
                // readUnknownField and returned as unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> validation_issue_message = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> quantify_validation_type = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PropPickingValidationIssue(
                    validation_issue_message = validation_issue_message,
                    quantify_validation_type = quantify_validation_type,
                    unknownFields = unknownFields
                )
            }

            // Null fields stay null, non-null ones pass through the STRING_VALUE redactor, and all
            // unknown bytes are dropped.
            override fun redact(`value`: PropPickingValidationIssue): PropPickingValidationIssue = value.copy(
                validation_issue_message = value.validation_issue_message?.let(ProtoAdapter.STRING_VALUE::redact),
                quantify_validation_type = value.quantify_validation_type?.let(ProtoAdapter.STRING_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
