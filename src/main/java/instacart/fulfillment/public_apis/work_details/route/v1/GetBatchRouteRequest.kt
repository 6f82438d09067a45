/*
 * Carries a single batch id as a proto3 request message, and its companion ADAPTER measures,
 * writes and reads it. The field omits its default, so a batch id of 0 is never written. As a
 * result, a message built with 0 equals one decoded from bytes that lack tag 1. Unknown tags read
 * during decoding are stored and written back after the id.
 */
package instacart.fulfillment.public_apis.work_details.route.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

class GetBatchRouteRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "batchId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBatchRouteRequest, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBatchRouteRequest) return false
    if (unknownFields != other.unknownFields) return false
    return batch_id == other.batch_id
  }

  override fun hashCode(): Int {
    // The hash combines the unknown bytes and the id with a factor of 37 and is cached in the base
    // class, where 0 marks an empty cache.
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
    // The id is always printed, even when it is 0, unlike the encoder, which skips that value.
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "GetBatchRouteRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    batch_id: Long = this.batch_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetBatchRouteRequest = GetBatchRouteRequest(batch_id, unknownFields)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetBatchRouteRequest> = object : ProtoAdapter<GetBatchRouteRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBatchRouteRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.route.v1.GetBatchRouteRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/route/v1/route.proto"
    ) {
      override fun encodedSize(value: GetBatchRouteRequest): Int {
        var size = value.unknownFields.size
        // Worked size: batch_id 1 encodes as a one-byte key for tag 1 plus a one-byte varint,
        // giving 2 plus the unknown bytes. A negative id needs a ten-byte varint, giving 11.
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetBatchRouteRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetBatchRouteRequest) {
        writer.writeBytes(value.unknownFields)
        // The unknown bytes go first because the reverse writer prepends, which leaves them after
        // the id in the final output.
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): GetBatchRouteRequest {
        var batch_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier id, so the last one read wins.
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBatchRouteRequest(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // The id is kept as it is, and only the unknown bytes are cleared.
      override fun redact(value: GetBatchRouteRequest): GetBatchRouteRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
