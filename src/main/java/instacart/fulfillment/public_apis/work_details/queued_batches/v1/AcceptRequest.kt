/*
 * Defines a protobuf message carrying one 64-bit batch id, along with the Wire adapter that sizes,
 * writes, reads and redacts it. Instances are immutable, and copy builds changed ones. The
 * companion ADAPTER is handed to the Message base, so every encode of an instance goes through it.
 * encodedSize must skip exactly the fields that encode skips, or the length prefixes written by an
 * enclosing message would be wrong. Tags the decoder does not know are kept in unknownFields and
 * written back unchanged.
 */
package instacart.fulfillment.public_apis.work_details.queued_batches.v1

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
 * Proto3 identity omission means a batch_id of 0 is never written, so a request with id 0 and one
 * with no id decode the same way.
 */
public class AcceptRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AcceptRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws; derive changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AcceptRequest) return false
    if (unknownFields != other.unknownFields) return false
    return batch_id == other.batch_id
  }

  override fun hashCode(): Int {
    // The base class caches the hash and treats 0 as not yet computed, so a hash that works out to
    // 0 is recomputed on every call.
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
    return result.joinToString(prefix = "AcceptRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(batch_id: Long = this.batch_id, unknownFields: ByteString = this.unknownFields):
      AcceptRequest = AcceptRequest(batch_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AcceptRequest> = object : ProtoAdapter<AcceptRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AcceptRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.queued_batches.v1.AcceptRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/queued_batches/v1/queued_batches.proto"
    ) {
      override fun encodedSize(`value`: AcceptRequest): Int {
        var size = value.unknownFields.size
        // The size is the tag plus a varint. A batch_id of 150 gives 1 + 2 = 3 bytes, and any
        // negative id takes 1 + 10 = 11 bytes because int64 varints sign-extend.
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AcceptRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills bytes from the end, so unknown fields go first here and land last
      // in the output, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: AcceptRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): AcceptRequest {
        var batch_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last value read wins.
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AcceptRequest(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Keeps batch_id and drops only the unknown fields.
      override fun redact(`value`: AcceptRequest): AcceptRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
