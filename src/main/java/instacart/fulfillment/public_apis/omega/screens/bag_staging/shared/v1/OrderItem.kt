/*
 * Holds one order item as an immutable proto3 message with a name, an optional icon and a
 * quantity, together with the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Both
 * encoders and encodedSize skip a field that holds its default: an empty name, a null icon or a
 * zero quantity. decode gives each missing field that same default. Tags that decode does not
 * recognise are kept in unknownFields, and equals, hashCode, copy and both encoders carry them
 * along.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * An individual item within an order
 */
class OrderItem(
  /**
   * The name of the item
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val name: String = "",
  /**
   * The icon for this item
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1,
  )
  val icon: String? = null,
  /**
   * The quantity of this item
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val quantity: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderItem, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin callers cannot see this method, and any call throws AssertionError, so a changed item
   * has to come from copy or the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps this item's current value, unknownFields included.
   */
  public fun copy(
    name: String = this.name,
    icon: String? = this.icon,
    quantity: Int = this.quantity,
    unknownFields: ByteString = this.unknownFields
  ): OrderItem = OrderItem(name, icon, quantity, unknownFields)

  /**
   * Unknown fields must match too, so an item decoded from bytes with extra tags is not equal to
   * one built directly with the same name, icon and quantity.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderItem) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (icon != other.icon) return false
    if (quantity != other.quantity) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a set
   * of values whose hash is 0 is recomputed on every call. A null icon contributes 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + (icon?.hashCode() ?: 0)
      result = result * 37 + quantity.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The name goes through sanitize, while the icon is printed raw and left out when null. The
   * quantity always appears, even at 0. For example, name "Milk", no icon and quantity 2 give
   * OrderItem{name=Milk, quantity=2}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    if (icon != null) result += """icon=$icon"""
    result += """quantity=$quantity"""
    return result.joinToString(prefix = "OrderItem{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OrderItem> = object : ProtoAdapter<OrderItem>(
      FieldEncoding.LENGTH_DELIMITED,
      OrderItem::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.OrderItem",
      PROTO_3,
      null,
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/shared/v1/order_item.proto"
    ) {
      // This must skip exactly the same fields as both encode methods. For example, name "Milk"
      // costs a 1-byte key, a 1-byte length and 4 bytes, which is 6. Quantity 2 costs a 1-byte key
      // and a 1-byte varint, which is 2. With no icon and no unknown fields the total is 8.
      override fun encodedSize(value: OrderItem): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.icon != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.icon)
        if (value.quantity != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.quantity)
        return size
      }

      // Fields are written in ascending tag order, and the preserved unknown bytes go last.
      override fun encode(writer: ProtoWriter, value: OrderItem) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.icon != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.icon)
        if (value.quantity != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.quantity)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so fields are written in the
      // opposite order to get the same byte layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: OrderItem) {
        writer.writeBytes(value.unknownFields)
        if (value.quantity != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.quantity)
        if (value.icon != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.icon)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      // If a tag repeats, the later value overwrites the earlier one. Any other tag goes to
      // readUnknownField, and forEachTag returns those bytes as unknownFields.
      override fun decode(reader: ProtoReader): OrderItem {
        var name: String = ""
        var icon: String? = null
        var quantity: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> icon = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> quantity = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OrderItem(
          name = name,
          icon = icon,
          quantity = quantity,
          unknownFields = unknownFields
        )
      }

      // Only the icon is passed through the string-value adapter's redact, and a null icon stays
      // null. The name and quantity are copied unchanged, and unknownFields are dropped.
      override fun redact(value: OrderItem): OrderItem = value.copy(
        icon = value.icon?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
