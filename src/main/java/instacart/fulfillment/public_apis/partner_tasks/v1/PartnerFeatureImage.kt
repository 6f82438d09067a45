/*
 * Holds a proto3 message with a url string under tag 1 and an image type under tag 2, plus the
 * bytes of unrecognised tags. It nests the enum of image types, which has its own adapter. The
 * message ADAPTER hands the type field to that enum ADAPTER, which resolves numbers through
 * fromValue. Fields at their defaults, the empty string and PARTNER_FEATURE_IMAGE_TYPE_UNKNOWN,
 * are left out when encoding and restored on decode. unknownFields keeps everything else,
 * including type numbers this code does not know, and is written back unchanged.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class PartnerFeatureImage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val url: String = "",
    type: PartnerFeatureImage.PartnerFeatureImageType = PartnerFeatureImage.PartnerFeatureImageType.PARTNER_FEATURE_IMAGE_TYPE_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PartnerFeatureImage, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerFeatureImage${'$'}PartnerFeatureImageType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
  )
  public val type: PartnerFeatureImage.PartnerFeatureImageType = type

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Messages with the same url and type but different unknown bytes, such as an unrecognised type
   * number, compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PartnerFeatureImage) return false
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (type != other.type) return false
    return true
  }

  /**
   * Cached in the inherited field, where zero means not yet computed. The enum adds its
   * identity-based hash, which is stable within one process but not across runs.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + url.hashCode()
    result = result * 37 + type.hashCode()
    hashCode = result
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """url=${sanitize(url)}"""
    // The enum prints as its constant name and, unlike url, does not go through sanitize.
    result += """type=$type"""
    return result.joinToString(prefix = "PartnerFeatureImage{", separator = ", ", postfix = "}")
  }

  public fun copy(
    url: String = this.url,
    type: PartnerFeatureImage.PartnerFeatureImageType = this.type,
    unknownFields: ByteString = this.unknownFields,
  ): PartnerFeatureImage = PartnerFeatureImage(url, type, unknownFields)

  /**
   * Numbers 0 to 4 are known. fromValue returns null for any other number, and the enum adapter
   * turns that null into EnumConstantNotFoundException.
   */
  public enum class PartnerFeatureImageType(
    override val `value`: Int,
  ) : WireEnum {
    PARTNER_FEATURE_IMAGE_TYPE_UNKNOWN(0),
    PARTNER_FEATURE_IMAGE_TYPE_PHOTO(1),
    PARTNER_FEATURE_IMAGE_TYPE_PLANOGRAM(2),
    PARTNER_FEATURE_IMAGE_TYPE_AREA(3),
    PARTNER_FEATURE_IMAGE_TYPE_EXAMPLE(4),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<PartnerFeatureImage.PartnerFeatureImageType> = object :
          EnumAdapter<PartnerFeatureImage.PartnerFeatureImageType>(PartnerFeatureImage.PartnerFeatureImageType::class, Syntax.PROTO_3,
          PARTNER_FEATURE_IMAGE_TYPE_UNKNOWN) {
        override fun fromValue(`value`: Int): PartnerFeatureImage.PartnerFeatureImageType? = PartnerFeatureImage.PartnerFeatureImageType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): PartnerFeatureImage.PartnerFeatureImageType? = when (value) {
        0 -> PARTNER_FEATURE_IMAGE_TYPE_UNKNOWN
        1 -> PARTNER_FEATURE_IMAGE_TYPE_PHOTO
        2 -> PARTNER_FEATURE_IMAGE_TYPE_PLANOGRAM
        3 -> PARTNER_FEATURE_IMAGE_TYPE_AREA
        4 -> PARTNER_FEATURE_IMAGE_TYPE_EXAMPLE
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PartnerFeatureImage> = object :
        ProtoAdapter<PartnerFeatureImage>(
      FieldEncoding.LENGTH_DELIMITED, 
      PartnerFeatureImage::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerFeatureImage", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      public override fun encodedSize(`value`: PartnerFeatureImage): Int {
        var size = value.unknownFields.size
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        // UNKNOWN is the identity value and adds nothing. Any other constant adds one key byte
        // plus its varint: PHOTO adds 2 bytes, and with url "ab" (key, length and two characters,
        // 4 bytes) the total is 6.
        if (value.type != PartnerFeatureImage.PartnerFeatureImageType.PARTNER_FEATURE_IMAGE_TYPE_UNKNOWN) size += PartnerFeatureImage.PartnerFeatureImageType.ADAPTER.encodedSizeWithTag(2, value.type)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PartnerFeatureImage): Unit {
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        if (value.type != PartnerFeatureImage.PartnerFeatureImageType.PARTNER_FEATURE_IMAGE_TYPE_UNKNOWN) PartnerFeatureImage.PartnerFeatureImageType.ADAPTER.encodeWithTag(writer, 2, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // The writer fills from the end, so writing in reverse yields url, then type, then unknown
      // bytes. That is the same order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: PartnerFeatureImage): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.type != PartnerFeatureImage.PartnerFeatureImageType.PARTNER_FEATURE_IMAGE_TYPE_UNKNOWN) PartnerFeatureImage.PartnerFeatureImageType.ADAPTER.encodeWithTag(writer, 2, value.type)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
      }

      public override fun decode(reader: ProtoReader): PartnerFeatureImage {
        var url: String = ""
        var type: PartnerFeatureImage.PartnerFeatureImageType = PartnerFeatureImage.PartnerFeatureImageType.PARTNER_FEATURE_IMAGE_TYPE_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            // An unrecognised number such as 7 leaves type at its previous value, which is UNKNOWN
            // unless an earlier tag 2 set it. The number is stored as a varint under tag 2 in
            // unknownFields, so encode writes it back after the known fields and it survives a
            // round trip.
            2 -> try {
              type = PartnerFeatureImage.PartnerFeatureImageType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Keep unrecognized enum values as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return PartnerFeatureImage(
          url = url,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Drops the unknown bytes, including any unrecognised type numbers kept there, while url and
      // type stay as they are.
      public override fun redact(`value`: PartnerFeatureImage): PartnerFeatureImage = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
