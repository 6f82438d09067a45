/*
 * ProductBoundingBox is an immutable proto3 message holding four 64-bit integers: x, y, width and
 * height. Its companion ADAPTER converts it to and from the protobuf wire format through Wire.
 * Fields equal to zero are left out when writing, and decoding fills any missing field with zero,
 * so an all-zero box encodes to nothing but its unknown fields. Tags the decoder does not
 * recognise are kept in unknownFields and written back out, so a decode followed by an encode
 * keeps them; equals and hashCode take them into account, while redact and toString drop them.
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

public class ProductBoundingBox(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val x: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val y: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val width: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val height: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProductBoundingBox, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws AssertionError; build instances with the constructor or copy
   * instead.
   */
  @Deprecated("Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields are compared first, so two boxes with the same coordinates but different unknown
   * bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProductBoundingBox) return false
    if (unknownFields != other.unknownFields) return false
    if (x != other.x) return false
    if (y != other.y) return false
    if (width != other.width) return false
    if (height != other.height) return false
    return true
  }

  /**
   * The result is cached in the base message's hashCode slot, where zero means not yet computed; a
   * box whose hash happens to be 0 is recomputed on every call. All fields are vals, so a cached
   * value never goes stale.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + x.hashCode()
      result = result * 37 + y.hashCode()
      result = result * 37 + width.hashCode()
      result = result * 37 + height.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * unknownFields are left out of the text, e.g. ProductBoundingBox{x=1, y=2, width=3, height=4}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """x=$x"""
    result += """y=$y"""
    result += """width=$width"""
    result += """height=$height"""
    return result.joinToString(prefix = "ProductBoundingBox{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value, including unknownFields.
   */
  public fun copy(
    x: Long = this.x,
    y: Long = this.y,
    width: Long = this.width,
    height: Long = this.height,
    unknownFields: ByteString = this.unknownFields,
  ): ProductBoundingBox = ProductBoundingBox(x, y, width, height, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ProductBoundingBox> = object :
        ProtoAdapter<ProductBoundingBox>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProductBoundingBox::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ProductBoundingBox", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // This must match encode byte for byte. Zero fields add nothing, so a box with only width=5
      // gives one key byte plus one varint byte, 2 bytes plus unknownFields.size. A negative value
      // takes ten varint bytes.
      override fun encodedSize(value: ProductBoundingBox): Int {
        var size = value.unknownFields.size
        if (value.x != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.x)
        if (value.y != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.y)
        if (value.width != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.width)
        if (value.height != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.height)
        return size
      }

      // Known fields are written in ascending tag order, and the raw unknown bytes are appended
      // after them.
      override fun encode(writer: ProtoWriter, value: ProductBoundingBox) {
        if (value.x != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.x)
        if (value.y != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.y)
        if (value.width != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.width)
        if (value.height != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.height)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so these steps run in the opposite order
      // to produce the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ProductBoundingBox) {
        writer.writeBytes(value.unknownFields)
        if (value.height != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.height)
        if (value.width != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.width)
        if (value.y != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.y)
        if (value.x != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.x)
      }

      // Each local starts at zero, so a tag absent from the input decodes as 0. If a tag appears
      // more than once, the last value read wins.
      override fun decode(reader: ProtoReader): ProductBoundingBox {
        var x: Long = 0L
        var y: Long = 0L
        var width: Long = 0L
        var height: Long = 0L
        // forEachTag collects the bytes of every tag passed to readUnknownField and returns them
        // as the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> x = ProtoAdapter.INT64.decode(reader)
            2 -> y = ProtoAdapter.INT64.decode(reader)
            3 -> width = ProtoAdapter.INT64.decode(reader)
            4 -> height = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProductBoundingBox(
          x = x,
          y = y,
          width = width,
          height = height,
          unknownFields = unknownFields
        )
      }

      // Keeps all fields and only drops unknown fields.
      override fun redact(value: ProductBoundingBox): ProductBoundingBox = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
