/*
 * Holds a proto3 message that pairs a milestone id string with an optional Eyebrow, together with
 * the Wire ProtoAdapter that sizes, writes, reads and redacts it. Instances are immutable, so
 * changes go through copy. The adapter skips each field at its default value (an empty id or a
 * null eyebrow). Decoding collects unrecognized tags into unknownFields, and encoding writes them
 * back unchanged. equals and hashCode include unknownFields, but toString does not show them.
 */
package instacart.fulfillment.public_apis.work_details.eyebrow_milestone.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.shared.design.v1.Eyebrow

import okio.ByteString

/**
 * milestone_id is never null and defaults to the empty string. Because of OMIT_IDENTITY, an empty
 * id is treated as absent on the wire, so it cannot be told apart from a missing id after
 * decoding.
 */
class EyebrowMilestone(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "milestoneId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val milestone_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.Eyebrow#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val eyebrow: Eyebrow? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EyebrowMilestone, Nothing>(ADAPTER, unknownFields) {

    /**
     * This always throws, so new values must come from the constructor or from copy.
     */
    @Deprecated(message = "Builders are not available in this build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        milestone_id: String = this.milestone_id,
        eyebrow: Eyebrow? = this.eyebrow,
        unknownFields: ByteString = this.unknownFields,
    ): EyebrowMilestone = EyebrowMilestone(milestone_id, eyebrow, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EyebrowMilestone) return false
        if (unknownFields != other.unknownFields) return false
        if (milestone_id != other.milestone_id) return false
        if (eyebrow != other.eyebrow) return false
        return true
    }

    /**
     * The hash is cached in the superclass field, and 0 means "not yet computed", so a message
     * whose hash really works out to 0 is recomputed on every call. The seed is the unknownFields
     * hash, and each field is folded in with result * 37 + fieldHash, where a null eyebrow counts
     * as 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + milestone_id.hashCode()
            result = result * 37 + (eyebrow?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The id is always listed, even when it is empty, while a null eyebrow is left out, for
        // example EyebrowMilestone{milestone_id=}.
        result += """milestone_id=${sanitize(milestone_id)}"""
        if (eyebrow != null) result += """eyebrow=$eyebrow"""
        return result.joinToString(prefix = "EyebrowMilestone{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EyebrowMilestone> = object : ProtoAdapter<EyebrowMilestone>(
            FieldEncoding.LENGTH_DELIMITED, 
            EyebrowMilestone::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.work_details.eyebrow_milestone.v1.EyebrowMilestone", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/work_details/eyebrow_milestone/v1/eyebrow_milestone.proto"
        ) {
            override fun encodedSize(value: EyebrowMilestone): Int {
                var size = value.unknownFields.size
                // This must agree byte for byte with encode. For example, milestone_id "ab" adds
                // one tag byte, one length byte and two data bytes, which is 4 bytes in total.
                if (value.milestone_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.milestone_id)
                if (value.eyebrow != null) size += Eyebrow.ADAPTER.encodedSizeWithTag(2, value.eyebrow)
                return size
            }

            override fun encode(writer: ProtoWriter, value: EyebrowMilestone) {
                if (value.milestone_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.milestone_id)
                if (value.eyebrow != null) Eyebrow.ADAPTER.encodeWithTag(writer, 2, value.eyebrow)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end of the output, so it emits fields in the
            // opposite order to the forward encode. The final bytes then read as id, eyebrow,
            // unknown bytes, exactly as the forward writer produces them.
            override fun encode(writer: ReverseProtoWriter, value: EyebrowMilestone) {
                writer.writeBytes(value.unknownFields)
                if (value.eyebrow != null) Eyebrow.ADAPTER.encodeWithTag(writer, 2, value.eyebrow)
                if (value.milestone_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.milestone_id)
            }

            // If a tag repeats, the last value read replaces the earlier one. A second eyebrow
            // replaces the first one and is not merged into it.
            override fun decode(reader: ProtoReader): EyebrowMilestone {
                var milestone_id: String = ""
                var eyebrow: Eyebrow? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> milestone_id = ProtoAdapter.STRING.decode(reader)
                        2 -> eyebrow = Eyebrow.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EyebrowMilestone(
                    milestone_id = milestone_id,
                    eyebrow = eyebrow,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps milestone_id as is, passes the eyebrow through its own adapter's
            // redact, and discards the unknown bytes.
            override fun redact(value: EyebrowMilestone): EyebrowMilestone = value.copy(
                eyebrow = value.eyebrow?.let(Eyebrow.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )

        }

        private const val serialVersionUID: Long = 0L
    }
}
