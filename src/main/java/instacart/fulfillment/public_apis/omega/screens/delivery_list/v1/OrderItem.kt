/*
 * Represents one order item as an immutable proto3 message: a numeric id, a name, an image URL and
 * an image badge, plus raw bytes for any tags it does not recognize. The companion ADAPTER does
 * all wire work. Its sizing and encoding skip fields still at 0 or empty, decode rebuilds an
 * instance from tags, and redact strips the unknown bytes. equals, hashCode and copy all cover the
 * same four fields plus unknownFields.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_list.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every argument defaults to its proto3 zero value, so OrderItem() equals the result of decoding
 * an empty byte string.
 */
public class OrderItem(
  order_item_id: Long = 0L,
  item_name: String = "",
  image_url: String = "",
  image_badge: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderItem, Nothing>(ADAPTER, unknownFields) {
  /**
   * With OMIT_IDENTITY, an id of 0 is treated as absent: it is never written, and a reader sees 0
   * whether it was sent or not.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderItemId",
    schemaIndex = 0,
  )
  public val order_item_id: Long = order_item_id

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemName",
    schemaIndex = 1,
  )
  public val item_name: String = item_name

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageUrl",
    schemaIndex = 2,
  )
  public val image_url: String = image_url

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageBadge",
    schemaIndex = 3,
  )
  public val image_badge: String = image_badge

  /**
   * Always throws, so new values come only from the constructor or copy.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderItem) return false
    // Unknown bytes count toward equality, so two items with equal fields but different
    // unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (order_item_id != other.order_item_id) return false
    if (item_name != other.item_name) return false
    if (image_url != other.image_url) return false
    if (image_badge != other.image_badge) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means "not yet computed". A hash that really comes
    // out as 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_item_id.hashCode()
      result = result * 37 + item_name.hashCode()
      result = result * 37 + image_url.hashCode()
      result = result * 37 + image_badge.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_item_id=$order_item_id"""
    result += """item_name=${sanitize(item_name)}"""
    result += """image_url=${sanitize(image_url)}"""
    result += """image_badge=${sanitize(image_badge)}"""
    return result.joinToString(prefix = "OrderItem{", separator = ", ", postfix = "}")
  }

  /**
   * Replaces only the named fields; unknownFields carries over unless given, which redact relies
   * on.
   */
  public fun copy(
    order_item_id: Long = this.order_item_id,
    item_name: String = this.item_name,
    image_url: String = this.image_url,
    image_badge: String = this.image_badge,
    unknownFields: ByteString = this.unknownFields,
  ): OrderItem = OrderItem(order_item_id, item_name, image_url, image_badge, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OrderItem> = object : ProtoAdapter<OrderItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderItem::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.OrderItem",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_list/v1/delivery_list.proto"
    ) {
      // Must match exactly what encode writes. For example, id 150 costs 1 tag byte plus a 2-byte
      // varint (3 bytes), and item_name "abc" costs 1 tag byte, 1 length byte and 3 data bytes (5
      // bytes). With the other fields empty the total is 8 plus unknownFields.size.
      public override fun encodedSize(value: OrderItem): Int {
        var size = value.unknownFields.size
        if (value.order_item_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.order_item_id)
        if (value.item_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.item_name)
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.image_url)
        if (value.image_badge != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.image_badge)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: OrderItem) {
        if (value.order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.order_item_id)
        if (value.item_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.item_name)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url)
        if (value.image_badge != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.image_badge)
        // Unknown bytes go last, after the known fields in tag order 1 to 4.
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills from the end, so the steps run backwards to give the same byte
      // order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: OrderItem) {
        writer.writeBytes(value.unknownFields)
        if (value.image_badge != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.image_badge)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url)
        if (value.item_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.item_name)
        if (value.order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_item_id)
      }

      public override fun decode(reader: ProtoReader): OrderItem {
        var order_item_id: Long = 0L
        var item_name: String = ""
        var image_url: String = ""
        var image_badge: String = ""
        // forEachTag runs the block once per tag and returns the bytes saved by readUnknownField.
        // A repeated tag overwrites the earlier value, so the last one wins, and a missing tag
        // leaves its default.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_item_id = ProtoAdapter.INT64.decode(reader)
            2 -> item_name = ProtoAdapter.STRING.decode(reader)
            3 -> image_url = ProtoAdapter.STRING.decode(reader)
            4 -> image_badge = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OrderItem(
          order_item_id = order_item_id,
          item_name = item_name,
          image_url = image_url,
          image_badge = image_badge,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; the id, name, URL and badge are kept unchanged.
      public override fun redact(value: OrderItem): OrderItem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
