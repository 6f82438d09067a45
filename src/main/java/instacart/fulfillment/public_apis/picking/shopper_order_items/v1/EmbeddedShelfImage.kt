/*
 * Holds a proto3 message with an optional shelf image, an optional expanded image and an analytics
 * event name, and converts it to and from protobuf bytes through the Wire ProtoAdapter in its
 * companion. Values are immutable: copy builds a changed instance, and equals, hashCode and
 * toString work field by field, including unknownFields. Fields left at their default, null or an
 * empty string, are never written, so decoding restores the same defaults. Tags the decoder does
 * not recognise are kept as raw unknownFields bytes and written back out on every encode.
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
import okio.ByteString

/**
 * unknownFields carries the raw bytes of fields outside tags 1 to 3, so a decode-then-encode round
 * trip keeps them.
 */
public class EmbeddedShelfImage(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShelfImageData#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val image: ShelfImageData? = null,
  @field:WireField(
    tag = 2,
    adapter =
        "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ExpandedShelfImage#ADAPTER",
    jsonName = "expandedImage",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val expanded_image: ExpandedShelfImage? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "analyticsEventName",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val analytics_event_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmbeddedShelfImage, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message =
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Builders are not available in this build, so calling this always throws AssertionError;
   * changed values come from copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmbeddedShelfImage) return false
    // Unknown bytes count toward equality, so two messages with identical known fields but
    // different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (image != other.image) return false
    if (expanded_image != other.expanded_image) return false
    if (analytics_event_name != other.analytics_event_name) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field inherited from Message, where 0 means not yet computed, so a value
    // whose hash really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (image?.hashCode() ?: 0)
      result = result * 37 + (expanded_image?.hashCode() ?: 0)
      result = result * 37 + analytics_event_name.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (image != null) result += """image=$image"""
    if (expanded_image != null) result += """expanded_image=$expanded_image"""
    // The event name is always printed, even when empty, while null images are left out, and it
    // passes through sanitize first.
    result += """analytics_event_name=${sanitize(analytics_event_name)}"""
    return result.joinToString(prefix = "EmbeddedShelfImage{", separator = ", ", postfix = "}")
  }

  public fun copy(
    image: ShelfImageData? = this.image,
    expanded_image: ExpandedShelfImage? = this.expanded_image,
    analytics_event_name: String = this.analytics_event_name,
    unknownFields: ByteString = this.unknownFields,
  ): EmbeddedShelfImage = EmbeddedShelfImage(image, expanded_image, analytics_event_name,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmbeddedShelfImage> = object :
        ProtoAdapter<EmbeddedShelfImage>(
          FieldEncoding.LENGTH_DELIMITED, 
          EmbeddedShelfImage::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.EmbeddedShelfImage", 
          Syntax.PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
        ) {
      // The size must match what encode writes; for example, an event name "ab" adds 1 tag byte, 1
      // length byte and 2 data bytes, giving 4.
      override fun encodedSize(`value`: EmbeddedShelfImage): Int {
        var size = value.unknownFields.size
        if (value.image != null) size += ShelfImageData.ADAPTER.encodedSizeWithTag(1, value.image)
        if (value.expanded_image != null) size +=
            ExpandedShelfImage.ADAPTER.encodedSizeWithTag(2, value.expanded_image)
        if (value.analytics_event_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.analytics_event_name)
        return size
      }

      // Fields go out in tag order, skipping defaults, with unknownFields appended last.
      override fun encode(writer: ProtoWriter, `value`: EmbeddedShelfImage) {
        if (value.image != null) ShelfImageData.ADAPTER.encodeWithTag(writer, 1, value.image)
        if (value.expanded_image != null) ExpandedShelfImage.ADAPTER.encodeWithTag(writer, 2,
            value.expanded_image)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.analytics_event_name)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written in the opposite
      // order, unknownFields first, to produce the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: EmbeddedShelfImage) {
        writer.writeBytes(value.unknownFields)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.analytics_event_name)
        if (value.expanded_image != null) ExpandedShelfImage.ADAPTER.encodeWithTag(writer, 2,
            value.expanded_image)
        if (value.image != null) ShelfImageData.ADAPTER.encodeWithTag(writer, 1, value.image)
      }

      override fun decode(reader: ProtoReader): EmbeddedShelfImage {
        var image: ShelfImageData? = null
        var expanded_image: ExpandedShelfImage? = null
        var analytics_event_name: String = ""
        // forEachTag reads each field in turn and returns the collected unknown bytes; if a tag
        // appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> image = ShelfImageData.ADAPTER.decode(reader)
            2 -> expanded_image = ExpandedShelfImage.ADAPTER.decode(reader)
            3 -> analytics_event_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EmbeddedShelfImage(
          image = image,
          expanded_image = expanded_image,
          analytics_event_name = analytics_event_name,
          unknownFields = unknownFields
        )
      }

      // Nested images are redacted through their own adapters and unknownFields are dropped, while
      // the event name is kept unchanged.
      override fun redact(`value`: EmbeddedShelfImage): EmbeddedShelfImage = value.copy(
        image = value.image?.let(ShelfImageData.ADAPTER::redact),
        expanded_image = value.expanded_image?.let(ExpandedShelfImage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serial version keeps Java serialization of this class stable.
    private const val serialVersionUID: Long = 0L
  }
}
