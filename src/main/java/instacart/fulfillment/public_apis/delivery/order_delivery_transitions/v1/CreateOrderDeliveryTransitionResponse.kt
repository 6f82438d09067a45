/*
 * Holds a proto3 response whose only field is an optional nested OrderDeliveryTransition, along
 * with its ProtoAdapter. A null field means absent: sizing and encoding skip it, and decoding
 * leaves it null when tag 1 never appears. Tags the decoder does not know are kept in
 * unknownFields and written back out. Redaction reaches into the nested message through its own
 * adapter as well as clearing this message's unknown bytes.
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

class CreateOrderDeliveryTransitionResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.OrderDeliveryTransition#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryTransition",
    schemaIndex = 0,
  )
  public val order_delivery_transition: OrderDeliveryTransition? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateOrderDeliveryTransitionResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers; use the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Carries the current unknownFields over unless a new value is given.
   */
  public fun copy(order_delivery_transition: OrderDeliveryTransition? = this.order_delivery_transition,
      unknownFields: ByteString = this.unknownFields): CreateOrderDeliveryTransitionResponse =
      CreateOrderDeliveryTransitionResponse(order_delivery_transition, unknownFields)

  /**
   * Compares the nested transition with its own equals, and retained unknown bytes must match too.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateOrderDeliveryTransitionResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_transition != other.order_delivery_transition) return false
    return true
  }

  /**
   * Cached in the base class field with 0 meaning "not computed"; a null transition adds 0 to the
   * hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (order_delivery_transition?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // A null transition is left out entirely, so an empty response prints as just the braces.
    val result = mutableListOf<String>()
    if (order_delivery_transition != null) result +=
        """order_delivery_transition=$order_delivery_transition"""
    return result.joinToString(prefix = "CreateOrderDeliveryTransitionResponse{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateOrderDeliveryTransitionResponse> = object :
        ProtoAdapter<CreateOrderDeliveryTransitionResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateOrderDeliveryTransitionResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CreateOrderDeliveryTransitionResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/order_delivery_transitions/v1/unattended_order_delivery_transitions.proto"
    ) {
      override fun encodedSize(`value`: CreateOrderDeliveryTransitionResponse): Int {
        // The nested size from OrderDeliveryTransition.ADAPTER covers its tag, its length prefix
        // and its body, and is added only when the field is set.
        var size = value.unknownFields.size
        if (value.order_delivery_transition != null) size +=
            OrderDeliveryTransition.ADAPTER.encodedSizeWithTag(1, value.order_delivery_transition)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateOrderDeliveryTransitionResponse) {
        // Writes the nested message before the unknown bytes, under the same null check as
        // encodedSize.
        if (value.order_delivery_transition != null)
            OrderDeliveryTransition.ADAPTER.encodeWithTag(writer, 1, value.order_delivery_transition)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CreateOrderDeliveryTransitionResponse) {
        // Reverse writing starts with what must end up last, so the unknown bytes come first here.
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_transition != null)
            OrderDeliveryTransition.ADAPTER.encodeWithTag(writer, 1, value.order_delivery_transition)
      }

      override fun decode(reader: ProtoReader): CreateOrderDeliveryTransitionResponse {
        // Starts null, so a message without tag 1 decodes with no transition; if tag 1 occurs more
        // than once, each decode replaces the earlier value.
        var order_delivery_transition: OrderDeliveryTransition? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_delivery_transition = OrderDeliveryTransition.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateOrderDeliveryTransitionResponse(
          order_delivery_transition = order_delivery_transition,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested transition with its own adapter's redact and drops this message's
      // unknown bytes; a null transition stays null.
      override fun redact(`value`: CreateOrderDeliveryTransitionResponse): CreateOrderDeliveryTransitionResponse =
          value.copy(
        order_delivery_transition = value.order_delivery_transition?.let(OrderDeliveryTransition.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
