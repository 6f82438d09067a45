/*
 * Carries a batch id and an ordered list of work-unit ids, and converts them to and from proto3
 * wire bytes through the companion ADAPTER. encodedSize and both encode paths omit batch_id when
 * it is 0 and write the id list as one packed field under tag 2. Any tag other than 1 or 2 is kept
 * as raw unknownFields and written back after the known fields. decode collects ids into a mutable
 * list, and the constructor turns it into the stored read-only ordered_work_unit_ids. Because
 * equality and hashing cover all three values, list order and the preserved bytes both matter when
 * comparing.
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
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class GetScreenDetailsRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "batchId",
        schemaIndex = 0,
    )
    val batch_id: Long = 0L,
    ordered_work_unit_ids: List<Long> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "orderedWorkUnitIds",
        schemaIndex = 1,
    )
    /**
     * The property is declared in the body, not the constructor, so it stores the immutableCopyOf
     * result instead of the caller's list; the constructor parameter only feeds it.
     */
    val ordered_work_unit_ids: List<Long> = immutableCopyOf("ordered_work_unit_ids", ordered_work_unit_ids)

    @Deprecated("Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        batch_id: Long = this.batch_id,
        ordered_work_unit_ids: List<Long> = this.ordered_work_unit_ids,
        unknownFields: ByteString = this.unknownFields,
    ): GetScreenDetailsRequest = GetScreenDetailsRequest(batch_id, ordered_work_unit_ids, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetScreenDetailsRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (batch_id != other.batch_id) return false
        // List equality depends on order, so [1, 2] and [2, 1] make unequal requests.
        if (ordered_work_unit_ids != other.ordered_work_unit_ids) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Combines as ((u * 37) + b) * 37 + l, where u, b and l are the hashes of unknownFields,
        // batch_id and the list.
        result = result * 37 + batch_id.hashCode()
        result = result * 37 + ordered_work_unit_ids.hashCode()
        super.hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // batch_id is always printed, even at 0, while an empty id list is omitted.
        result += """batch_id=$batch_id"""
        if (ordered_work_unit_ids.isNotEmpty()) result += """ordered_work_unit_ids=$ordered_work_unit_ids"""
        return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object : ProtoAdapter<GetScreenDetailsRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GetScreenDetailsRequest::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.GetScreenDetailsRequest",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
        ) {
            override fun encodedSize(value: GetScreenDetailsRequest): Int {
                var size = value.unknownFields.size
                // A batch_id of 0 writes nothing and is read back as 0, so 0 and unset look the
                // same; for example, 5 costs one tag byte plus one varint byte, 2 bytes in all.
                if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
                // Packed form writes one tag and length, followed by each id as a varint.
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.ordered_work_unit_ids)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetScreenDetailsRequest) {
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.ordered_work_unit_ids)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsRequest) {
                writer.writeBytes(value.unknownFields)
                // Written in reverse field order for the back-to-front writer, so the output bytes
                // come out the same as the forward encode's.
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.ordered_work_unit_ids)
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
            }

            override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
                // Starts at 0 so that a message with no tag 1 decodes to the same value the
                // encoder skipped.
                var batch_id: Long = 0L
                val ordered_work_unit_ids = mutableListOf<Long>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> batch_id = ProtoAdapter.INT64.decode(reader)
                        // Each decoded id is appended in the order it is read, which keeps the
                        // sender's ordering.
                        2 -> ordered_work_unit_ids.add(ProtoAdapter.INT64.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetScreenDetailsRequest(
                    batch_id = batch_id,
                    ordered_work_unit_ids = ordered_work_unit_ids,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared; batch_id and the id list are kept as they are.
            override fun redact(value: GetScreenDetailsRequest): GetScreenDetailsRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
