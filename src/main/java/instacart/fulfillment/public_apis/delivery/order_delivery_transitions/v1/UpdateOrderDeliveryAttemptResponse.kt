/*
 * Wraps one optional nested OrderDeliveryAttempt as the response and converts it to and from the
 * proto3 wire format through ADAPTER. A null attempt is left out of the encoding and decodes back
 * to null. The nested message's own bytes are written and read by OrderDeliveryAttempt.ADAPTER.
 * Tags other than 1 are kept in unknownFields so they survive a round trip.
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

class UpdateOrderDeliveryAttemptResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.OrderDeliveryAttempt#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryAttempt",
    schemaIndex = 0,
  )
  val order_delivery_attempt: OrderDeliveryAttempt? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateOrderDeliveryAttemptResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build instances with the constructor or copy.
   */
  @Deprecated("Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality requires both the nested attempt and the preserved unknown bytes to match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateOrderDeliveryAttemptResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_attempt != other.order_delivery_attempt) return false
    return true
  }

  /**
   * Computed once and cached in the inherited hashCode field, with 0 meaning not yet computed; a
   * null attempt contributes 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (order_delivery_attempt?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * With no attempt set this prints just UpdateOrderDeliveryAttemptResponse{}, and unknown fields
   * are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (order_delivery_attempt != null)
        result += """order_delivery_attempt=$order_delivery_attempt"""
    return result.joinToString(prefix = "UpdateOrderDeliveryAttemptResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    order_delivery_attempt: OrderDeliveryAttempt? = this.order_delivery_attempt,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateOrderDeliveryAttemptResponse = UpdateOrderDeliveryAttemptResponse(order_delivery_attempt, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateOrderDeliveryAttemptResponse> = object : ProtoAdapter<UpdateOrderDeliveryAttemptResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateOrderDeliveryAttemptResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.UpdateOrderDeliveryAttemptResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/order_delivery_transitions/v1/unattended_order_delivery_transitions.proto"
    ) {
      // Adds the tagged, length-prefixed size of the nested message only when it is non-null,
      // matching what both encode overloads write.
      override fun encodedSize(value: UpdateOrderDeliveryAttemptResponse): Int {
        var size = value.unknownFields.size
        if (value.order_delivery_attempt != null) size += OrderDeliveryAttempt.ADAPTER.encodedSizeWithTag(1, value.order_delivery_attempt)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateOrderDeliveryAttemptResponse) {
        if (value.order_delivery_attempt != null) OrderDeliveryAttempt.ADAPTER.encodeWithTag(writer, 1, value.order_delivery_attempt)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because the reverse writer prepends, so they still end up
      // after tag 1 in the output, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: UpdateOrderDeliveryAttemptResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_attempt != null) OrderDeliveryAttempt.ADAPTER.encodeWithTag(writer, 1, value.order_delivery_attempt)
      }

      // If tag 1 appears more than once, the last decoded attempt replaces earlier ones rather
      // than being merged with them.
      override fun decode(reader: ProtoReader): UpdateOrderDeliveryAttemptResponse {
        var order_delivery_attempt: OrderDeliveryAttempt? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_delivery_attempt = OrderDeliveryAttempt.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateOrderDeliveryAttemptResponse(order_delivery_attempt, unknownFields)
      }

      // Redaction recurses into the nested attempt through its own adapter and discards unknown
      // bytes; a null attempt stays null.
      override fun redact(value: UpdateOrderDeliveryAttemptResponse): UpdateOrderDeliveryAttemptResponse = value.copy(
        order_delivery_attempt = value.order_delivery_attempt?.let(OrderDeliveryAttempt.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
