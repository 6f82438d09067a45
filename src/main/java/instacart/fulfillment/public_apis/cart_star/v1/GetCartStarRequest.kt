/*
 * Models a request message with no declared fields, so it holds only the unknown fields that a
 * decoder met. The companion ADAPTER does all the wire work: decode stores every tag as an unknown
 * field, both encode methods write those bytes back unchanged, and redact drops them. Equality and
 * hashing depend on those bytes alone.
 */
package instacart.fulfillment.public_apis.cart_star.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

@Suppress("DEPRECATION")
class GetCartStarRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetCartStarRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling newBuilder always throws AssertionError, so instances must be built with the
   * constructor or with copy.
   */
  @Deprecated("Builders are not available in Kotlin builds")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(unknownFields: ByteString = this.unknownFields): GetCartStarRequest =
      GetCartStarRequest(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetCartStarRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text never shows unknown field bytes, so two unequal requests can print the same.
   */
  override fun toString(): String = "GetCartStarRequest{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetCartStarRequest> = object : ProtoAdapter<GetCartStarRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetCartStarRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.cart_star.v1.GetCartStarRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/cart_star/v1/cart_star.proto"
    ) {
      override fun encodedSize(`value`: GetCartStarRequest): Int {
        // An instance with no unknown fields encodes to zero bytes, which is a valid empty proto3
        // message.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetCartStarRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetCartStarRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetCartStarRequest {
        // Every tag goes to readUnknownField, so fields added to the schema later survive a decode
        // and re-encode here.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GetCartStarRequest(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: GetCartStarRequest): GetCartStarRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
