/*
 * Holds a proto3 request carrying a business entity id, a task action id, a batch id and a list of
 * PartnerActionResult entries, and converts it to and from protobuf bytes through the companion
 * ADAPTER. The results list is frozen when the object is built, and copy makes a new object rather
 * than changing this one. ADAPTER sizes, writes, reads and redacts instances. It keeps
 * unrecognised tags in unknownFields, so they are written back out after a decode.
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
 * Each id defaults to 0, the proto3 unset value. A 0 is left out of the encoded bytes and decodes
 * back as 0, so a sent 0 and an absent field look the same.
 */
class SavePartnerActionResultsRequest(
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
    results: List<PartnerActionResult> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "batchId",
        schemaIndex = 3,
    )
    val batch_id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SavePartnerActionResultsRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared in the body so it can hold a frozen copy of the constructor argument; tag 3 and
     * schemaIndex 2 still place it between task_action_id and batch_id.
     */
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerActionResult#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2,
    )
    /**
     * immutableCopyOf keeps a read-only copy, so later edits to the caller's list do not reach
     * this message.
     */
    val results: List<PartnerActionResult> = immutableCopyOf("results", results)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws; Kotlin code changes a message through copy instead.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes count too: two requests with equal ids and results but different unknownFields
     * compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SavePartnerActionResultsRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (business_entity_id != other.business_entity_id) return false
        if (task_action_id != other.task_action_id) return false
        if (results != other.results) return false
        if (batch_id != other.batch_id) return false
        return true
    }

    /**
     * Caches the hash in the base Message field and treats 0 as not yet computed. Each field is
     * folded in as result * 37 + its hash, starting from the unknownFields hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + business_entity_id.hashCode()
            result = result * 37 + task_action_id.hashCode()
            result = result * 37 + results.hashCode()
            result = result * 37 + batch_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Ids always print, even as 0; results print only when non-empty, and unknownFields never
     * print. Example: ids 5, 7, 0 and no results give
     * SavePartnerActionResultsRequest{business_entity_id=5, task_action_id=7, batch_id=0}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """business_entity_id=$business_entity_id"""
        result += """task_action_id=$task_action_id"""
        if (results.isNotEmpty()) result += """results=$results"""
        result += """batch_id=$batch_id"""
        return result.joinToString(prefix = "SavePartnerActionResultsRequest{", separator = ", ",
                postfix = "}")
    }

    /**
     * Every parameter defaults to the current value, so copy(batch_id = 9) changes only the batch
     * id; the constructor runs again and freezes results anew.
     */
    fun copy(
        business_entity_id: Long = this.business_entity_id,
        task_action_id: Long = this.task_action_id,
        results: List<PartnerActionResult> = this.results,
        batch_id: Long = this.batch_id,
        unknownFields: ByteString = this.unknownFields
    ): SavePartnerActionResultsRequest = SavePartnerActionResultsRequest(business_entity_id,
            task_action_id, results, batch_id, unknownFields)

    companion object {
        // One shared codec, exposed to Java as a static field through @JvmField. It is registered
        // with its type URL, proto3 syntax, no whole-message identity value and the .proto path.
        @JvmField
        val ADAPTER: ProtoAdapter<SavePartnerActionResultsRequest> = object :
                ProtoAdapter<SavePartnerActionResultsRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            SavePartnerActionResultsRequest::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.SavePartnerActionResultsRequest", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
        ) {
            // Counts the same fields that encode writes, under the same non-zero checks, plus the
            // raw unknownFields length. Example: business_entity_id 5 with everything else empty
            // gives 2 bytes, one key byte and one varint byte.
            override fun encodedSize(value: SavePartnerActionResultsRequest): Int = {
                var size = value.unknownFields.size 
                if (value.business_entity_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                        value.business_entity_id)
                if (value.task_action_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
                        value.task_action_id)
                size += PartnerActionResult.ADAPTER.asRepeated().encodedSizeWithTag(3, value.results)
                if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4,
                        value.batch_id)
                size
            }()
            
            // Writes tags in ascending order and skips zero ids. It writes one tag 3 record per
            // result, none when the list is empty, and puts unknownFields last.
            override fun encode(writer: ProtoWriter, value: SavePartnerActionResultsRequest): Unit {
                if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                        value.business_entity_id)
                if (value.task_action_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                        value.task_action_id)
                PartnerActionResult.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.results)
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
                        value.batch_id)
                writer.writeBytes(value.unknownFields)
            }
            
            // This writer fills its buffer from the end, so fields go in reverse order,
            // unknownFields first and tag 1 last. The result is the same bytes as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: SavePartnerActionResultsRequest):
                    Unit {
                writer.writeBytes(value.unknownFields)
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
                        value.batch_id)
                PartnerActionResult.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.results)
                if (value.task_action_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                        value.task_action_id)
                if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                        value.business_entity_id)
            }
            
            // Fields start at their proto3 defaults. A repeated scalar tag overwrites the earlier
            // value, so the last one wins, while each tag 3 record appends a result in arrival
            // order.
            override fun decode(reader: ProtoReader): SavePartnerActionResultsRequest {
                var business_entity_id: Long = 0L
                var task_action_id: Long = 0L
                val results = mutableListOf<PartnerActionResult>()
                var batch_id: Long = 0L
                // Tags outside 1 to 4 go to readUnknownField, and forEachTag returns those bytes
                // as unknownFields.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> business_entity_id = ProtoAdapter.INT64.decode(reader)
                    2 -> task_action_id = ProtoAdapter.INT64.decode(reader)
                    3 -> results.add(PartnerActionResult.ADAPTER.decode(reader))
                    4 -> batch_id = ProtoAdapter.INT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return SavePartnerActionResultsRequest(
                    business_entity_id = business_entity_id,
                    task_action_id = task_action_id,
                    results = results,
                    batch_id = batch_id,
                    unknownFields = unknownFields
                )
            }
            
            // Keeps the ids, redacts each result through its own adapter and drops unknownFields.
            override fun redact(value: SavePartnerActionResultsRequest):
                    SavePartnerActionResultsRequest = value.copy(
                results = value.results.redactElements(PartnerActionResult.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
        
        private const val serialVersionUID: Long = 0L
    }
}
