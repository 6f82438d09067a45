/*
 * Holds an immutable protobuf message with an optional header ContentRow and a list of ImageBadge
 * values. Bytes for fields it does not recognise are kept in unknownFields, so they survive a
 * decode followed by an encode. The companion ADAPTER sizes, encodes, decodes and redacts the
 * message using tag 1 for the header and tag 2 for the badges, and it hands each nested value to
 * that type's own ADAPTER. copy builds a new instance instead of changing this one.
 */
package instacart.fulfillment.public_apis.delivery.order_items.v1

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
import instacart.fulfillment.public_apis.shared.design.v1.ContentRow
import instacart.fulfillment.public_apis.shared.design.v1.ImageBadge
import okio.ByteString

class Layout(
  @WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.ContentRow#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "headerRow",
    schemaIndex = 0
  )
  val header_row: ContentRow? = null,
  image_badges: List<ImageBadge> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Layout, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.ImageBadge#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "imageBadges",
    schemaIndex = 1
  )
  /**
   * Wire's immutableCopyOf stores an unmodifiable copy, so later changes to the caller's list do
   * not alter this message or its cached hash.
   */
  val image_badges: List<ImageBadge> = immutableCopyOf("image_badges", image_badges)

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    header_row: ContentRow? = this.header_row,
    image_badges: List<ImageBadge> = this.image_badges,
    unknownFields: ByteString = this.unknownFields
  ): Layout = Layout(header_row, image_badges, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Layout) return false
    if (unknownFields != other.unknownFields) return false
    if (header_row != other.header_row) return false
    if (image_badges != other.image_badges) return false
    return true
  }

  override fun hashCode(): Int {
    // A zero in the superclass slot means the hash has not been computed yet. Because the result
    // is cached there, a hash that really works out to zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields are folded in declaration order with multiplier 37: for unknownFields hash u,
      // header hash h and list hash b the result is (u*37 + h)*37 + b, and a null header gives h =
      // 0.
      result = result * 37 + (header_row?.hashCode() ?: 0)
      result = result * 37 + image_badges.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (header_row != null) result += """header_row=$header_row"""
    if (image_badges.isNotEmpty()) result += """image_badges=$image_badges"""
    return result.joinToString(prefix = "Layout{", separator = ", ", postfix = "}")
  }


  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Layout> = object : ProtoAdapter<Layout>(
      FieldEncoding.LENGTH_DELIMITED, 
      Layout::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.order_items.v1.Layout", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/order_items/v1/order_items_screen_details.proto"
    ) {
      override fun encodedSize(value: Layout): Int {
        var size = value.unknownFields.size
        if (value.header_row != null) size += ContentRow.ADAPTER.encodedSizeWithTag(1, value.header_row)
        // The repeated adapter adds one tagged entry per badge, so an empty list adds nothing.
        // This total must equal the bytes that encode writes.
        size += ImageBadge.ADAPTER.asRepeated().encodedSizeWithTag(2, value.image_badges)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Layout) {
        if (value.header_row != null) ContentRow.ADAPTER.encodeWithTag(writer, 1, value.header_row)
        ImageBadge.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.image_badges)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the reverse order of
      // the forward encode to produce the same byte order.
      override fun encode(writer: ReverseProtoWriter, value: Layout) {
        writer.writeBytes(value.unknownFields)
        ImageBadge.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.image_badges)
        if (value.header_row != null) ContentRow.ADAPTER.encodeWithTag(writer, 1, value.header_row)
      }

      override fun decode(reader: ProtoReader): Layout {
        var header_row: ContentRow? = null
        val image_badges = mutableListOf<ImageBadge>()
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 at the end of this message. A second tag 1 replaces the earlier
          // header, each tag 2 appends a badge, and any other tag is kept as unknown field bytes.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> header_row = ContentRow.ADAPTER.decode(reader)
            2 -> image_badges.add(ImageBadge.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Layout(
          header_row = header_row,
          image_badges = image_badges,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redaction recurses into the header and into every badge, and it discards unknownFields.
      override fun redact(value: Layout): Layout = value.copy(
        header_row = value.header_row?.let(ContentRow.ADAPTER::redact),
        image_badges = value.image_badges.redactElements(ImageBadge.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

}
