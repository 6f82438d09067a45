/*
 * Defines an immutable proto3 message that holds two strings and a repeated list of BagAmountItem
 * messages, along with the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. The
 * constructor stores an immutable copy of the item list. On encode, either string is skipped when
 * it equals its default, while items always go through the repeated adapter. Bytes under
 * unrecognised tags are kept in unknownFields and written back out. The forward and reverse
 * encoders write the same fields in opposite orders, and encodedSize must agree with what both of
 * them write.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Both strings default to the proto3 default, which means unset. items is a plain constructor
 * parameter so that the property below can hold a copy of it rather than the caller's list.
 */
public class BagAmountItemCarousel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "storageTemp",
    schemaIndex = 0,
  )
  public val storage_temp: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "formattedItemCount",
    schemaIndex = 1,
  )
  public val formatted_item_count: String = "",
  items: List<BagAmountItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BagAmountItemCarousel, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.BagAmountItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * The caller's list is snapshotted, so later changes to it do not reach this message. This
   * matters because decode passes in a MutableList it built itself. The string argument only
   * labels the field.
   */
  public val items: List<BagAmountItem> = immutableCopyOf("items", items)

  @Deprecated(message = "Builders are only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument that is left out keeps this instance's value. The result is built through the
   * constructor again, so items is re-copied into an immutable list.
   */
  public fun copy(
    storage_temp: String = this.storage_temp,
    formatted_item_count: String = this.formatted_item_count,
    items: List<BagAmountItem> = this.items,
    unknownFields: ByteString = this.unknownFields,
  ): BagAmountItemCarousel = BagAmountItemCarousel(storage_temp, formatted_item_count, items,
      unknownFields)

  /**
   * unknownFields takes part in equality. Two messages with the same declared fields but different
   * retained unknown bytes are therefore not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BagAmountItemCarousel) return false
    if (unknownFields != other.unknownFields) return false
    if (storage_temp != other.storage_temp) return false
    if (formatted_item_count != other.formatted_item_count) return false
    if (items != other.items) return false
    return true
  }

  public override fun hashCode(): Int {
    // The Message base keeps this cache, and 0 means not yet computed. A message whose combined
    // hash really is 0 is recomputed on every call. Fields are folded in declaration order as
    // result * 37 + next.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + storage_temp.hashCode()
      result = result * 37 + formatted_item_count.hashCode()
      result = result * 37 + items.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """storage_temp=${sanitize(storage_temp)}"""
    result += """formatted_item_count=${sanitize(formatted_item_count)}"""
    // Both strings are always printed through sanitize, but items appears only when the list is
    // non-empty.
    if (items.isNotEmpty()) result += """items=$items"""
    return result.joinToString(prefix = "BagAmountItemCarousel{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BagAmountItemCarousel> = object :
        ProtoAdapter<BagAmountItemCarousel>(
      FieldEncoding.LENGTH_DELIMITED, 
      BagAmountItemCarousel::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.BagAmountItemCarousel", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_amount_entry_screen_details/v1/bag_amount_entry_screen_details.proto"
    ) {
      // This must match the bytes that encode writes. unknownFields counts at its raw length, a
      // default-valued string adds 0, and an empty items list adds nothing. For example,
      // storage_temp "Frozen" costs 1 tag byte, 1 length byte and 6 data bytes, which is 8.
      public override fun encodedSize(`value`: BagAmountItemCarousel): Int {
        var size = value.unknownFields.size
        if (value.storage_temp != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.storage_temp)
        if (value.formatted_item_count != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.formatted_item_count)
        size += BagAmountItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.items)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: BagAmountItemCarousel): Unit {
        if (value.storage_temp != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.storage_temp)
        if (value.formatted_item_count != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.formatted_item_count)
        BagAmountItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.items)
        // Writing unknownFields last lets tags this schema does not know survive a decode followed
        // by an encode.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the back, so steps run in mirrored order.
      // unknownFields goes first and tag 1 goes last, which gives the same layout as the forward
      // encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: BagAmountItemCarousel): Unit {
        writer.writeBytes(value.unknownFields)
        BagAmountItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.items)
        if (value.formatted_item_count != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.formatted_item_count)
        if (value.storage_temp != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.storage_temp)
      }

      // The locals start at the defaults. A repeated tag 1 or 2 overwrites the earlier value so
      // the last one wins, and every tag 3 appends one item. forEachTag gathers the bytes of
      // unrecognised tags and returns them as unknownFields.
      public override fun decode(reader: ProtoReader): BagAmountItemCarousel {
        var storage_temp: String = ""
        var formatted_item_count: String = ""
        val items = mutableListOf<BagAmountItem>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> storage_temp = ProtoAdapter.STRING.decode(reader)
            2 -> formatted_item_count = ProtoAdapter.STRING.decode(reader)
            3 -> items.add(BagAmountItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BagAmountItemCarousel(
          storage_temp = storage_temp,
          formatted_item_count = formatted_item_count,
          items = items,
          unknownFields = unknownFields
        )
      }

      // Both strings are kept unchanged. Each item is redacted by BagAmountItem's own adapter, and
      // retained unknown bytes are dropped.
      public override fun redact(`value`: BagAmountItemCarousel): BagAmountItemCarousel =
          value.copy(items = value.items.redactElements(BagAmountItem.ADAPTER),
      unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
