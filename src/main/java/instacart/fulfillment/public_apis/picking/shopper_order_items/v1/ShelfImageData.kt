/*
 * Describes a shelf image as an immutable proto3 message, holding its URL, its width and height,
 * one box under tag 4 and a list of boxes under tag 5. The companion ADAPTER converts the message
 * to and from wire bytes. An empty URL or a zero dimension is not written, a null tag-4 box adds
 * nothing, and the list is written as one tag-5 entry per element. Decoding collects each tag-5
 * entry in arrival order into a list that the constructor passes through immutableCopyOf. Unknown
 * tags are kept in unknownFields and written after the known fields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ShelfImageData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageUrl",
    schemaIndex = 0,
  )
  val image_url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageWidth",
    schemaIndex = 1,
  )
  val image_width: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageHeight",
    schemaIndex = 2,
  )
  val image_height: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ProductBoundingBox#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "productBoundingBox",
    schemaIndex = 3,
  )
  @Deprecated("product_bounding_box is deprecated")
  val product_bounding_box: ProductBoundingBox? = null,
  product_bounding_boxes: List<ProductBoundingBox> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShelfImageData, Nothing>(ADAPTER, unknownFields) {
  /**
   * The list is declared in the class body rather than in the constructor, so that the constructor
   * argument of the same name goes through immutableCopyOf before it is stored.
   */
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ProductBoundingBox#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "productBoundingBoxes",
    schemaIndex = 4,
  )
  val product_bounding_boxes: List<ProductBoundingBox> =
      immutableCopyOf("product_bounding_boxes", product_bounding_boxes)

  /**
   * Builders are not supported, and calling this always throws, so changed values have to be made
   * with copy.
   */
  @Deprecated("Builders are not available for this message")
  override fun newBuilder(): Nothing = throw 
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    image_url: String = this.image_url,
    image_width: Long = this.image_width,
    image_height: Long = this.image_height,
    product_bounding_box: ProductBoundingBox? = this.product_bounding_box,
    product_bounding_boxes: List<ProductBoundingBox> = this.product_bounding_boxes,
    unknownFields: ByteString = this.unknownFields,
  ): ShelfImageData = ShelfImageData(image_url, image_width, image_height, product_bounding_box,
      product_bounding_boxes, unknownFields)

  /**
   * Every field is compared, including unknownFields. The two lists are compared element by
   * element, so the same boxes in a different order make the values unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShelfImageData) return false
    if (unknownFields != other.unknownFields) return false
    if (image_url != other.image_url) return false
    if (image_width != other.image_width) return false
    if (image_height != other.image_height) return false
    if (product_bounding_box != other.product_bounding_box) return false
    if (product_bounding_boxes != other.product_bounding_boxes) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, where 0 means it has not been computed yet. A null tag-4
   * box adds 0 before the next multiply by 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + image_url.hashCode()
      result = result * 37 + image_width.hashCode()
      result = result * 37 + image_height.hashCode()
      result = result * 37 + (product_bounding_box?.hashCode() ?: 0)
      result = result * 37 + product_bounding_boxes.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The URL is passed through sanitize before it is printed. The tag-4 box is shown only when it
   * is non-null, the list only when it is non-empty, and unknownFields never.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """image_url=${sanitize(image_url)}"""
    result += """image_width=$image_width"""
    result += """image_height=$image_height"""
    if (product_bounding_box != null) result += """product_bounding_box=$product_bounding_box"""
    if (product_bounding_boxes.isNotEmpty()) result +=
        """product_bounding_boxes=$product_bounding_boxes"""
    return result.joinToString(prefix = "ShelfImageData{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ShelfImageData> = object : ProtoAdapter<ShelfImageData>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShelfImageData::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShelfImageData", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(value: ShelfImageData): Int {
        var size = value.unknownFields.size
        // Each scalar guard here matches its guard in encode. As a result, an empty URL or a zero
        // width or height contributes no bytes to either.
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
        if (value.image_width != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.image_width)
        if (value.image_height != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            value.image_height)
        // No null check is needed here because a null box adds 0. A non-null box is counted even
        // when all of its own fields are defaults.
        size += ProductBoundingBox.ADAPTER.encodedSizeWithTag(4, value.product_bounding_box)
        // asRepeated sizes each element with its own tag and length prefix, so an empty list adds
        // 0.
        size += ProductBoundingBox.ADAPTER.asRepeated().encodedSizeWithTag(5,
            value.product_bounding_boxes)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ShelfImageData) {
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        if (value.image_width != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.image_width)
        if (value.image_height != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.image_height)
        ProductBoundingBox.ADAPTER.encodeWithTag(writer, 4, value.product_bounding_box)
        ProductBoundingBox.ADAPTER.asRepeated().encodeWithTag(writer, 5,
            value.product_bounding_boxes)
        // Unknown bytes go after the known fields.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end toward the front, so the fields are
      // written from the last tag to the first. The bytes come out in the same order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ShelfImageData) {
        writer.writeBytes(value.unknownFields)
        ProductBoundingBox.ADAPTER.asRepeated().encodeWithTag(writer, 5,
            value.product_bounding_boxes)
        ProductBoundingBox.ADAPTER.encodeWithTag(writer, 4, value.product_bounding_box)
        if (value.image_height != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.image_height)
        if (value.image_width != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.image_width)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
      }

      override fun decode(reader: ProtoReader): ShelfImageData {
        var image_url: String = ""
        var image_width: Long = 0L
        var image_height: Long = 0L
        var product_bounding_box: ProductBoundingBox? = null
        val product_bounding_boxes = mutableListOf<ProductBoundingBox>()
        // Each tag-5 entry is appended to the list, which keeps the order of the wire bytes. A
        // repeated tag 4 replaces the earlier box instead of merging with it, and any other tag is
        // stored as an unknown field.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> image_url = ProtoAdapter.STRING.decode(reader)
            2 -> image_width = ProtoAdapter.INT64.decode(reader)
            3 -> image_height = ProtoAdapter.INT64.decode(reader)
            4 -> product_bounding_box = ProductBoundingBox.ADAPTER.decode(reader)
            5 -> product_bounding_boxes.add(ProductBoundingBox.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list built above is handed over as is, and the constructor stores it through
        // immutableCopyOf.
        return ShelfImageData(
          image_url = image_url,
          image_width = image_width,
          image_height = image_height,
          product_bounding_box = product_bounding_box,
          product_bounding_boxes = product_bounding_boxes,
          unknownFields = unknownFields
        )
      }

      // ProductBoundingBox's own redact is applied to the tag-4 box when it is present and to
      // every element of the list. The URL and both dimensions are kept, and the unknown bytes are
      // dropped.
      override fun redact(value: ShelfImageData): ShelfImageData = value.copy(
        product_bounding_box = value.product_bounding_box?.let(ProductBoundingBox.ADAPTER::redact),
        product_bounding_boxes =
            value.product_bounding_boxes.redactElements(ProductBoundingBox.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
