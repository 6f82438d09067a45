/*
 * Holds one optional nested ClubMembership value and converts it to and from proto3 wire bytes
 * through the companion ADAPTER. Decoding walks every tag and fills the field from tag 1. Any
 * other tag is kept as raw unknownFields bytes, which both encode paths write back out, so data
 * this class does not recognize survives a decode-then-encode round trip. equals, hashCode and
 * toString all work from the same two values: the nested message and unknownFields. redact keeps
 * the structure but clears unknownFields and passes the nested message through ClubMembership's
 * own redaction.
 */
package instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.omega.screens.shared.v1.ClubMembership
import okio.ByteString

class ClubMembershipStepData(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.ClubMembership#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "clubMembership",
        schemaIndex = 0,
    )
    val club_membership: ClubMembership? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClubMembershipStepData, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so a new instance can only come from the constructor or copy.
     */
    @Deprecated("Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Builds a new instance and leaves this one unchanged; any argument left out keeps its current
     * value.
     */
    fun copy(
        club_membership: ClubMembership? = this.club_membership,
        unknownFields: ByteString = this.unknownFields,
    ): ClubMembershipStepData = ClubMembershipStepData(club_membership, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClubMembershipStepData) return false
        // unknownFields take part in equality, so two instances with the same club_membership but
        // different preserved bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (club_membership != other.club_membership) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode slot, and 0 means not yet computed; a value
        // whose real hash is 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // A null membership adds 0, so with unknownFields hashing to h the result is h * 37.
        result = result * 37 + (club_membership?.hashCode() ?: 0)
        super.hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null membership is left out, so an empty instance prints as ClubMembershipStepData{}.
        if (club_membership != null) result += """club_membership=$club_membership"""
        return result.joinToString(prefix = "ClubMembershipStepData{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ClubMembershipStepData> = object : ProtoAdapter<ClubMembershipStepData>(
            FieldEncoding.LENGTH_DELIMITED,
            ClubMembershipStepData::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ClubMembershipStepData",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
        ) {
            override fun encodedSize(value: ClubMembershipStepData): Int {
                // unknownFields are counted as raw bytes because both encode paths write them
                // unchanged.
                var size = value.unknownFields.size
                if (value.club_membership != null) size += ClubMembership.ADAPTER.encodedSizeWithTag(1, value.club_membership)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ClubMembershipStepData) {
                if (value.club_membership != null) ClubMembership.ADAPTER.encodeWithTag(writer, 1, value.club_membership)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ClubMembershipStepData) {
                // ReverseProtoWriter fills its output from the end, so writing unknownFields first
                // still places them after field 1, matching the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.club_membership != null) ClubMembership.ADAPTER.encodeWithTag(writer, 1, value.club_membership)
            }

            override fun decode(reader: ProtoReader): ClubMembershipStepData {
                var club_membership: ClubMembership? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Assigns rather than merges, so if tag 1 appears more than once the last
                        // occurrence wins.
                        1 -> club_membership = ClubMembership.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ClubMembershipStepData(
                    club_membership = club_membership,
                    unknownFields = unknownFields
                )
            }

            // The nested value is redacted only when present; a null stays null.
            override fun redact(value: ClubMembershipStepData): ClubMembershipStepData = value.copy(
                club_membership = value.club_membership?.let(ClubMembership.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
