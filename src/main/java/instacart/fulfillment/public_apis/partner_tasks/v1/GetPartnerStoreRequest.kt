/*
 * Converts a request holding three int64 ids, under tags 1 to 3, to and from protobuf bytes
 * through the companion ADAPTER. Each id defaults to 0, and 0 is never written, so a request with
 * all ids at 0 and no unknown fields encodes to zero bytes. The forward encoder writes tags in
 * ascending order and then the unknown bytes. The reverse encoder writes the same sequence
 * backwards, so both produce identical output. decode accepts the tags in any order and keeps
 * unrecognised ones for re-encoding.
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

public class GetPartnerStoreRequest(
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
    jsonName = "warehouseLocationId",
    schemaIndex = 1,
  )
  public val warehouse_location_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 2,
  )
  public val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetPartnerStoreRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are checked before the ids, so a request decoded with extra fields never equals
   * one built directly with the same three ids.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPartnerStoreRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (business_entity_id != other.business_entity_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  /**
   * The fields are folded in declaration order with multiplier 37. With unknown-bytes hash u and
   * ids 1, 2 and 3 (a small non-negative Long hashes to itself), the result is
   * ((u*37+1)*37+2)*37+3.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + business_entity_id.hashCode()
      result = result * 37 + warehouse_location_id.hashCode()
      result = result * 37 + batch_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // All three ids are printed even when 0, giving for example
    // GetPartnerStoreRequest{business_entity_id=0, warehouse_location_id=7, batch_id=0}.
    result += """business_entity_id=$business_entity_id"""
    result += """warehouse_location_id=$warehouse_location_id"""
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "GetPartnerStoreRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument left out keeps the current value, so copy(batch_id = 9) changes only the batch
   * id and carries the unknown bytes over.
   */
  public fun copy(
    business_entity_id: Long = this.business_entity_id,
    warehouse_location_id: Long = this.warehouse_location_id,
    batch_id: Long = this.batch_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetPartnerStoreRequest = GetPartnerStoreRequest(business_entity_id, warehouse_location_id,
      batch_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetPartnerStoreRequest> = object :
        ProtoAdapter<GetPartnerStoreRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetPartnerStoreRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.GetPartnerStoreRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      // Example: ids 1, 300 and 0 take 2 + 3 + 0 = 5 bytes. The 1 needs one key byte and one
      // varint byte, 300 needs one key byte and two varint bytes, and the zero batch id is
      // skipped.
      override fun encodedSize(value: GetPartnerStoreRequest): Int {
        var size = value.unknownFields.size
        if (value.business_entity_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.business_entity_id)
        if (value.warehouse_location_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(2, value.warehouse_location_id)
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.batch_id)
        return size
      }

      // The order here, tags 1, 2, 3 and then the unknown bytes, is the order the reverse encoder
      // must reproduce.
      override fun encode(writer: ProtoWriter, value: GetPartnerStoreRequest) {
        if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.business_entity_id)
        if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.warehouse_location_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // Written in reverse (unknown bytes, tag 3, tag 2, tag 1), so the finished buffer reads tag
      // 1, tag 2, tag 3, then the unknown bytes, the same as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: GetPartnerStoreRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.batch_id)
        if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.warehouse_location_id)
        if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.business_entity_id)
      }

      override fun decode(reader: ProtoReader): GetPartnerStoreRequest {
        var business_entity_id: Long = 0L
        var warehouse_location_id: Long = 0L
        var batch_id: Long = 0L
        // Each assignment overwrites, so a repeated tag keeps its last value and a missing tag
        // leaves its id at 0. Unknown tags are gathered into the returned bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> business_entity_id = ProtoAdapter.INT64.decode(reader)
            2 -> warehouse_location_id = ProtoAdapter.INT64.decode(reader)
            3 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPartnerStoreRequest(
          business_entity_id = business_entity_id,
          warehouse_location_id = warehouse_location_id,
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // All three ids are kept and only the unknown bytes are cleared, so a redacted request still
      // shows its ids in toString.
      override fun redact(value: GetPartnerStoreRequest): GetPartnerStoreRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
