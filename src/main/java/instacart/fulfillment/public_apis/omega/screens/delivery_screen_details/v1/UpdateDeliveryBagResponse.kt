/*
 * Defines a message with no declared fields, so its whole content is unknownFields, which the
 * ADAPTER reads and writes back byte for byte. A default instance therefore encodes to zero bytes,
 * and any instance that carries unknown bytes keeps them through a decode-encode cycle.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class UpdateDeliveryBagResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateDeliveryBagResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateDeliveryBagResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed from unknownFields on every call, with no caching.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The list stays empty, so the result is always "UpdateDeliveryBagResponse{}", whatever
    // unknown bytes the instance holds.
    return result.joinToString(prefix = "UpdateDeliveryBagResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): UpdateDeliveryBagResponse =
      UpdateDeliveryBagResponse(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateDeliveryBagResponse> = object :
        ProtoAdapter<UpdateDeliveryBagResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateDeliveryBagResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.UpdateDeliveryBagResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
    ) {
      public override fun encodedSize(value: UpdateDeliveryBagResponse): Int {
        // The size is exactly the retained unknown bytes, or 0 for a default instance.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: UpdateDeliveryBagResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: UpdateDeliveryBagResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): UpdateDeliveryBagResponse {
        // No tag is declared, so every field read is routed into unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return UpdateDeliveryBagResponse(
          unknownFields = unknownFields
        )
      }

      // Dropping unknownFields leaves nothing else, so the redacted value equals a default
      // instance.
      public override fun redact(value: UpdateDeliveryBagResponse): UpdateDeliveryBagResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
