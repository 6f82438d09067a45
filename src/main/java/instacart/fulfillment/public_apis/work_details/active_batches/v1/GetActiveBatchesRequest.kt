/*
 * Models a request with no declared fields. Only the unknownFields bytes it was decoded with are
 * kept, and its ADAPTER writes them back unchanged, so equality, hashing and size depend on those
 * bytes alone.
 */
package instacart.fulfillment.public_apis.work_details.active_batches.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class GetActiveBatchesRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetActiveBatchesRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields):
      GetActiveBatchesRequest = GetActiveBatchesRequest(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetActiveBatchesRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike messages with fields, the hash is not cached; it comes straight from the unknownFields
   * bytes.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always the same text, since unknown fields are never printed.
   */
  public override fun toString(): String = "GetActiveBatchesRequest{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetActiveBatchesRequest> = object : ProtoAdapter<GetActiveBatchesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetActiveBatchesRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.active_batches.v1.GetActiveBatchesRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/active_batches/v1/active_batches.proto"
    ) {
      public override fun encodedSize(value: GetActiveBatchesRequest): Int {
        // With no fields, the encoded size is exactly the length of the preserved unknown bytes,
        // so an empty request encodes to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetActiveBatchesRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GetActiveBatchesRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetActiveBatchesRequest {
        // Every tag goes to readUnknownField whatever its number, so any field a sender includes
        // is retained as unknown bytes rather than dropped.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetActiveBatchesRequest(
          unknownFields = unknownFields
        )
      }

      // Redacting removes the only content, giving a request equal to one built with no arguments.
      public override fun redact(value: GetActiveBatchesRequest): GetActiveBatchesRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
