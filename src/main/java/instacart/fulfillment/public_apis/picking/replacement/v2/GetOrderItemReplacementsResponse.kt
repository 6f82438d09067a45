/*
 * Wire protobuf message whose only known field is the repeated OrderItemReplacement list under tag
 * 1, with any unread bytes kept in unknownFields. The companion ADAPTER sizes, writes, reads and
 * redacts the message, delegating each element to OrderItemReplacement.ADAPTER. equals, hashCode,
 * toString and copy all work on the same two values.
 */
package instacart.fulfillment.public_apis.picking.replacement.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

class GetOrderItemReplacementsResponse(
  order_item_replacements: List<OrderItemReplacement> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetOrderItemReplacementsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.replacement.v2.OrderItemReplacement#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "orderItemReplacements",
    schemaIndex = 0,
  )
  val order_item_replacements: List<OrderItemReplacement> =
      immutableCopyOf("order_item_replacements", order_item_replacements)

  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOrderItemReplacementsResponse) return false
    // Unknown fields count toward equality, so two responses with equal replacement lists but
    // different unread bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (order_item_replacements != other.order_item_replacements) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash, with 0 meaning not yet computed, so a hash that really is 0
    // is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The unknown-field hash is multiplied by 37 before the list hash is added.
      result = result * 37 + order_item_replacements.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty response prints as
    // "GetOrderItemReplacementsResponse{}".
    if (order_item_replacements.isNotEmpty()) result +=
        """order_item_replacements=$order_item_replacements"""
    return result.joinToString(prefix = "GetOrderItemReplacementsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(order_item_replacements: List<OrderItemReplacement> = this.order_item_replacements,
      unknownFields: ByteString = this.unknownFields): GetOrderItemReplacementsResponse =
      GetOrderItemReplacementsResponse(order_item_replacements = order_item_replacements, unknownFields =
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetOrderItemReplacementsResponse> =
        object : ProtoAdapter<GetOrderItemReplacementsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetOrderItemReplacementsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.replacement.v2.GetOrderItemReplacementsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/replacement/v2/replacements.proto"
    ) {
      override fun encodedSize(`value`: GetOrderItemReplacementsResponse): Int {
        var size = value.unknownFields.size
        // Each list element is written as its own tag-1 length-delimited record, so its tag and
        // length prefix are counted once per element. An empty list adds 0.
        size += OrderItemReplacement.ADAPTER.asRepeated().encodedSizeWithTag(1, value.order_item_replacements)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetOrderItemReplacementsResponse) {
        OrderItemReplacement.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.order_item_replacements)
        // Known fields are written first and the preserved unknown bytes last.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetOrderItemReplacementsResponse) {
        // The reverse writer emits output back to front, so unknown fields are written first here
        // to land last in the output, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        OrderItemReplacement.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.order_item_replacements)
      }

      override fun decode(reader: ProtoReader): GetOrderItemReplacementsResponse {
        val order_item_replacements = mutableListOf<OrderItemReplacement>()
        // Each tag-1 record appends one element in wire order, so repeated occurrences accumulate.
        // Unrecognized tags are collected and returned as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 ->
                order_item_replacements.add(OrderItemReplacement.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetOrderItemReplacementsResponse(
          order_item_replacements = order_item_replacements,
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown bytes and passes each element through its own adapter's
      // redaction.
      override fun redact(`value`: GetOrderItemReplacementsResponse): GetOrderItemReplacementsResponse = value.copy(
        order_item_replacements = value.order_item_replacements.redactElements(OrderItemReplacement.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
