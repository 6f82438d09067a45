/*
 * A protobuf message that carries an optional icon and an optional text for an item attribute
 * preference callout, built on the Wire runtime. The constructor stores both fields plus any
 * unrecognized wire bytes, and equality, hashing and printing all read from those same three
 * values. The companion ADAPTER turns instances into bytes and back, computes their encoded size,
 * and produces redacted copies. It delegates each nested field to the IDSIcon or IDSText adapter
 * under tags 1 and 2.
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

import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

import okio.ByteString

/**
 * A null icon or text is simply left out of the encoded output, and decoding an absent field gives
 * null back.
 */
class ItemAttributePreferenceCallout(
  @field:WireField(tag = 1, adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  val icon: IDSIcon? = null,
  @field:WireField(tag = 2, adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  val text: IDSText? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ItemAttributePreferenceCallout, Nothing>(ADAPTER, unknownFields) {
  fun copy(
    icon: IDSIcon? = this.icon,
    text: IDSText? = this.text,
    unknownFields: ByteString = this.unknownFields
  ): ItemAttributePreferenceCallout = ItemAttributePreferenceCallout(icon, text, unknownFields)

  /**
   * Unknown fields take part in equality, so two callouts with the same icon and text but
   * different unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ItemAttributePreferenceCallout) return false
    if (unknownFields != other.unknownFields) return false
    if (icon != other.icon) return false
    if (text != other.text) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class's hashCode field, and 0 means not yet computed. A hash
    // that really works out to 0 is therefore recomputed on each call. With both fields null, the
    // result is the unknownFields hash h times 37 times 37.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (icon?.hashCode() ?: 0)
      result = result * 37 + (text?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an empty callout prints as ItemAttributePreferenceCallout{}.
    if (icon != null) result += """icon=$icon"""
    if (text != null) result += """text=$text"""
    return result.joinToString(prefix = "ItemAttributePreferenceCallout{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR
  )
  /**
   * Every call throws, so copy is the only way to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ItemAttributePreferenceCallout> = object :
        ProtoAdapter<ItemAttributePreferenceCallout>(
      FieldEncoding.LENGTH_DELIMITED, 
      ItemAttributePreferenceCallout::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemAttributePreferenceCallout", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(value: ItemAttributePreferenceCallout): Int {
        var size = value.unknownFields.size
        // A null field adds 0 to the size, so only the fields that are present and the unknown
        // bytes are counted.
        size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
        size += IDSText.ADAPTER.encodedSizeWithTag(2, value.text)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ItemAttributePreferenceCallout) {
        IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
        IDSText.ADAPTER.encodeWithTag(writer, 2, value.text)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so steps run opposite to the forward encode. This
      // yields the same byte order: tag 1, then tag 2, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: ItemAttributePreferenceCallout) {
        writer.writeBytes(value.unknownFields)
        IDSText.ADAPTER.encodeWithTag(writer, 2, value.text)
        IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
      }

      override fun decode(reader: ProtoReader): ItemAttributePreferenceCallout {
        var icon: IDSIcon? = null
        var text: IDSText? = null
        // forEachTag returns the bytes kept by readUnknownField for unhandled tags. If a tag
        // repeats, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> icon = IDSIcon.ADAPTER.decode(reader)
            2 -> text = IDSText.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ItemAttributePreferenceCallout(
          icon = icon,
          text = text,
          unknownFields = unknownFields
        )
      }

      // Each nested field is redacted by its own adapter, and the unknown bytes are dropped
      // entirely.
      override fun redact(value: ItemAttributePreferenceCallout): ItemAttributePreferenceCallout = value.copy(
        icon = value.icon?.let(IDSIcon.ADAPTER::redact),
        text = value.text?.let(IDSText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
