/*
 * Defines an immutable proto3 message that holds an ordered list of CarouselItem messages,
 * together with the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Every item is
 * written as its own tag-1 record through CarouselItem.ADAPTER, and decode appends the records
 * back in the order they appear on the wire. Any other tag is kept as unknownFields and written
 * after the items in a forward encode. Redaction passes each item through CarouselItem's own
 * adapter, so what gets stripped inside an item is decided there.
 */
package instacart.fulfillment.public_apis.shared.carousel.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * A carousel contains a list of carousel items to display.
 */
public class Carousel(
  items: List<CarouselItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Carousel, Nothing>(ADAPTER, unknownFields) {
  /**
   * Carousel items to display within the carousel.
   */
  @field:WireField(
    tag = 1,
    adapter =
        "instacart.fulfillment.public_apis.shared.carousel.v1.CarouselItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val items: List<CarouselItem> = immutableCopyOf("items", items)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Carousel) return false
    // Two carousels with the same items but different preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (items != other.items) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached on first use, and 0 counts as not cached; for example, the hash is
    // unknownFields hash * 37 + the list hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + items.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a carousel with no items prints as Carousel{}.
    if (items.isNotEmpty()) result += """items=$items"""
    return result.joinToString(prefix = "Carousel{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the constructor, so a replacement list is stored the same way as at construction.
   */
  public fun copy(items: List<CarouselItem> = this.items, unknownFields: ByteString =
      this.unknownFields):
      Carousel = Carousel(items, unknownFields)

  @Suppress("DEPRECATION")
  @Deprecated(level = DeprecationLevel.HIDDEN, message =
      "Shouldn't be used in Kotlin")
  /**
   * Always throws AssertionError, and it is hidden from Kotlin callers.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Carousel> = object : ProtoAdapter<Carousel>(
      FieldEncoding.LENGTH_DELIMITED, Carousel::class, "type.googleapis.com/instacart.fulfillment.public_apis.shared.carousel.v1.Carousel", Syntax.PROTO_3, null, "instacart/fulfillment/public_apis/shared/carousel/v1/carousel.proto"
    ) {
      override fun encodedSize(`value`: Carousel): Int {
        var size = value.unknownFields.size
        // The repeated adapter adds a tag and length prefix for each item, and an empty list adds
        // 0 bytes.
        size += CarouselItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Carousel) {
        CarouselItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because the reverse writer prepends, which leaves them
      // after the items in the final output.
      override fun encode(writer: ReverseProtoWriter, `value`: Carousel) {
        writer.writeBytes(value.unknownFields)
        CarouselItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
      }

      override fun decode(reader: ProtoReader): Carousel {
        val items = mutableListOf<CarouselItem>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record decodes into exactly one item and is appended, so the list keeps
            // wire order.
            1 -> items.add(CarouselItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Carousel(
          items = items,
          unknownFields = unknownFields
        )
      }

      // Each item is replaced by CarouselItem.ADAPTER's redacted form, and the carousel's own
      // unknownFields are dropped.
      override fun redact(`value`: Carousel): Carousel = value.copy(
        items = value.items.redactElements(CarouselItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
