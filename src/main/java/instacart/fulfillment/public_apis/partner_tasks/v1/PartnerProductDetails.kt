/*
 * Holds five optional product strings as an immutable proto3 message and converts it to and from
 * protobuf bytes through the companion ADAPTER. Each field uses the empty string as its default,
 * so encodedSize and both encode methods skip empty fields, and decode fills missing ones with
 * empty strings. Bytes for tags the decoder does not know are kept in unknownFields and written
 * back after the known fields. Those bytes also count in equals, hashCode and copy, and redact
 * only strips them.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * @param sku SKU of the product
 * @param display_name Display name of the product
 * @param display_size Display size of the product
 * @param primary_image_url Url to the product's primary image.
 * @param large_image_url Url to the large rendition of the product's image.
 */
public class PartnerProductDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val sku: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "displayName",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val display_name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "displaySize",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val display_size: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "primaryImageUrl",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val primary_image_url: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "largeImageUrl",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val large_image_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PartnerProductDetails, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers; instances are built through the constructor or copy instead, and
   * calling this always throws.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PartnerProductDetails) return false
    // Unknown bytes take part in equality, so two messages with equal strings but different
    // unrecognised fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (sku != other.sku) return false
    if (display_name != other.display_name) return false
    if (display_size != other.display_size) return false
    if (primary_image_url != other.primary_image_url) return false
    if (large_image_url != other.large_image_url) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed; a message whose hash
    // really comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field's hash, so field order affects the
      // result.
      result = result * 37 + sku.hashCode()
      result = result * 37 + display_name.hashCode()
      result = result * 37 + display_size.hashCode()
      result = result * 37 + primary_image_url.hashCode()
      result = result * 37 + large_image_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Lists all five fields even when empty and leaves out unknownFields; string values pass
    // through sanitize first.
    val result = mutableListOf<String>()
    result += """sku=${sanitize(sku)}"""
    result += """display_name=${sanitize(display_name)}"""
    result += """display_size=${sanitize(display_size)}"""
    result += """primary_image_url=${sanitize(primary_image_url)}"""
    result += """large_image_url=${sanitize(large_image_url)}"""
    return result.joinToString(prefix = "PartnerProductDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, so copy(sku = "x") changes only sku and keeps
   * the unknown bytes unless unknownFields is also given.
   */
  public fun copy(
    sku: String = this.sku,
    display_name: String = this.display_name,
    display_size: String = this.display_size,
    primary_image_url: String = this.primary_image_url,
    large_image_url: String = this.large_image_url,
    unknownFields: ByteString = this.unknownFields,
  ): PartnerProductDetails = PartnerProductDetails(sku, display_name, display_size,
      primary_image_url, large_image_url, unknownFields)

  public companion object {
    // Shared encoder and decoder; the type URL and proto path identify the message for Any packing
    // and schema lookup.
    @JvmField
    public val ADAPTER: ProtoAdapter<PartnerProductDetails> = object :
        ProtoAdapter<PartnerProductDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      PartnerProductDetails::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerProductDetails", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      public override fun encodedSize(`value`: PartnerProductDetails): Int {
        // Starts from the stored unknown bytes and adds each non-empty field. For example, sku =
        // "ab" adds one tag byte, one length byte and two data bytes, 4 in all; an all-empty
        // message with no unknown fields sizes to 0.
        var size = value.unknownFields.size
        if (value.sku != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sku)
        if (value.display_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.display_name)
        if (value.display_size != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.display_size)
        if (value.primary_image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.primary_image_url)
        if (value.large_image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.large_image_url)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PartnerProductDetails) {
        // Writes fields in tag order 1 to 5, then the unknown bytes. This must list the same
        // fields under the same empty checks as encodedSize, or the reported size will not match
        // the bytes written.
        if (value.sku != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sku)
        if (value.display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.display_name)
        if (value.display_size != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.display_size)
        if (value.primary_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.primary_image_url)
        if (value.large_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.large_image_url)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: PartnerProductDetails) {
        // A reverse writer fills its buffer back to front, so unknown bytes go first and tags run
        // 5 down to 1, giving the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.large_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.large_image_url)
        if (value.primary_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.primary_image_url)
        if (value.display_size != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.display_size)
        if (value.display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.display_name)
        if (value.sku != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sku)
      }

      public override fun decode(reader: ProtoReader): PartnerProductDetails {
        var sku: String = ""
        var display_name: String = ""
        var display_size: String = ""
        var primary_image_url: String = ""
        var large_image_url: String = ""
        // forEachTag loops over every field in the input and returns the bytes gathered by
        // readUnknownField; a tag seen twice keeps its last value, and a tag never seen stays
        // empty.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sku = ProtoAdapter.STRING.decode(reader)
            2 -> display_name = ProtoAdapter.STRING.decode(reader)
            3 -> display_size = ProtoAdapter.STRING.decode(reader)
            4 -> primary_image_url = ProtoAdapter.STRING.decode(reader)
            5 -> large_image_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PartnerProductDetails(
          sku = sku,
          display_name = display_name,
          display_size = display_size,
          primary_image_url = primary_image_url,
          large_image_url = large_image_url,
          unknownFields = unknownFields
        )
      }

      // No field carries a redacted flag, so all five strings are kept and only the unrecognised
      // bytes are dropped.
      public override fun redact(`value`: PartnerProductDetails): PartnerProductDetails =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version number for this class.
    private const val serialVersionUID: Long = 0L
  }
}
