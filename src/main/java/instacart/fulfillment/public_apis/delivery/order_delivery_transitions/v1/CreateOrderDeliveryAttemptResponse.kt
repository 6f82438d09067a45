/*
 * Wraps one optional OrderDeliveryAttempt message in a proto3 response, along with an adapter that
 * sizes, writes, reads and redacts it. A null attempt is left out of the bytes and decodes back to
 * null, so absence is the only empty state. The nested message goes under tag 1 through
 * OrderDeliveryAttempt.ADAPTER, and unrecognized tags are kept in unknownFields and written back
 * on encode. Redaction also reaches into the nested attempt.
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

class CreateOrderDeliveryAttemptResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.OrderDeliveryAttempt#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryAttempt",
    schemaIndex = 0
  )
  val order_delivery_attempt: OrderDeliveryAttempt? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateOrderDeliveryAttemptResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )
  /**
   * Always throws AssertionError, so copy is the way to change the attempt or unknownFields.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    order_delivery_attempt: OrderDeliveryAttempt? = this.order_delivery_attempt,
    unknownFields: ByteString = this.unknownFields
  ): CreateOrderDeliveryAttemptResponse = CreateOrderDeliveryAttemptResponse(order_delivery_attempt,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateOrderDeliveryAttemptResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_attempt != other.order_delivery_attempt) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null attempt contributes 0, so the hash then depends only on unknownFields.
      result = result * 37 + (order_delivery_attempt?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The field is left out when null, so an empty response prints as
    // CreateOrderDeliveryAttemptResponse{}.
    if (order_delivery_attempt != null) result += """order_delivery_attempt=$order_delivery_attempt"""
    return result.joinToString(prefix = "CreateOrderDeliveryAttemptResponse{", separator = ", ",
        postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateOrderDeliveryAttemptResponse> = object :
        ProtoAdapter<CreateOrderDeliveryAttemptResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateOrderDeliveryAttemptResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CreateOrderDeliveryAttemptResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/order_delivery_transitions/v1/unattended_order_delivery_transitions.proto"
    ) {
      override fun encodedSize(`value`: CreateOrderDeliveryAttemptResponse): Int {
        var size = value.unknownFields.size
        if (value.order_delivery_attempt != null)
            // The tagged size covers the nested message's bytes plus its tag and length prefix, so
            // the nested message's own size determines most of the total.
            size += OrderDeliveryAttempt.ADAPTER.encodedSizeWithTag(1, value.order_delivery_attempt)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateOrderDeliveryAttemptResponse) {
        if (value.order_delivery_attempt != null)
            OrderDeliveryAttempt.ADAPTER.encodeWithTag(writer, 1, value.order_delivery_attempt)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          `value`: CreateOrderDeliveryAttemptResponse) {
        // The unknown bytes are written first into the reverse buffer so that they end up after
        // tag 1, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_attempt != null)
            OrderDeliveryAttempt.ADAPTER.encodeWithTag(writer, 1, value.order_delivery_attempt)
      }

      override fun decode(reader: ProtoReader): CreateOrderDeliveryAttemptResponse {
        var order_delivery_attempt: OrderDeliveryAttempt? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the attempt decoded last replaces any earlier one.
            1 -> order_delivery_attempt = OrderDeliveryAttempt.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateOrderDeliveryAttemptResponse(
          order_delivery_attempt = order_delivery_attempt,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: CreateOrderDeliveryAttemptResponse): CreateOrderDeliveryAttemptResponse = value.copy(
        order_delivery_attempt = value.order_delivery_attempt?.let(OrderDeliveryAttempt.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
