/*
 * Pairs an item added to an order with the picking summary that results, as an immutable proto3
 * message whose two nested messages are optional and null when absent. The companion adapter hands
 * each field to the nested type's own adapter for sizing, writing, reading and redacting. Tags it
 * does not recognise are kept in unknownFields, so they survive a decode-then-encode round trip,
 * and they count in equality and hashing.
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
import okio.ByteString

/**
 * An item added to the order, with the resulting picking summary.
 */
public class AddItem(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemInfo#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val item: ItemInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingSummary#ADAPTER",
    jsonName = "pickingSummary",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val picking_summary: PickingSummary? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AddItem, Nothing>(ADAPTER, unknownFields) {
  /**
   * Nested messages are compared with their own equals, and a null field equals only another null.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddItem) return false
    if (unknownFields != other.unknownFields) return false
    if (item != other.item) return false
    if (picking_summary != other.picking_summary) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0, so with both fields null the hash is unknownFields.hashCode() * 37 *
      // 37, which is that hash times 1369. A result of 0 is not cached and is recomputed on each
      // call.
      result = result * 37 + (item?.hashCode() ?: 0)
      result = result * 37 + (picking_summary?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out of the text, so an empty message prints as AddItem{}.
    if (item != null) result += """item=$item"""
    if (picking_summary != null) result += """picking_summary=$picking_summary"""
    return result.joinToString(prefix = "AddItem{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep their current values, and redact uses this to swap in redacted nested
   * messages.
   */
  public fun copy(
    item: ItemInfo? = this.item,
    picking_summary: PickingSummary? = this.picking_summary,
    unknownFields: ByteString = this.unknownFields,
  ): AddItem = AddItem(item, picking_summary, unknownFields)

  @Deprecated(message =
      "Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AddItem> = object : ProtoAdapter<AddItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      AddItem::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddItem", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // Presence is tested by null and not by content, so a present but empty ItemInfo still costs
      // 2 bytes: one for the key and one for the zero length prefix.
      public override fun encodedSize(`value`: AddItem): Int {
        var size = value.unknownFields.size
        if (value.item != null) size += ItemInfo.ADAPTER.encodedSizeWithTag(1, value.item)
        if (value.picking_summary != null) size +=
            PickingSummary.ADAPTER.encodedSizeWithTag(2, value.picking_summary)
        return size
      }

      // Writes tag 1, then tag 2, then the unknown bytes, which matches the total counted in
      // encodedSize.
      public override fun encode(writer: ProtoWriter, `value`: AddItem) {
        if (value.item != null) ItemInfo.ADAPTER.encodeWithTag(writer, 1, value.item)
        if (value.picking_summary != null) PickingSummary.ADAPTER.encodeWithTag(writer, 2,
            value.picking_summary)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so the order is flipped to produce the same bytes
      // as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: AddItem) {
        writer.writeBytes(value.unknownFields)
        if (value.picking_summary != null) PickingSummary.ADAPTER.encodeWithTag(writer, 2,
            value.picking_summary)
        if (value.item != null) ItemInfo.ADAPTER.encodeWithTag(writer, 1, value.item)
      }

      public override fun decode(reader: ProtoReader): AddItem {
        var item: ItemInfo? = null
        var picking_summary: PickingSummary? = null
        // If a nested tag appears more than once, the later decode replaces the earlier value
        // instead of merging into it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> item = ItemInfo.ADAPTER.decode(reader)
            2 -> picking_summary = PickingSummary.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AddItem(
          item = item,
          picking_summary = picking_summary,
          unknownFields = unknownFields
        )
      }

      // Redaction goes down into each present nested message through its own adapter, leaves null
      // fields null and drops the unknown bytes.
      public override fun redact(`value`: AddItem): AddItem = value.copy(
        item = value.item?.let(ItemInfo.ADAPTER::redact),
        picking_summary = value.picking_summary?.let(PickingSummary.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
