/*
 * Carries one batch_id and converts it to and from protobuf bytes through the ADAPTER in its
 * companion. Under proto3 rules a zero batch_id counts as unset: the adapter neither sizes nor
 * writes it, and decoding bytes without tag 1 gives back 0. Tags the decoder does not know are
 * kept in unknownFields and written back after the known field, so they survive a decode-encode
 * round trip.
 */
package instacart.fulfillment.public_apis.work_details.batch_info.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

class GetBatchInfoRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  @JvmField
  val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBatchInfoRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers that need a changed request use copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields as well as batch_id, so two requests with the same id but different
   * preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBatchInfoRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  /**
   * The hash is cached in the base class field, and 0 means it has not been computed yet. A hash
   * that truly works out to 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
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
    return result.joinToString(prefix = "GetBatchInfoRequest{", separator = ", ", postfix = "}")
  }

  fun copy(batch_id: Long = this.batch_id, unknownFields: ByteString = this.unknownFields):
      GetBatchInfoRequest = GetBatchInfoRequest(batch_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetBatchInfoRequest> = object : ProtoAdapter<GetBatchInfoRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBatchInfoRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_info.v1.GetBatchInfoRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/batch_info/v1/batch_info.proto"
    ) {
      override fun encodedSize(value: GetBatchInfoRequest): Int {
        var size = value.unknownFields.size
        // Must agree byte for byte with encode. For example, batch_id 0 with no unknown fields
        // gives a size of 0, which is an empty message.
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetBatchInfoRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // to the forward encode to produce the same bytes.
      override fun encode(writer: ReverseProtoWriter, value: GetBatchInfoRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): GetBatchInfoRequest {
        var batch_id: Long = 0L
        // Fields are read in wire order, so if tag 1 appears twice the last value wins. Every
        // other tag is collected into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBatchInfoRequest(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Only the preserved unknown bytes are dropped, and batch_id is kept as it is.
      override fun redact(value: GetBatchInfoRequest): GetBatchInfoRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
