/*
 * Defines a response message that wraps one optional order delivery transition, and the protobuf
 * adapter that sizes, writes, reads and redacts it. A null transition means the field is not set:
 * it is skipped when encoding and printing, and decode yields null when tag 1 is absent. Redaction
 * passes the nested message through its own adapter, so any redacted parts of the transition are
 * cleared too. Unknown tags are kept in unknownFields across a decode and re-encode.
 */
package instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1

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
 * Unlike the scalar fields of the request, this message-typed field uses null, not a default
 * instance, to mean not set.
 */
public class UpdateOrderDeliveryTransitionResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.OrderDeliveryTransition#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryTransition",
    schemaIndex = 0,
  )
  public val order_delivery_transition: OrderDeliveryTransition? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateOrderDeliveryTransitionResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build",
    level = DeprecationLevel.ERROR,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The nested transition is compared with its own equals, and unknownFields count as well.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateOrderDeliveryTransitionResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_transition != other.order_delivery_transition) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null transition contributes 0 to the hash, which is consistent with the null-safe
      // equality above.
      result = result * 37 + (order_delivery_transition?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (order_delivery_transition != null)
        result += """order_delivery_transition=$order_delivery_transition"""
    return result.joinToString(prefix = "UpdateOrderDeliveryTransitionResponse{", separator = ", ",
        postfix = "}")
  }

  public fun copy(order_delivery_transition: OrderDeliveryTransition? =
      this.order_delivery_transition, unknownFields: ByteString = this.unknownFields):
      UpdateOrderDeliveryTransitionResponse =
      UpdateOrderDeliveryTransitionResponse(order_delivery_transition, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateOrderDeliveryTransitionResponse> = object :
        ProtoAdapter<UpdateOrderDeliveryTransitionResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateOrderDeliveryTransitionResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.UpdateOrderDeliveryTransitionResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/order_delivery_transitions/v1/unattended_order_delivery_transitions.proto"
    ) {
      // encodedSizeWithTag includes the tag key and the length prefix of the nested message. A
      // present transition with no set fields still costs a key byte and a zero length byte, while
      // null costs nothing.
      public override fun encodedSize(`value`: UpdateOrderDeliveryTransitionResponse): Int {
        var size = value.unknownFields.size
        if (value.order_delivery_transition != null) size +=
            OrderDeliveryTransition.ADAPTER.encodedSizeWithTag(1,
            value.order_delivery_transition)
        return size
      }

      public override fun encode(writer: ProtoWriter,
          `value`: UpdateOrderDeliveryTransitionResponse) {
        if (value.order_delivery_transition != null)
            OrderDeliveryTransition.ADAPTER.encodeWithTag(writer, 1,
            value.order_delivery_transition)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because the reverse writer prepends. This leaves them
      // after field 1 in the final output, the same as the forward encode.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: UpdateOrderDeliveryTransitionResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_transition != null)
            OrderDeliveryTransition.ADAPTER.encodeWithTag(writer, 1,
            value.order_delivery_transition)
      }

      public override fun decode(reader: ProtoReader): UpdateOrderDeliveryTransitionResponse {
        var order_delivery_transition: OrderDeliveryTransition? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last nested message replaces the earlier one
            // instead of being merged with it.
            1 -> order_delivery_transition = OrderDeliveryTransition.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateOrderDeliveryTransitionResponse(
          order_delivery_transition = order_delivery_transition,
          unknownFields = unknownFields
        )
      }

      public override
          // Unlike the request's redact, this also runs the nested transition through its
          // adapter's redact, and a null transition stays null.
          fun redact(`value`: UpdateOrderDeliveryTransitionResponse): UpdateOrderDeliveryTransitionResponse = value.copy(
        order_delivery_transition = value.order_delivery_transition?.let(OrderDeliveryTransition.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
