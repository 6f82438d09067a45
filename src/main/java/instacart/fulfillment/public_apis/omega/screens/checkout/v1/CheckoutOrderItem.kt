/*
 * Models one order item on the checkout screen as an immutable proto3 message and carries the Wire
 * adapter that converts it to and from protobuf bytes. Construction, copy and decode all pass
 * through the primary constructor, so scans always goes through immutableCopyOf and unrecognized
 * input is kept in unknownFields. The companion ADAPTER writes each field only when it differs
 * from its default, and encodedSize must skip exactly the fields that encode skips. The nested
 * OrderItemStatus enum maps wire numbers to constants, and status decoding keeps numbers it cannot
 * map instead of losing them.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.omega.screens.shared.v1.Item
import instacart.fulfillment.public_apis.omega.screens.shared.v1.OrderItemScan
import okio.ByteString

/**
 * Fields 1, 2 and 4 use OMIT_IDENTITY, so 0, 0 and ORDER_ITEM_STATUS_UNKNOWN are never written,
 * and after decoding they cannot be told apart from an absent field. delivered_quantity uses the
 * DoubleValue wrapper, so null means absent while 0.0 is still sent.
 */
class CheckoutOrderItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderItemId",
    schemaIndex = 0,
  )
  val order_item_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  val order_delivery_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "deliveredQuantity",
    schemaIndex = 2,
  )
  val delivered_quantity: Double? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOrderItem${'$'}OrderItemStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val status: OrderItemStatus = OrderItemStatus.ORDER_ITEM_STATUS_UNKNOWN,
  scans: List<OrderItemScan> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.Item#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "finalItem",
    schemaIndex = 5,
  )
  val final_item: Item? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CheckoutOrderItem, Nothing>(ADAPTER, unknownFields) {
  /**
   * scans is declared in the body because the constructor argument first passes through
   * immutableCopyOf. The REPEATED label means each element travels as its own tag-5 record.
   */
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.OrderItemScan#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  val scans: List<OrderItemScan> = immutableCopyOf("scans", scans)

  /**
   * Always throws AssertionError; change a message with copy instead.
   */
  @Deprecated("Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields are compared too, so two items with the same known fields but different
   * preserved bytes are not equal. scans is compared as a list, so element order matters.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckoutOrderItem) return false
    if (unknownFields != other.unknownFields) return false
    if (order_item_id != other.order_item_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (delivered_quantity != other.delivered_quantity) return false
    if (status != other.status) return false
    if (scans != other.scans) return false
    if (final_item != other.final_item) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * hash that really is 0 is recomputed on every call. Each step multiplies by 37 and adds the
   * next field: a running value of 2 and a field hash of 5 give 2*37+5 = 79. Null fields add 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_item_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + (delivered_quantity?.hashCode() ?: 0)
      result = result * 37 + status.hashCode()
      result = result * 37 + scans.hashCode()
      result = result * 37 + (final_item?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The ids and status are always listed, even at their defaults; delivered_quantity, scans and
   * final_item appear only when set or non-empty, and unknownFields never appear. An empty message
   * prints CheckoutOrderItem{order_item_id=0, order_delivery_id=0,
   * status=ORDER_ITEM_STATUS_UNKNOWN}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_item_id=$order_item_id"""
    result += """order_delivery_id=$order_delivery_id"""
    if (delivered_quantity != null) result += """delivered_quantity=$delivered_quantity"""
    result += """status=$status"""
    if (scans.isNotEmpty()) result += """scans=$scans"""
    if (final_item != null) result += """final_item=$final_item"""
    return result.joinToString(prefix = "CheckoutOrderItem{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep the current values, including unknownFields. Because the result is
   * built through the constructor, scans goes through immutableCopyOf again.
   */
  fun copy(
    order_item_id: Long = this.order_item_id,
    order_delivery_id: Long = this.order_delivery_id,
    delivered_quantity: Double? = this.delivered_quantity,
    status: OrderItemStatus = this.status,
    scans: List<OrderItemScan> = this.scans,
    final_item: Item? = this.final_item,
    unknownFields: ByteString = this.unknownFields,
  ): CheckoutOrderItem = CheckoutOrderItem(order_item_id, order_delivery_id, delivered_quantity,
      status, scans, final_item, unknownFields)

  /**
   * Each constant's value is its number on the wire. 0 is the proto3 default, which is why status
   * is not encoded when it is ORDER_ITEM_STATUS_UNKNOWN.
   */
  public enum class OrderItemStatus(
    override val `value`: Int,
  ) : WireEnum {
    ORDER_ITEM_STATUS_UNKNOWN(0),
    ORDER_ITEM_STATUS_PENDING(1),
    ORDER_ITEM_STATUS_FOUND(2),
    ORDER_ITEM_STATUS_TO_REFUND(3),
    ORDER_ITEM_STATUS_REPLACED(4),
    ;

    public companion object {
      /**
       * EnumAdapter takes ORDER_ITEM_STATUS_UNKNOWN as its identity value. When fromValue returns
       * null, decoding throws EnumConstantNotFoundException, which CheckoutOrderItem's decode
       * catches.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<OrderItemStatus> = object :
          EnumAdapter<OrderItemStatus>(OrderItemStatus::class, Syntax.PROTO_3,
          ORDER_ITEM_STATUS_UNKNOWN) {
        override fun fromValue(`value`: Int): OrderItemStatus? = OrderItemStatus.fromValue(value)
      }

      /**
       * Returns null for any number outside 0 to 4, such as 7. A new constant has to be added here
       * as well as in the constant list.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): OrderItemStatus? = when (value) {
        0 -> ORDER_ITEM_STATUS_UNKNOWN
        1 -> ORDER_ITEM_STATUS_PENDING
        2 -> ORDER_ITEM_STATUS_FOUND
        3 -> ORDER_ITEM_STATUS_TO_REFUND
        4 -> ORDER_ITEM_STATUS_REPLACED
        else -> null
      }
    }
  }

  public companion object {
    /**
     * Registers the message as LENGTH_DELIMITED under the type URL and proto source path shown,
     * with proto3 rules and a null identity value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<CheckoutOrderItem> = object : ProtoAdapter<CheckoutOrderItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      CheckoutOrderItem::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOrderItem", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_screen_detail_service.proto"
    ) {
      // This must skip the same fields as encode, or a length prefix written by an enclosing
      // writer will not match the bytes. For example, order_item_id 5 costs 2 bytes (one key byte
      // for tag 1, one varint byte for 5), and status FOUND adds 2 more.
      override fun encodedSize(`value`: CheckoutOrderItem): Int {
        var size = value.unknownFields.size
        if (value.order_item_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.order_item_id)
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.order_delivery_id)
        if (value.delivered_quantity != null) size +=
            ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(3, value.delivered_quantity)
        if (value.status != OrderItemStatus.ORDER_ITEM_STATUS_UNKNOWN) size +=
            OrderItemStatus.ADAPTER.encodedSizeWithTag(4, value.status)
        // An empty scans list contributes nothing, so no guard is needed.
        size += OrderItemScan.ADAPTER.asRepeated().encodedSizeWithTag(5, value.scans)
        if (value.final_item != null) size += Item.ADAPTER.encodedSizeWithTag(6,
            value.final_item)
        return size
      }

      // Writes fields in ascending tag order and appends the preserved unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: CheckoutOrderItem) {
        if (value.order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_item_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.delivered_quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 3,
            value.delivered_quantity)
        if (value.status != OrderItemStatus.ORDER_ITEM_STATUS_UNKNOWN) OrderItemStatus.ADAPTER.encodeWithTag(writer, 4, value.status)
        OrderItemScan.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.scans)
        if (value.final_item != null) Item.ADAPTER.encodeWithTag(writer, 6, value.final_item)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields are written in descending
      // order with unknownFields first. The resulting bytes are in the same order as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CheckoutOrderItem) {
        writer.writeBytes(value.unknownFields)
        if (value.final_item != null) Item.ADAPTER.encodeWithTag(writer, 6, value.final_item)
        OrderItemScan.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.scans)
        if (value.status != OrderItemStatus.ORDER_ITEM_STATUS_UNKNOWN) OrderItemStatus.ADAPTER.encodeWithTag(writer, 4, value.status)
        if (value.delivered_quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 3,
            value.delivered_quantity)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_item_id)
      }

      // Starts from the proto3 defaults, so a field missing from the input keeps its default.
      // forEachTag visits each field and returns the bytes collected through readUnknownField or
      // addUnknownField.
      override fun decode(reader: ProtoReader): CheckoutOrderItem {
        var order_item_id: Long = 0L
        var order_delivery_id: Long = 0L
        var delivered_quantity: Double? = null
        var status: OrderItemStatus = OrderItemStatus.ORDER_ITEM_STATUS_UNKNOWN
        val scans = mutableListOf<OrderItemScan>()
        var final_item: Item? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a scalar tag appears more than once, each occurrence overwrites the previous one,
            // so the last value wins.
            1 -> order_item_id = ProtoAdapter.INT64.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            3 -> delivered_quantity = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            // An unmapped enum number is kept as a varint unknown field, and status keeps its
            // earlier value. For example, wire value 9 leaves status at ORDER_ITEM_STATUS_UNKNOWN
            // and stores tag 4 with value 9, which encode writes back out through unknownFields.
            4 -> try {
              status = OrderItemStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each tag-5 record appends one element, in input order.
            5 -> scans.add(OrderItemScan.ADAPTER.decode(reader))
            6 -> final_item = Item.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CheckoutOrderItem(
          order_item_id = order_item_id,
          order_delivery_id = order_delivery_id,
          delivered_quantity = delivered_quantity,
          status = status,
          scans = scans,
          final_item = final_item,
          unknownFields = unknownFields
        )
      }

      // Passes delivered_quantity, each scan and final_item through their adapters' redact and
      // drops unknownFields; the two ids and status are left as they are.
      override fun redact(`value`: CheckoutOrderItem): CheckoutOrderItem = value.copy(
        delivered_quantity = value.delivered_quantity?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        scans = value.scans.redactElements(OrderItemScan.ADAPTER),
        final_item = value.final_item?.let(Item.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Serialization version id, held at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
