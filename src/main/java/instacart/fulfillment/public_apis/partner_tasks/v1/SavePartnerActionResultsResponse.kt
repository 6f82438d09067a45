/*
 * Holds the proto3 reply for saved partner action results: a business entity id, a task action id,
 * a task action result id and a list of PartnerActionResult entries. The companion ADAPTER
 * converts it to and from protobuf bytes. The results list is frozen when the object is built, and
 * copy yields a new message. Unlike the request above, results is the last field, tag 4, so it is
 * written after every id. Unrecognised tags survive decoding in unknownFields and are emitted
 * again on encode.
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
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * All three ids treat 0 as unset and are left out of the bytes when 0. task_action_result_id is
 * marked deprecated, yet it is still compared, hashed, printed, encoded and decoded like the
 * others.
 */
class SavePartnerActionResultsResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "businessEntityId",
        schemaIndex = 0,
    )
    val business_entity_id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskActionId",
        schemaIndex = 1,
    )
    val task_action_id: Long = 0L,
    @Deprecated(message = "task_action_result_id is deprecated")
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskActionResultId",
        schemaIndex = 2,
    )
    val task_action_result_id: Long = 0L,
    results: List<PartnerActionResult> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SavePartnerActionResultsResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 4 and schemaIndex 3 put results after the three ids in both wire order and schema order.
     */
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerActionResult#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 3,
    )
    /**
     * Wrapped through immutableCopyOf, so the response cannot be altered through the caller's
     * list.
     */
    val results: List<PartnerActionResult> = immutableCopyOf("results", results)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Throws on every call; Kotlin code makes changed responses with copy.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Also requires identical unknownFields, so a response decoded with extra tags differs from
     * one built with the same values.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SavePartnerActionResultsResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (business_entity_id != other.business_entity_id) return false
        if (task_action_id != other.task_action_id) return false
        if (task_action_result_id != other.task_action_result_id) return false
        if (results != other.results) return false
        return true
    }

    /**
     * Computed once and stored in the base class field; a stored 0 means empty and triggers
     * recomputation. Fields fold in declaration order, each as result * 37 + its hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + business_entity_id.hashCode()
            result = result * 37 + task_action_id.hashCode()
            result = result * 37 + task_action_result_id.hashCode()
            result = result * 37 + results.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * All three ids print, 0 included; results print only when the list has entries. Example: ids
     * 1, 2, 0 and no results print SavePartnerActionResultsResponse{business_entity_id=1,
     * task_action_id=2, task_action_result_id=0}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """business_entity_id=$business_entity_id"""
        result += """task_action_id=$task_action_id"""
        result += """task_action_result_id=$task_action_result_id"""
        if (results.isNotEmpty()) result += """results=$results"""
        return result.joinToString(prefix = "SavePartnerActionResultsResponse{", separator = ", ",
                postfix = "}")
    }

    /**
     * Passes named arguments that default to this instance's values. So copy(results =
     * emptyList()) keeps every id and the unknown bytes while clearing the list.
     */
    fun copy(
        business_entity_id: Long = this.business_entity_id,
        task_action_id: Long = this.task_action_id,
        task_action_result_id: Long = this.task_action_result_id,
        results: List<PartnerActionResult> = this.results,
        unknownFields: ByteString = this.unknownFields
    ): SavePartnerActionResultsResponse = SavePartnerActionResultsResponse(business_entity_id =
            business_entity_id, task_action_id = task_action_id, task_action_result_id =
            task_action_result_id, results = results, unknownFields = unknownFields)

    companion object {
        // Single codec for this message, exposed to Java as a static field. It carries the type
        // URL, proto3 syntax, the .proto path and null as its identity value.
        @JvmField
        val ADAPTER: ProtoAdapter<SavePartnerActionResultsResponse> = object :
                ProtoAdapter<SavePartnerActionResultsResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            SavePartnerActionResultsResponse::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.SavePartnerActionResultsResponse", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
        ) {
            // Adds the unknownFields length, each non-zero id with its key and every result under
            // tag 4, matching what encode writes. Example: task_action_result_id 300 alone costs 3
            // bytes, one key byte for tag 3 plus two varint bytes for 300.
            override fun encodedSize(value: SavePartnerActionResultsResponse): Int = {
                var size = value.unknownFields.size 
                if (value.business_entity_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                        value.business_entity_id)
                if (value.task_action_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
                        value.task_action_id)
                if (value.task_action_result_id != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(3, value.task_action_result_id)
                size += PartnerActionResult.ADAPTER.asRepeated().encodedSizeWithTag(4, value.results)
                size
            }()
            
            // Writes in ascending tag order: ids 1 to 3 when non-zero, then one tag 4 record per
            // result, then the retained unknown bytes.
            override fun encode(writer: ProtoWriter, value: SavePartnerActionResultsResponse): Unit {
                if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                        value.business_entity_id)
                if (value.task_action_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                        value.task_action_id)
                if (value.task_action_result_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
                        value.task_action_result_id)
                PartnerActionResult.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.results)
                writer.writeBytes(value.unknownFields)
            }
            
            // The reverse writer prepends. So writing unknownFields, then results, then tags 3, 2
            // and 1 leaves the final bytes in the same ascending order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SavePartnerActionResultsResponse):
                    Unit {
                writer.writeBytes(value.unknownFields)
                PartnerActionResult.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.results)
                if (value.task_action_result_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
                        value.task_action_result_id)
                if (value.task_action_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                        value.task_action_id)
                if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                        value.business_entity_id)
            }
            
            // Each id starts at 0 and stays 0 if its tag never appears; if a tag repeats, the last
            // value read is kept.
            override fun decode(reader: ProtoReader): SavePartnerActionResultsResponse {
                var business_entity_id: Long = 0L
                var task_action_id: Long = 0L
                var task_action_result_id: Long = 0L
                val results = mutableListOf<PartnerActionResult>()
                // Tag 3 is still read into task_action_result_id. Each tag 4 record appends one
                // result in wire order, and tags outside 1 to 4 pass to readUnknownField, whose
                // bytes forEachTag returns as unknownFields.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> business_entity_id = ProtoAdapter.INT64.decode(reader)
                    2 -> task_action_id = ProtoAdapter.INT64.decode(reader)
                    3 -> task_action_result_id = ProtoAdapter.INT64.decode(reader)
                    4 -> results.add(PartnerActionResult.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                } }
                return SavePartnerActionResultsResponse(
                    business_entity_id = business_entity_id,
                    task_action_id = task_action_id,
                    task_action_result_id = task_action_result_id,
                    results = results,
                    unknownFields = unknownFields
                )
            }
            
            // Leaves every id readable, replaces each result with its redacted form and clears
            // unknownFields.
            override fun redact(value: SavePartnerActionResultsResponse):
                    SavePartnerActionResultsResponse = value.copy(
                results = value.results.redactElements(PartnerActionResult.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
        
        // Fixes the Java serialization version of this class at 0.
        private const val serialVersionUID: Long = 0L
    }
}
