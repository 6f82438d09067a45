/*
 * Holds three 64-bit integer identifiers as an immutable protobuf message, and its companion
 * ADAPTER converts it to and from the proto3 wire format. Callers create instances with the
 * constructor or with copy. The adapter's encodedSize and encode both skip any field equal to 0,
 * and decode fills an absent field back in with 0, so a value of 0 and a missing field cannot be
 * told apart. Bytes for tags other than 1 to 3 are kept in unknownFields. They count in equality
 * and hashing, are written back out by encode, and are dropped by redact.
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
import kotlin.Deprecated
import kotlin.collections.joinToString
import okio.ByteString

/**
 * Each field defaults to 0, so ListPartnerTaskFeaturesRequest() encodes to nothing beyond whatever
 * unknownFields holds.
 */
public class ListPartnerTaskFeaturesRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "businessEntityId",
    schemaIndex = 0,
  )
  public val business_entity_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "taskId",
    schemaIndex = 1,
  )
  public val task_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 2,
  )
  public val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ListPartnerTaskFeaturesRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Returns a new instance in which any argument left out keeps this instance's value, including
   * unknownFields, so unread bytes survive an edit.
   */
  public fun copy(
    business_entity_id: Long = this.business_entity_id,
    task_id: Long = this.task_id,
    batch_id: Long = this.batch_id,
    unknownFields: ByteString = this.unknownFields
  ): ListPartnerTaskFeaturesRequest = ListPartnerTaskFeaturesRequest(business_entity_id,
      task_id, batch_id, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListPartnerTaskFeaturesRequest) return false
    // unknownFields is compared first, so two requests with the same three ids but different
    // unread bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (business_entity_id != other.business_entity_id) return false
    if (task_id != other.task_id) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed; a result that
    // happens to be 0 is recomputed on every call, which gives the same value each time because
    // the message is immutable.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + business_entity_id.hashCode()
      result = result * 37 + task_id.hashCode()
      result = result * 37 + batch_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """business_entity_id=$business_entity_id"""
    result += """task_id=$task_id"""
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "ListPartnerTaskFeaturesRequest{", separator = ", ",
        postfix = "}")
  }

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListPartnerTaskFeaturesRequest> =
        object : ProtoAdapter<ListPartnerTaskFeaturesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListPartnerTaskFeaturesRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.ListPartnerTaskFeaturesRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      public override fun encodedSize(`value`: ListPartnerTaskFeaturesRequest): Int {
        var size = value.unknownFields.size
        // Zero is the proto3 default and is left out. For example, a business_entity_id of 300
        // costs one key byte plus a two-byte varint, 3 bytes in all, while any negative id takes a
        // 10-byte varint.
        if (value.business_entity_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.business_entity_id)
        if (value.task_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.task_id)
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.batch_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ListPartnerTaskFeaturesRequest) {
        if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.business_entity_id)
        if (value.task_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.task_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the fields go in descending tag order
      // with the unknown bytes first; this yields the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: ListPartnerTaskFeaturesRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.batch_id)
        if (value.task_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.task_id)
        if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.business_entity_id)
      }

      public override fun decode(reader: ProtoReader): ListPartnerTaskFeaturesRequest {
        var business_entity_id: Long = 0L
        var task_id: Long = 0L
        var batch_id: Long = 0L
        // forEachTag visits each field in the input and returns the bytes that readUnknownField
        // collected; a tag that appears twice keeps its last value, because each read overwrites
        // the local variable.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> business_entity_id = ProtoAdapter.INT64.decode(reader)
            2 -> task_id = ProtoAdapter.INT64.decode(reader)
            3 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListPartnerTaskFeaturesRequest(
          business_entity_id = business_entity_id,
          task_id = task_id,
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // No field here is marked as redacted, so redaction only clears unknownFields.
      public override fun redact(`value`: ListPartnerTaskFeaturesRequest):
          ListPartnerTaskFeaturesRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
