/*
 * Represents the CallStore reply, which declares no fields, so its whole content is the
 * unknownFields bytes. The companion ADAPTER writes those bytes unchanged, and decode passes every
 * tag to readUnknownField. equals and hashCode look only at those bytes.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_only.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

/**
 * CallStore response.
 */
public class CallStoreResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallStoreResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallStoreResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * There is no caching here; the hash comes straight from unknownFields, so equal bytes give
   * equal hashes.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints the same text for every instance, even when unknown bytes are present.
   */
  public override fun toString(): String = "CallStoreResponse{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): CallStoreResponse =
      CallStoreResponse(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CallStoreResponse> = object :
        ProtoAdapter<CallStoreResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallStoreResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.CallStoreResponse",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_only/v1/call_store.proto"
    ) {
      // The size is just the length of the unknown bytes, so an empty response encodes to zero
      // bytes.
      public override fun encodedSize(value: CallStoreResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CallStoreResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // With nothing else to write, reverse and forward encoding produce the same bytes.
      public override fun encode(writer: ReverseProtoWriter, value: CallStoreResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CallStoreResponse {
        // Any field the reply carries is kept as raw bytes, and encode writes it back out
        // unchanged.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return CallStoreResponse(
          unknownFields = unknownFields
        )
      }

      // The result has no bytes at all and equals CallStoreResponse().
      public override fun redact(value: CallStoreResponse): CallStoreResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
