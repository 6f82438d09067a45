/*
 * An empty proto3 message that declares no fields and carries only the unknown fields preserved
 * from the bytes it was decoded from. The companion ADAPTER sizes, encodes, decodes and redacts
 * it. Equality, hashing and copy all depend on those preserved bytes alone. Decoding treats every
 * tag as unknown, so fields sent by a newer schema survive a decode and re-encode unchanged.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shopping_quality.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

class GetShoppingQualityRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetShoppingQualityRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Builders are hidden from Kotlin and this throws AssertionError, so use copy to derive a
   * changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(unknownFields: ByteString = this.unknownFields): GetShoppingQualityRequest =
      GetShoppingQualityRequest(unknownFields)

  /**
   * Two requests are equal only when their preserved unknown bytes match exactly.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetShoppingQualityRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "GetShoppingQualityRequest{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetShoppingQualityRequest> = object :
        ProtoAdapter<GetShoppingQualityRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetShoppingQualityRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shopping_quality.v1.GetShoppingQualityRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/shopping_quality/v1/shopping_quality.proto"
    ) {
      // The size is just the length of the preserved bytes, so a default request encodes to zero
      // bytes.
      override fun encodedSize(`value`: GetShoppingQualityRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetShoppingQualityRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, but with a single chunk the result
      // matches the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GetShoppingQualityRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetShoppingQualityRequest {
        // forEachTag reads to the end of the message, and each tag is stored as unknown in the
        // ByteString it returns.
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return GetShoppingQualityRequest(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes makes every redacted request equal to a default one.
      override fun redact(`value`: GetShoppingQualityRequest): GetShoppingQualityRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
