/*
 * Holds one product image as an immutable proto3 message: an optional URL plus an angle and a
 * source enum, each enum with its own Wire adapter. The companion ADAPTER sizes, encodes, decodes
 * and redacts instances, while equals, hashCode and toString work over the same three fields plus
 * unknownFields. Fields at their default (null URL, the UNKNOWN enum constants) are left out when
 * encoding and restored when their tags are absent on decode. Enum numbers the nested enums do not
 * list are kept in unknownFields, so decoding and then re-encoding does not drop them.
 */
package instacart.fulfillment.public_apis.picking.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

class ProductImage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "imageUrl",
    schemaIndex = 0
  )
  val image_url: String? = null,

  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shared.v1.ProductImage\$ImageAngle#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageAngle",
    schemaIndex = 1
  )
  val image_angle: ImageAngle = ImageAngle.IMAGE_ANGLE_UNKNOWN,

  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.picking.shared.v1.ProductImage\$ImageSource#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageSource",
    schemaIndex = 2
  )
  val image_source: ImageSource = ImageSource.IMAGE_SOURCE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ProductImage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so callers must use copy to derive a changed instance.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Includes unknownFields, so two images whose known fields match but that carried different
   * unrecognized data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProductImage) return false
    return unknownFields == other.unknownFields
        && image_url == other.image_url
        && image_angle == other.image_angle
        && image_source == other.image_source
  }

  /**
   * Caches the hash in the base class's hashCode slot, where 0 means not yet computed, so a hash
   * that really comes out as 0 is recomputed on each call. Each field folds in as result * 37 +
   * fieldHash, with a null URL counting as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (image_url?.hashCode() ?: 0)
      result = result * 37 + image_angle.hashCode()
      result = result * 37 + image_source.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Leaves out a null URL and never prints unknownFields, while both enums always appear; a
   * default instance prints as ProductImage{image_angle=IMAGE_ANGLE_UNKNOWN,
   * image_source=IMAGE_SOURCE_UNKNOWN}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (image_url != null) result += """image_url=${image_url}"""
    result += """image_angle=$image_angle"""
    result += """image_source=$image_source"""
    return result.joinToString(prefix = "ProductImage{", separator = ", ", postfix = "}")
  }

  enum class ImageAngle(
    override val value: Int
  ) : WireEnum {
    IMAGE_ANGLE_UNKNOWN(0),

    IMAGE_ANGLE_FRONT(1),

    IMAGE_ANGLE_BACK(2),

    IMAGE_ANGLE_RIGHT(3),

    IMAGE_ANGLE_LEFT(4),

    IMAGE_ANGLE_LIFESTYLE(5);

    companion object {
      /**
       * Decodes with proto3 rules and IMAGE_ANGLE_UNKNOWN as the default; when fromValue yields
       * null the adapter throws EnumConstantNotFoundException, which ProductImage's decode
       * catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ImageAngle> = object : EnumAdapter<ImageAngle>(
        ImageAngle::class,
        Syntax.PROTO_3,
        IMAGE_ANGLE_UNKNOWN
      ) {
        override fun fromValue(value: Int): ImageAngle? = ImageAngle.fromValue(value)
      }

      /**
       * Maps wire numbers 0 to 5 to constants and any other number to null rather than throwing.
       */
      @JvmStatic
      fun fromValue(value: Int): ImageAngle? = when (value) {
        0 -> IMAGE_ANGLE_UNKNOWN
        1 -> IMAGE_ANGLE_FRONT
        2 -> IMAGE_ANGLE_BACK
        3 -> IMAGE_ANGLE_RIGHT
        4 -> IMAGE_ANGLE_LEFT
        5 -> IMAGE_ANGLE_LIFESTYLE
        else -> null
      }
    }
  }

  enum class ImageSource(
    override val value: Int
  ) : WireEnum {
    IMAGE_SOURCE_UNKNOWN(0),

    IMAGE_SOURCE_CATALOG(1),

    IMAGE_SOURCE_SHOPPER_SOURCED(2);

    companion object {
      /**
       * Same scheme as the ImageAngle adapter, with IMAGE_SOURCE_UNKNOWN as the default and
       * numbers outside 0 to 2 rejected through fromValue's null.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ImageSource> = object : EnumAdapter<ImageSource>(
        ImageSource::class,
        Syntax.PROTO_3,
        IMAGE_SOURCE_UNKNOWN
      ) {
        override fun fromValue(value: Int): ImageSource? = ImageSource.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): ImageSource? = when (value) {
        0 -> IMAGE_SOURCE_UNKNOWN
        1 -> IMAGE_SOURCE_CATALOG
        2 -> IMAGE_SOURCE_SHOPPER_SOURCED
        else -> null
      }
    }
  }

  /**
   * Takes the place of the unsupported builder: returns a new instance with only the named
   * arguments replaced, keeping unknownFields unless one is passed.
   */
  public fun copy(
    image_url: String? = this.image_url,
    image_angle: ImageAngle = this.image_angle,
    image_source: ImageSource = this.image_source,
    unknownFields: ByteString = this.unknownFields,
  ): ProductImage = ProductImage(image_url, image_angle, image_source, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProductImage> = object : ProtoAdapter<ProductImage>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProductImage::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shared.v1.ProductImage", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shared/v1/item.proto"
    ) {
      // Must apply the same skip conditions as both encode methods, since this size is relied on
      // when the message is length-prefixed inside another. Example: with only image_angle =
      // IMAGE_ANGLE_FRONT set the result is 2 bytes, one for the tag 2 varint key and one for the
      // value 1.
      override fun encodedSize(value: ProductImage): Int {
        var size = value.unknownFields.size
        if (value.image_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.image_url)
        if (value.image_angle != ImageAngle.IMAGE_ANGLE_UNKNOWN) size += ImageAngle.ADAPTER.encodedSizeWithTag(2, value.image_angle)
        if (value.image_source != ImageSource.IMAGE_SOURCE_UNKNOWN) size += ImageSource.ADAPTER.encodedSizeWithTag(3, value.image_source)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ProductImage) {
        if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.image_url)
        if (value.image_angle != ImageAngle.IMAGE_ANGLE_UNKNOWN) ImageAngle.ADAPTER.encodeWithTag(writer, 2, value.image_angle)
        if (value.image_source != ImageSource.IMAGE_SOURCE_UNKNOWN) ImageSource.ADAPTER.encodeWithTag(writer, 3, value.image_source)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in reverse order
      // (unknownFields, 3, 2, 1) to yield the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ProductImage) {
        writer.writeBytes(value.unknownFields)
        if (value.image_source != ImageSource.IMAGE_SOURCE_UNKNOWN) ImageSource.ADAPTER.encodeWithTag(writer, 3, value.image_source)
        if (value.image_angle != ImageAngle.IMAGE_ANGLE_UNKNOWN) ImageAngle.ADAPTER.encodeWithTag(writer, 2, value.image_angle)
        if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.image_url)
      }

      // Starts every field at its default so absent tags leave it there, and a tag seen twice
      // keeps its last value. An angle number of 9, for example, matches no ImageAngle, so it is
      // stored in unknownFields as a tag 2 varint and image_angle stays IMAGE_ANGLE_UNKNOWN.
      override fun decode(reader: ProtoReader): ProductImage {
        var image_url: String? = null
        var image_angle: ImageAngle = ImageAngle.IMAGE_ANGLE_UNKNOWN
        var image_source: ImageSource = ImageSource.IMAGE_SOURCE_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> image_url = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> try {
              image_angle = ImageAngle.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              image_source = ImageSource.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ProductImage(
          image_url = image_url,
          image_angle = image_angle,
          image_source = image_source,
          unknownFields = unknownFields
        )
      }

      // Runs a non-null URL through STRING_VALUE.redact and drops unknownFields, but keeps both
      // enum values unchanged.
      override fun redact(value: ProductImage): ProductImage = value.copy(
        image_url = value.image_url?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
