/*
 * Holds the batch id sent to ask for one batch's details and converts it to and from protobuf
 * bytes. The companion ADAPTER does the byte work: encodedSize and encode write field 1 only when
 * the id is non-zero, decode reads it back and keeps other fields as unknownFields, and redact
 * drops those bytes. equals, hashCode and copy carry unknownFields, so fields from a newer schema
 * survive a decode and re-encode.
 */
package instacart.fulfillment.public_apis.omega.screens.batch_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class GetBatchDetailsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "batchId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBatchDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws; make a new instance with the constructor or copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBatchDetailsRequest) return false
    // Unknown bytes count toward equality, so two requests with the same batch_id but different
    // unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // Zero marks the cached hash as not yet computed, so a hash that really comes out as zero is
    // recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "GetBatchDetailsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(batch_id: Long = this.batch_id, unknownFields: ByteString = this.unknownFields):
      GetBatchDetailsRequest = GetBatchDetailsRequest(batch_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBatchDetailsRequest> = object :
        ProtoAdapter<GetBatchDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBatchDetailsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.batch_details.v1.GetBatchDetailsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/batch_details/v1/batch_details.proto"
    ) {
      public override fun encodedSize(`value`: GetBatchDetailsRequest): Int {
        var size = value.unknownFields.size
        // A zero id is left out entirely; for id 300 this adds one key byte plus two varint bytes,
        // giving 3.
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetBatchDetailsRequest): Unit {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetBatchDetailsRequest):
          Unit {
        // The reverse writer fills its buffer from the end, so writing unknown bytes first places
        // them after field 1, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): GetBatchDetailsRequest {
        var batch_id: Long = 0L
        // A repeated tag 1 overwrites the earlier value, and an absent one leaves the id at 0.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBatchDetailsRequest(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only the unknown bytes are removed.
      public override fun redact(`value`: GetBatchDetailsRequest): GetBatchDetailsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
