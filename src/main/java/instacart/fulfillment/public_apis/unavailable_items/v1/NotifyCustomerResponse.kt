/*
 * Models an empty proto3 reply to the customer-notification request. It declares no fields, so its
 * only content is whatever unknown fields it was decoded with. The ADAPTER passes those bytes
 * straight through on encode and collects every tag into them on decode, so an empty instance
 * encodes to zero bytes.
 */
package instacart.fulfillment.public_apis.unavailable_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

/**
 * A response to notifying the customer about unavailable items in their order.
 */
public class NotifyCustomerResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyCustomerResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyCustomerResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached, unlike the messages that have fields; the hash is that of the unknown fields
   * alone.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The list stays empty, so this always returns NotifyCustomerResponse{}, whatever unknown
    // fields are held.
    return result.joinToString(prefix = "NotifyCustomerResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): NotifyCustomerResponse =
      NotifyCustomerResponse(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NotifyCustomerResponse> = object :
        ProtoAdapter<NotifyCustomerResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifyCustomerResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.unavailable_items.v1.NotifyCustomerResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/unavailable_items/v1/unavailable_items.proto"
    ) {
      public override fun encodedSize(`value`: NotifyCustomerResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: NotifyCustomerResponse): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: NotifyCustomerResponse): Unit
          {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): NotifyCustomerResponse {
        // Every tag goes to readUnknownField, so all incoming fields are kept as unknown bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return NotifyCustomerResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction leaves nothing, giving an instance equal to NotifyCustomerResponse().
      public override fun redact(`value`: NotifyCustomerResponse): NotifyCustomerResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
