/*
 * Holds the reply to a shopper order item lookup and converts it to and from proto3 bytes. It
 * carries the ShopperOrderItem records and an optional end time for the replacement timer. As in
 * the request message, the instance carries values and unrecognised wire fields, while the
 * companion ADAPTER sizes, encodes, decodes and redacts. Each item is encoded and decoded by
 * ShopperOrderItem.ADAPTER, so changes to that message's encoding flow through here. The time is a
 * java.time.Instant handled by the library's INSTANT adapter.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import java.time.Instant

/**
 * @param shopper_order_items ShopperOrderItem resources.
 * @param replacement_timer_end_at End time of the replacement timer.
 */
class BatchGetShopperOrderItemsResponse(
  shopper_order_items: List<ShopperOrderItem> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "replacementTimerEndAt",
    schemaIndex = 1,
  )
  val replacement_timer_end_at: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BatchGetShopperOrderItemsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * The field is repeated, not packed, because message elements cannot be packed. Each item is its
   * own tag 1 record.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShopperOrderItem#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "shopperOrderItems",
    schemaIndex = 0,
  )
  val shopper_order_items: List<ShopperOrderItem> = immutableCopyOf("shopper_order_items",
      shopper_order_items)

  @Deprecated(message = "Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Items are compared in order through ShopperOrderItem equality. Unknown bytes count as well, as
   * in the request.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchGetShopperOrderItemsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (shopper_order_items != other.shopper_order_items) return false
    if (replacement_timer_end_at != other.replacement_timer_end_at) return false
    return true
  }

  /**
   * Uses the same cached, factor-37 scheme as the request. On a cache miss, hashing the list
   * hashes every ShopperOrderItem.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + shopper_order_items.hashCode()
      result = result * 37 + (replacement_timer_end_at?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * A response with no items and no timer prints as BatchGetShopperOrderItemsResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (shopper_order_items.isNotEmpty()) result += """shopper_order_items=$shopper_order_items"""
    if (replacement_timer_end_at != null) result += """replacement_timer_end_at=$replacement_timer_end_at"""
    return result.joinToString(prefix = "BatchGetShopperOrderItemsResponse{", separator = ", ",
        postfix = "}")
  }

  /**
   * Returns a new response with the named values replaced. Unknown fields carry over unless a new
   * ByteString is passed.
   */
  fun copy(
    shopper_order_items: List<ShopperOrderItem> = this.shopper_order_items,
    replacement_timer_end_at: Instant? = this.replacement_timer_end_at,
    unknownFields: ByteString = this.unknownFields
  ): BatchGetShopperOrderItemsResponse = BatchGetShopperOrderItemsResponse(shopper_order_items,
      replacement_timer_end_at, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatchGetShopperOrderItemsResponse> = object :
        ProtoAdapter<BatchGetShopperOrderItemsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchGetShopperOrderItemsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BatchGetShopperOrderItemsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // Each item's size comes from ShopperOrderItem.ADAPTER, so that adapter's sizing must match
      // what it encodes for this total to hold.
      override fun encodedSize(value: BatchGetShopperOrderItemsResponse): Int {
        var size = value.unknownFields.size
        size += ShopperOrderItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.shopper_order_items)
        size += INSTANT.encodedSizeWithTag(2, value.replacement_timer_end_at)
        return size
      }

      // The forward writer writes fields in tag order and appends the preserved unknown bytes
      // last.
      override fun encode(writer: ProtoWriter, value: BatchGetShopperOrderItemsResponse) {
        ShopperOrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.shopper_order_items)
        INSTANT.encodeWithTag(writer, 2, value.replacement_timer_end_at)
        writer.writeBytes(value.unknownFields)
      }

      // This reverses the forward order because ReverseProtoWriter builds its output from the end.
      override fun encode(writer: ReverseProtoWriter, value: BatchGetShopperOrderItemsResponse) {
        writer.writeBytes(value.unknownFields)
        INSTANT.encodeWithTag(writer, 2, value.replacement_timer_end_at)
        ShopperOrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.shopper_order_items)
      }

      override fun decode(reader: ProtoReader): BatchGetShopperOrderItemsResponse {
        // Each tag 1 record decodes to one item, appended in wire order. No presizing happens here
        // because one record gives no count of items.
        val shopper_order_items = mutableListOf<ShopperOrderItem>()
        var replacement_timer_end_at: Instant? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> shopper_order_items.add(ShopperOrderItem.ADAPTER.decode(reader))
            // If the timestamp is absent, it stays null. A repeated tag keeps the last value.
            2 -> replacement_timer_end_at = INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchGetShopperOrderItemsResponse(
          shopper_order_items = shopper_order_items,
          replacement_timer_end_at = replacement_timer_end_at,
          unknownFields = unknownFields
        )
      }

      // Each item is redacted through its own adapter and the timer is redacted through INSTANT.
      // Unknown fields are dropped.
      override fun redact(value: BatchGetShopperOrderItemsResponse): BatchGetShopperOrderItemsResponse = value.copy(
        shopper_order_items = value.shopper_order_items.redactElements(ShopperOrderItem.ADAPTER),
        replacement_timer_end_at = value.replacement_timer_end_at?.let(INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
