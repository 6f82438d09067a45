/*
 * Models a request message that has no fields of its own, so its only state is unknownFields, the
 * raw bytes of any tags it does not recognise. The companion ADAPTER passes those bytes straight
 * through when it encodes and decodes, and equals, hashCode and copy all compare or copy those
 * bytes alone.
 */
package instacart.fulfillment.public_apis.dashboard.batch_card.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class GetActiveBatchCardRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetActiveBatchCardRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling newBuilder always throws, so build instances with the constructor or copy instead.
   */
  @Deprecated("Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetActiveBatchCardRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "GetActiveBatchCardRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GetActiveBatchCardRequest =
      GetActiveBatchCardRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetActiveBatchCardRequest> = object :
        ProtoAdapter<GetActiveBatchCardRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetActiveBatchCardRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.dashboard.batch_card.v1.GetActiveBatchCardRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/dashboard/batch_card/v1/batch_card.proto"
    ) {
      // The size is just the length of the kept unknown bytes, so a request with none encodes to
      // zero bytes.
      override fun encodedSize(`value`: GetActiveBatchCardRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetActiveBatchCardRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer gets the same single write, so both encode paths produce identical
      // bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: GetActiveBatchCardRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unknown to this message, so forEachTag gathers all of them into
      // unknownFields, and encode writes them back unchanged.
      override fun decode(reader: ProtoReader): GetActiveBatchCardRequest {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetActiveBatchCardRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction drops the unknown bytes and leaves an empty request.
      override fun redact(`value`: GetActiveBatchCardRequest): GetActiveBatchCardRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
