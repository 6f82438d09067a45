/*
 * CarouselItem is an immutable protobuf message in which at most one of an order item or a tote
 * badge is set, forming the item oneof. The constructor enforces that rule, so every way of
 * creating an instance goes through the same check, including decode, copy and redact. Its
 * companion ADAPTER writes whichever member is set under tag 1 or 2 and keeps unrecognized bytes
 * in unknownFields for re-encoding. It decodes back through the constructor.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_list.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull

import instacart.fulfillment.public_apis.totes.v1.ToteBadge

import okio.ByteString

class CarouselItem(
  order_item: OrderItem? = null,
  tote_badge: ToteBadge? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CarouselItem, Nothing>(ADAPTER, unknownFields) {

  /**
   * This field shares the item oneof with tote_badge, so whenever it is non-null, tote_badge must
   * be null.
   */
  @field:WireField(
    tag = 1,
    jsonName = "orderItem",
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.OrderItem#ADAPTER",
    oneofName = "item",
    schemaIndex = 0,
  )
  val order_item: OrderItem? = order_item

  @field:WireField(
    tag = 2,
    jsonName = "toteBadge",
    adapter = "instacart.fulfillment.public_apis.totes.v1.ToteBadge#ADAPTER",
    oneofName = "item",
    schemaIndex = 1,
  )
  val tote_badge: ToteBadge? = tote_badge

  init {
    // countNonNull counts the non-null arguments, so passing both members, as happens when
    // decoding input that holds tags 1 and 2, throws IllegalArgumentException with this message.
    require(countNonNull(order_item, tote_badge) <= 1) { "At most one of order_item, tote_badge may be non-null" }
  }

  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CarouselItem) return false
    if (unknownFields != other.unknownFields) return false
    if (order_item != other.order_item) return false
    if (tote_badge != other.tote_badge) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, where 0 means not yet computed; for example, unknown
    // hash u, order item hash o and no badge give (u*37 + o)*37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (order_item?.hashCode() ?: 0)
      result = result * 37 + (tote_badge?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (order_item != null) result += """order_item=$order_item"""
    if (tote_badge != null) result += """tote_badge=$tote_badge"""
    return result.joinToString(prefix = "CarouselItem{", separator = ", ", postfix = "}")
  }

  fun copy(
    order_item: OrderItem? = this.order_item,
    tote_badge: ToteBadge? = this.tote_badge,
    unknownFields: ByteString = this.unknownFields,
  ): CarouselItem = CarouselItem(order_item, tote_badge, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CarouselItem> = object : ProtoAdapter<CarouselItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      CarouselItem::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.CarouselItem", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_list/v1/delivery_list.proto"
    ) {
      override fun encodedSize(`value`: CarouselItem): Int {
        var size = value.unknownFields.size
        // No null check is needed, because encodedSizeWithTag adds 0 for a null value, so only the
        // one set member counts.
        size += OrderItem.ADAPTER.encodedSizeWithTag(1, value.order_item)
        size += ToteBadge.ADAPTER.encodedSizeWithTag(2, value.tote_badge)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CarouselItem) {
        // encodeWithTag writes nothing for null, so at most one of these two calls produces bytes.
        OrderItem.ADAPTER.encodeWithTag(writer, 1, value.order_item)
        ToteBadge.ADAPTER.encodeWithTag(writer, 2, value.tote_badge)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CarouselItem) {
        // Writing in reverse order makes the buffer, filled from its end, read tag 1, tag 2, then
        // the unknown bytes, the same as the forward encode.
        writer.writeBytes(value.unknownFields)
        ToteBadge.ADAPTER.encodeWithTag(writer, 2, value.tote_badge)
        OrderItem.ADAPTER.encodeWithTag(writer, 1, value.order_item)
      }

      override fun decode(reader: ProtoReader): CarouselItem {
        var order_item: OrderItem? = null
        var tote_badge: ToteBadge? = null
        // A later tag replaces an earlier one with the same number; if both tags appear, both
        // locals are set and the constructor's check rejects the result.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_item = OrderItem.ADAPTER.decode(reader)
            2 -> tote_badge = ToteBadge.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CarouselItem(
          order_item = order_item,
          tote_badge = tote_badge,
          unknownFields = unknownFields
        )
      }

      // Redacting keeps whichever member is set, runs it through its own adapter's redact and
      // clears the unknown bytes.
      override fun redact(`value`: CarouselItem): CarouselItem = value.copy(
        order_item = value.order_item?.let(OrderItem.ADAPTER::redact),
        tote_badge = value.tote_badge?.let(ToteBadge.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
