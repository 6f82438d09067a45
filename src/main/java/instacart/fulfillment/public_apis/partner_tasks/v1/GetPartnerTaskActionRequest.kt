/*
 * Carries three int64 identifiers in a proto3 request message and converts them to and from the
 * protobuf wire format. Each id defaults to zero, and in line with proto3 the adapter neither
 * sizes nor writes a zero id, so a zero and an absent field decode to the same value. The
 * companion ADAPTER's encodedSize must count exactly the fields its encode methods write, and
 * decode fills local variables tag by tag before building the instance. Unread tags are kept as
 * unknown bytes, take part in equals and hashCode, and are the only thing redact removes.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

public class GetPartnerTaskActionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "businessEntityId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val business_entity_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "taskActionId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val task_action_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "batchId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetPartnerTaskActionRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use the constructor or copy to build or change a request.
   */
  @Deprecated(message = "Builders are not supported")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPartnerTaskActionRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (business_entity_id != other.business_entity_id) return false
    if (task_action_id != other.task_action_id) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  /**
   * Combines the unknown bytes and the three ids with a multiplier of 37 and caches the result in
   * the inherited hashCode field, where zero marks it as not yet computed.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + business_entity_id.hashCode()
      result = result * 37 + task_action_id.hashCode()
      result = result * 37 + batch_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Every id is printed even when zero, for example
    // GetPartnerTaskActionRequest{business_entity_id=0, task_action_id=7, batch_id=0}.
    result += """business_entity_id=$business_entity_id"""
    result += """task_action_id=$task_action_id"""
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "GetPartnerTaskActionRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    business_entity_id: Long = this.business_entity_id,
    task_action_id: Long = this.task_action_id,
    batch_id: Long = this.batch_id,
    unknownFields: ByteString = this.unknownFields
  ): GetPartnerTaskActionRequest = GetPartnerTaskActionRequest(business_entity_id, task_action_id,
      batch_id, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetPartnerTaskActionRequest> = object :
        ProtoAdapter<GetPartnerTaskActionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetPartnerTaskActionRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.GetPartnerTaskActionRequest",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      public override fun encodedSize(value: GetPartnerTaskActionRequest): Int {
        var size = value.unknownFields.size
        // Each non-zero id costs one tag byte plus its varint: for business_entity_id = 300 that
        // is 1 + 2 = 3 bytes, while a negative id always takes 10 varint bytes.
        if (value.business_entity_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.business_entity_id)
        if (value.task_action_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.task_action_id)
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.batch_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetPartnerTaskActionRequest) {
        if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.business_entity_id)
        if (value.task_action_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.task_action_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // Writes back to front, so the unknown bytes and tags 3, 2, 1 are emitted in reverse to end
      // up in the same order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: GetPartnerTaskActionRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.batch_id)
        if (value.task_action_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.task_action_id)
        if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.business_entity_id)
      }

      public override fun decode(reader: ProtoReader): GetPartnerTaskActionRequest {
        var business_entity_id: Long = 0L
        var task_action_id: Long = 0L
        var batch_id: Long = 0L
        // forEachTag loops over every tag in the message and returns the bytes kept by
        // readUnknownField; a repeated tag overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> business_entity_id = ProtoAdapter.INT64.decode(reader)
            2 -> task_action_id = ProtoAdapter.INT64.decode(reader)
            3 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPartnerTaskActionRequest(
          business_entity_id = business_entity_id,
          task_action_id = task_action_id,
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // The ids are not redacted; only the unknown bytes are cleared.
      public override fun redact(value: GetPartnerTaskActionRequest): GetPartnerTaskActionRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
