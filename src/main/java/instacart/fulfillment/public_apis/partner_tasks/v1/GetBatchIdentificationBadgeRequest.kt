/*
 * Carries a single 64-bit batch id as a proto3 message, and the companion ADAPTER, which the
 * Message base class receives at construction, converts it to and from protobuf bytes. Encoding
 * writes tag 1 only when the id is non-zero, followed by any unknown bytes kept from decoding.
 * Decoding fills in the id and collects unrecognised tags so they survive a round trip. equals,
 * hashCode and copy all take those unknown bytes into account.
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

public class GetBatchIdentificationBadgeRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBatchIdentificationBadgeRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are compared too, so two requests with the same batch_id but different preserved
   * extra fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBatchIdentificationBadgeRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash in super.hashCode, and 0 means it has not been computed yet;
    // a hash that really comes out as 0 is simply recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "GetBatchIdentificationBadgeRequest{", separator = ", ",
        postfix = "}")
  }

  public fun copy(batch_id: Long = this.batch_id, unknownFields: ByteString = this.unknownFields):
      GetBatchIdentificationBadgeRequest = GetBatchIdentificationBadgeRequest(batch_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBatchIdentificationBadgeRequest> = object :
        ProtoAdapter<GetBatchIdentificationBadgeRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBatchIdentificationBadgeRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.GetBatchIdentificationBadgeRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      // For batch_id = 5 this adds 2 bytes, one key byte for field 1 and one varint byte. A
      // negative id costs 10 varint bytes, and 0 costs nothing because proto3 omits default
      // values.
      override fun encodedSize(value: GetBatchIdentificationBadgeRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetBatchIdentificationBadgeRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing the unknown bytes first puts
      // them last, which matches the forward encoder's output.
      override fun encode(writer: ReverseProtoWriter, value: GetBatchIdentificationBadgeRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): GetBatchIdentificationBadgeRequest {
        var batch_id: Long = 0L
        // If tag 1 appears more than once, each assignment overwrites the last, so the final value
        // wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBatchIdentificationBadgeRequest(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; batch_id is kept because it is not marked as
      // redacted.
      override fun redact(value: GetBatchIdentificationBadgeRequest): GetBatchIdentificationBadgeRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
