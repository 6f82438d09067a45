/*
 * Describes a badge on a picking item row as a Wire protobuf message: a text label, a
 * PickingItemRowBadgeColor and an IDSColor. Each field is marked OMIT_IDENTITY, so the empty label
 * and the two UNKNOWN constants serve as defaults and are never written. The companion ADAPTER
 * decodes tagged fields into a new instance and keeps unrecognized tags and unrecognized enum
 * numbers as unknownFields. encode writes those bytes back, so values this code does not know
 * survive a round trip.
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
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import okio.ByteString

class PickingItemRowBadgePresentation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val label: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemRowBadgeColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val color: PickingItemRowBadgeColor = PickingItemRowBadgeColor.PICKING_ITEM_ROW_BADGE_COLOR_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
    jsonName = "badgeColor",
  )
  val badge_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PickingItemRowBadgePresentation, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message =
      "Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin",
  )
  /**
   * Always throws AssertionError; create instances with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing =
    throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin",
    )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PickingItemRowBadgePresentation) return false
    // Preserved unknown bytes take part in equality, so a message holding an unrecognized enum
    // number differs from one without it.
    if (unknownFields != other.unknownFields) return false
    if (label != other.label) return false
    if (color != other.color) return false
    if (badge_color != other.badge_color) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base class; a computed value of zero is not kept and is recomputed on each
    // call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + label.hashCode()
      result = result * 37 + color.hashCode()
      result = result * 37 + badge_color.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // All three fields are always printed, even at their defaults, and the label passes through
    // sanitize before being embedded.
    result += """label=${sanitize(label)}"""
    result += """color=$color"""
    result += """badge_color=$badge_color"""
    return result.joinToString(prefix = "PickingItemRowBadgePresentation{", separator = ", ", postfix = "}")
  }

  fun copy(
    label: String = this.label,
    color: PickingItemRowBadgeColor = this.color,
    badge_color: IDSColor = this.badge_color,
    unknownFields: ByteString = this.unknownFields,
  ): PickingItemRowBadgePresentation =
    PickingItemRowBadgePresentation(label, color, badge_color, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PickingItemRowBadgePresentation> = object :
      ProtoAdapter<PickingItemRowBadgePresentation>(
      FieldEncoding.LENGTH_DELIMITED, 
      PickingItemRowBadgePresentation::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemRowBadgePresentation", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(value: PickingItemRowBadgePresentation): Int {
        var size = value.unknownFields.size
        // Each check mirrors encode so the reported size matches the bytes written; defaults add
        // nothing, so an all-default instance with no unknown fields has size zero.
        if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
        if (value.color != PickingItemRowBadgeColor.PICKING_ITEM_ROW_BADGE_COLOR_UNKNOWN) size += PickingItemRowBadgeColor.ADAPTER.encodedSizeWithTag(2, value.color)
        if (value.badge_color != IDSColor.IDS_COLOR_UNKNOWN) size += IDSColor.ADAPTER.encodedSizeWithTag(3, value.badge_color)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PickingItemRowBadgePresentation) {
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
        if (value.color != PickingItemRowBadgeColor.PICKING_ITEM_ROW_BADGE_COLOR_UNKNOWN) PickingItemRowBadgeColor.ADAPTER.encodeWithTag(writer, 2, value.color)
        if (value.badge_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 3, value.badge_color)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: PickingItemRowBadgePresentation) {
        // This writer prepends, so the order is the reverse of the forward encode, giving the same
        // final layout: tags 1, 2, 3, then unknown fields.
        writer.writeBytes(value.unknownFields)
        if (value.badge_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 3, value.badge_color)
        if (value.color != PickingItemRowBadgeColor.PICKING_ITEM_ROW_BADGE_COLOR_UNKNOWN) PickingItemRowBadgeColor.ADAPTER.encodeWithTag(writer, 2, value.color)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
      }

      override fun decode(reader: ProtoReader): PickingItemRowBadgePresentation {
        var label: String = ""
        var color: PickingItemRowBadgeColor = PickingItemRowBadgeColor.PICKING_ITEM_ROW_BADGE_COLOR_UNKNOWN
        var badge_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> label = ProtoAdapter.STRING.decode(reader)
            // An enum number this code does not know, such as 5 on tag 2, makes the adapter throw.
            // color then stays UNKNOWN and 5 is stored as a varint unknown field under tag 2, so
            // encode later skips color but writes tag 2 with 5 back from unknownFields.
            2 -> try {
              color = PickingItemRowBadgeColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              // Numbers the IDSColor adapter does not recognize are kept the same way under tag 3,
              // leaving badge_color at IDS_COLOR_UNKNOWN.
              badge_color = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return PickingItemRowBadgePresentation(
          label = label,
          color = color,
          badge_color = badge_color,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are removed; label and both colors are kept unchanged.
      override fun redact(value: PickingItemRowBadgePresentation): PickingItemRowBadgePresentation = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
