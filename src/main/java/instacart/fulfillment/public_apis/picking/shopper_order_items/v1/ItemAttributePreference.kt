/*
 * Models an item attribute preference as a proto3 message with a deprecated int64 option id and an
 * optional nested ItemAttributePreferenceValue, and keeps any unrecognised tags as unknownFields.
 * The companion ADAPTER sizes, encodes, decodes and redacts the message. decode gathers values
 * into locals and then builds the instance through the constructor. equals, hashCode, copy and
 * toString all cover the two fields plus unknownFields.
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
 * The option id defaults to 0, which is never written to the wire. A null preference_value stands
 * for "absent", and that field is written only when it is non-null.
 */
public class ItemAttributePreference(
  @Deprecated(message = "item_attribute_preference_option_id is deprecated")
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemAttributePreferenceOptionId",
  )
  public val item_attribute_preference_option_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemAttributePreferenceValue#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "preferenceValue",
  )
  public val preference_value: ItemAttributePreferenceValue? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ItemAttributePreference, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws and is hidden from Kotlin, so callers use copy to derive changed instances.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    item_attribute_preference_option_id: Long = this.item_attribute_preference_option_id,
    preference_value: ItemAttributePreferenceValue? = this.preference_value,
    unknownFields: ByteString = this.unknownFields,
  ): ItemAttributePreference = ItemAttributePreference(item_attribute_preference_option_id,
      preference_value, unknownFields)

  /**
   * Retained unknown bytes take part in equality, just as the two declared fields do.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ItemAttributePreference) return false
    if (unknownFields != other.unknownFields) return false
    if (item_attribute_preference_option_id != other.item_attribute_preference_option_id) return false
    if (preference_value != other.preference_value) return false
    return true
  }

  /**
   * The hash is cached in the inherited field, where 0 means "not computed yet". A null
   * preference_value adds 0 before the next multiply.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + item_attribute_preference_option_id.hashCode()
      result = result * 37 + (preference_value?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The deprecated option id is always printed, even when it is 0, while preference_value is
   * printed only when it is present.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """item_attribute_preference_option_id=$item_attribute_preference_option_id"""
    if (preference_value != null) result += """preference_value=$preference_value"""
    return result.joinToString(prefix = "ItemAttributePreference{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ItemAttributePreference> = object :
        ProtoAdapter<ItemAttributePreference>(
      FieldEncoding.LENGTH_DELIMITED, 
      ItemAttributePreference::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemAttributePreference", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // Each field adds bytes only when it would actually be written: a non-zero id or a non-null
      // value. This keeps the size equal to what encode produces.
      public override fun encodedSize(value: ItemAttributePreference): Int {
        var size = value.unknownFields.size
        size += if (value.item_attribute_preference_option_id != 0L)
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.item_attribute_preference_option_id) else
            0
        size += if (value.preference_value != null)
            ItemAttributePreferenceValue.ADAPTER.encodedSizeWithTag(2, value.preference_value) else 0
        return size
      }

      // Fields are written in tag order, and the unknown bytes follow them.
      public override fun encode(writer: ProtoWriter, value: ItemAttributePreference) {
        if (value.item_attribute_preference_option_id != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.item_attribute_preference_option_id)
        if (value.preference_value != null) ItemAttributePreferenceValue.ADAPTER.encodeWithTag(writer,
            2, value.preference_value)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds the output from the end, so the unknown bytes come first and the
      // tags follow in descending order, giving the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: ItemAttributePreference) {
        writer.writeBytes(value.unknownFields)
        if (value.preference_value != null) ItemAttributePreferenceValue.ADAPTER.encodeWithTag(writer,
            2, value.preference_value)
        if (value.item_attribute_preference_option_id != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.item_attribute_preference_option_id)
      }

      // Both fields start at their defaults, 0 and null, and a later occurrence of either tag
      // replaces the value read before it.
      public override fun decode(reader: ProtoReader): ItemAttributePreference {
        var item_attribute_preference_option_id: Long = 0L
        var preference_value: ItemAttributePreferenceValue? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> item_attribute_preference_option_id = ProtoAdapter.INT64.decode(reader)
            // The nested message is decoded by its own adapter, which reads only the bytes inside
            // this tag.
            2 -> preference_value = ItemAttributePreferenceValue.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ItemAttributePreference(
          item_attribute_preference_option_id = item_attribute_preference_option_id,
          preference_value = preference_value,
          unknownFields = unknownFields
        )
      }

      // preference_value is redacted through its own adapter and stays null if it was null, the
      // option id is kept, and unknownFields is cleared.
      public override fun redact(value: ItemAttributePreference): ItemAttributePreference = value.copy(
        preference_value = value.preference_value?.let(ItemAttributePreferenceValue.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
