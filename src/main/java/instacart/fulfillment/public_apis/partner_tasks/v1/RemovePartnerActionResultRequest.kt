/*
 * Holds a proto3 request message made of three 64-bit integer ids and converts it to and from
 * protobuf bytes through the companion ADAPTER. Instances are immutable: copy builds changed
 * instances, and equals, hashCode and toString are defined over the ids and the preserved unknown
 * fields. encodedSize, both encode methods and decode in ADAPTER skip any id equal to zero, so a
 * zero id and an absent id decode to the same request. Bytes under unrecognized tags are kept in
 * unknownFields and written back out on encode, so a round trip through this class keeps them.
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
import okio.ByteString

/**
 * Each id uses OMIT_IDENTITY, so 0L is both the default and a value that is never written; a
 * reader cannot tell an explicit zero from an unset field.
 */
public class RemovePartnerActionResultRequest(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "businessEntityId",
    schemaIndex = 0,
  )
  public val business_entity_id: Long = 0L,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "actionResultId",
    schemaIndex = 1,
  )
  public val action_result_id: Long = 0L,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 2,
  )
  public val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemovePartnerActionResultRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; create instances with the constructor or with copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps this instance's value, e.g. copy(batch_id = 5L) keeps both other
   * ids and the unknown fields and sets only the batch id to 5.
   */
  public fun copy(
    business_entity_id: Long = this.business_entity_id,
    action_result_id: Long = this.action_result_id,
    batch_id: Long = this.batch_id,
    unknownFields: ByteString = this.unknownFields,
  ): RemovePartnerActionResultRequest = RemovePartnerActionResultRequest(business_entity_id,
      action_result_id, batch_id, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemovePartnerActionResultRequest) return false
    // Unknown fields count toward equality, so two requests with equal ids but different preserved
    // bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (business_entity_id != other.business_entity_id) return false
    if (action_result_id != other.action_result_id) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the hash with 0 meaning not computed yet, so a hash that really is 0
    // is rebuilt on every call; the value is ((unknown*37 + entity)*37 + actionResult)*37 + batch.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + business_entity_id.hashCode()
      result = result * 37 + action_result_id.hashCode()
      result = result * 37 + batch_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only the three ids are listed; unknown fields never appear in the string.
    val result = mutableListOf<String>()
    result += """business_entity_id=$business_entity_id"""
    result += """action_result_id=$action_result_id"""
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "RemovePartnerActionResultRequest{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RemovePartnerActionResultRequest> = object :
        ProtoAdapter<RemovePartnerActionResultRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemovePartnerActionResultRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.RemovePartnerActionResultRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      // Size is the unknown-field byte count plus tag and varint bytes for each nonzero id, e.g.
      // only batch_id = 1 gives 2 bytes, one for tag 3 and one for the value; a negative id takes
      // a 10-byte varint.
      public override fun encodedSize(`value`: RemovePartnerActionResultRequest): Int {
        var size = value.unknownFields.size
        if (value.business_entity_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.business_entity_id)
        if (value.action_result_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(2, value.action_result_id)
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.batch_id)
        return size
      }

      // Writes ids in ascending tag order, then the unknown bytes; its zero checks must match
      // encodedSize, because the size computed there is what an enclosing length prefix uses.
      public override fun encode(writer: ProtoWriter, `value`: RemovePartnerActionResultRequest) {
        if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.business_entity_id)
        if (value.action_result_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.action_result_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output from the end backwards, so the steps run in the
      // opposite order to produce the same bytes as the forward encode.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: RemovePartnerActionResultRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.batch_id)
        if (value.action_result_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.action_result_id)
        if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.business_entity_id)
      }

      // Locals start at 0L so missing tags yield the proto3 default; a tag seen twice overwrites
      // the earlier value, so the last one wins, and forEachTag returns the bytes gathered by
      // readUnknownField.
      public override fun decode(reader: ProtoReader): RemovePartnerActionResultRequest {
        var business_entity_id: Long = 0L
        var action_result_id: Long = 0L
        var batch_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> business_entity_id = ProtoAdapter.INT64.decode(reader)
            2 -> action_result_id = ProtoAdapter.INT64.decode(reader)
            3 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RemovePartnerActionResultRequest(
          business_entity_id = business_entity_id,
          action_result_id = action_result_id,
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared; the ids come back unchanged because none of their
      // WireField annotations asks for redaction.
      public override fun redact(`value`: RemovePartnerActionResultRequest):
          RemovePartnerActionResultRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
