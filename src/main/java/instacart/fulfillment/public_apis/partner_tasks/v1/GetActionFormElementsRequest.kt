/*
 * Holds a request for an action's form elements as an immutable proto3 message: three 64-bit ids,
 * a list of task action ids, and the bytes of any fields this class cannot read. The companion
 * ADAPTER turns it into wire bytes and back. encodedSize and both encode methods skip zero scalars
 * and write the list packed. decode rebuilds an instance from the tags it reads, and redact only
 * drops the unknown bytes. equals and hashCode cover every field including unknownFields. Values
 * never change after construction; copy or the constructor produces a new instance instead.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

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

/**
 * Scalar ids default to 0L, which proto3 treats as unset, so a zero id is never written and
 * decodes back as 0L. task_action_id is marked deprecated but is still encoded, compared and
 * printed like the other ids.
 */
class GetActionFormElementsRequest(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "businessEntityId", schemaIndex = 0)
    val business_entity_id: Long = 0L,
    @Deprecated(message = "task_action_id is deprecated")
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "taskActionId", schemaIndex = 1)
    val task_action_id: Long = 0L,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "batchId", schemaIndex = 2)
    val batch_id: Long = 0L,
    task_action_ids: List<Long> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetActionFormElementsRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * The property holds the result of immutableCopyOf, not the list the caller passed in. On the
     * wire the tag-4 values are packed, written as one length-delimited run of varints.
     */
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.PACKED, jsonName = "taskActionIds", schemaIndex = 3)
    val task_action_ids: List<Long> = immutableCopyOf("task_action_ids", task_action_ids)

    /**
     * Always throws AssertionError, so new values must come from the constructor or copy.
     */
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns true only when all four fields and the retained unknown bytes match, so two requests
     * that differ only in unreadable fields are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetActionFormElementsRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (business_entity_id != other.business_entity_id) return false
        if (task_action_id != other.task_action_id) return false
        if (batch_id != other.batch_id) return false
        if (task_action_ids != other.task_action_ids) return false
        return true
    }

    /**
     * Computed once and cached in the base class's hashCode slot, where 0 means not yet computed;
     * a message whose real hash is 0 recomputes on every call. The fold starts from the unknown
     * bytes and multiplies by 37 before adding each field.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + business_entity_id.hashCode()
            result = result * 37 + task_action_id.hashCode()
            result = result * 37 + batch_id.hashCode()
            result = result * 37 + task_action_ids.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The scalars are always printed, even at 0, while the list appears only when non-empty and
     * unknownFields never does; ids 5, 0, 9 with no list print
     * GetActionFormElementsRequest{business_entity_id=5, task_action_id=0, batch_id=9}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "business_entity_id=$business_entity_id"
        result += "task_action_id=$task_action_id"
        result += "batch_id=$batch_id"
        if (task_action_ids.isNotEmpty()) result += "task_action_ids=$task_action_ids"
        return result.joinToString(prefix = "GetActionFormElementsRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, so copy(batch_id = 7L) changes batch_id
     * alone and keeps the other ids, the list and unknownFields.
     */
    fun copy(
        business_entity_id: Long = this.business_entity_id,
        task_action_id: Long = this.task_action_id,
        batch_id: Long = this.batch_id,
        task_action_ids: List<Long> = this.task_action_ids,
        unknownFields: ByteString = this.unknownFields
    ): GetActionFormElementsRequest = GetActionFormElementsRequest(business_entity_id, task_action_id, batch_id, task_action_ids, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // The base Message receives this same object, and it is registered as length-delimited
        // proto3 under the type URL and proto path given here.
        @JvmField
        val ADAPTER: ProtoAdapter<GetActionFormElementsRequest> = object : ProtoAdapter<GetActionFormElementsRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetActionFormElementsRequest::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.GetActionFormElementsRequest", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
        ) {
            // Must agree with encode byte for byte: a scalar is counted only when encode would
            // write it, the unknown bytes count in full, and an empty packed list adds nothing.
            override fun encodedSize(value: GetActionFormElementsRequest): Int {
                var size = value.unknownFields.size
                if (value.business_entity_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.business_entity_id)
                if (value.task_action_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.task_action_id)
                if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.batch_id)
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(4, value.task_action_ids)
                return size
            }

            // Writes fields in ascending tag order and then appends the unknown bytes, so fields
            // this class cannot read survive a decode-encode round trip.
            override fun encode(writer: ProtoWriter, value: GetActionFormElementsRequest) {
                if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.business_entity_id)
                if (value.task_action_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.task_action_id)
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.batch_id)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4, value.task_action_ids)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so these steps run in the reverse
            // of the forward order. The resulting bytes still read as tags 1 to 4 followed by the
            // unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: GetActionFormElementsRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4, value.task_action_ids)
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.batch_id)
                if (value.task_action_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.task_action_id)
                if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.business_entity_id)
            }

            // The locals start at the proto3 defaults, so absent fields come out as 0L or an empty
            // list. If a scalar tag appears twice, the last value read wins.
            override fun decode(reader: ProtoReader): GetActionFormElementsRequest {
                var business_entity_id: Long = 0L
                var task_action_id: Long = 0L
                var batch_id: Long = 0L
                // Stays null until the first tag-4 value arrives, so a request without ids
                // allocates no list.
                var task_action_ids: MutableList<Long>? = null
                // forEachTag passes each field tag to the block and returns the bytes of every
                // field handed to readUnknownField. Each tag-4 value is appended to the same list,
                // so ids split across several occurrences stay in wire order.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> business_entity_id = ProtoAdapter.INT64.decode(reader)
                        2 -> task_action_id = ProtoAdapter.INT64.decode(reader)
                        3 -> batch_id = ProtoAdapter.INT64.decode(reader)
                        // The list is presized from the remaining field length, capped at Int.MAX_VALUE
                        4 -> task_action_ids = (task_action_ids ?: ArrayList<Long>(minOf(reader.nextFieldMinLengthInBytes() / 1, Int.MAX_VALUE.toLong()).toInt())).apply { add(ProtoAdapter.INT64.decode(reader)) }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // A list that was never started becomes emptyList(), matching the constructor
                // default.
                return GetActionFormElementsRequest(
                    business_entity_id = business_entity_id,
                    task_action_id = task_action_id,
                    batch_id = batch_id,
                    task_action_ids = task_action_ids ?: emptyList(),
                    unknownFields = unknownFields
                )
            }

            // Keeps every known field unchanged and clears only unknownFields.
            override fun redact(value: GetActionFormElementsRequest): GetActionFormElementsRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
