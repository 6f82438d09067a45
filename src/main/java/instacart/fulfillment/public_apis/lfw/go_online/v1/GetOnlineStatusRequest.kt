/*
 * Models the empty request used to ask for the current online status. No fields are declared, so
 * an instance holds only whatever unrecognized bytes it was decoded with. The companion ADAPTER
 * reads every incoming tag into that buffer and writes it back unchanged. equals, hashCode, copy
 * and redact all treat that buffer as the entire state.
 */
package instacart.fulfillment.public_apis.lfw.go_online.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Request to get the current online status.
 */
public class GetOnlineStatusRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetOnlineStatusRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws AssertionError, so create instances through the constructor or
   * copy.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; "
      + "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOnlineStatusRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Consistent with equals, which compares only the unknown bytes.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "GetOnlineStatusRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GetOnlineStatusRequest =
      GetOnlineStatusRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetOnlineStatusRequest> = object :
        ProtoAdapter<GetOnlineStatusRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetOnlineStatusRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.GetOnlineStatusRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online.proto"
    ) {
      public override fun encodedSize(value: GetOnlineStatusRequest): Int {
        // With no declared fields, the encoded size is exactly the unknown byte count, so a
        // default instance encodes to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetOnlineStatusRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // With a single write there is no field order to reverse, so this matches the forward
      // encode.
      public override fun encode(writer: ReverseProtoWriter, value: GetOnlineStatusRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetOnlineStatusRequest {
        val token = reader.beginMessage()
        // Every tag up to the end marker -1 is kept as unknown. Bytes from a message with more
        // fields therefore decode without error and survive re-encoding.
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        return GetOnlineStatusRequest(
          unknownFields = reader.endMessageAndGetUnknownFields(token),
        )
      }

      public override fun redact(value: GetOnlineStatusRequest): GetOnlineStatusRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
