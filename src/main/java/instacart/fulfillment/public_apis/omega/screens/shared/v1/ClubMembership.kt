/*
 * Defines the ClubMembership proto3 message, which carries a membership number, a display name,
 * two image URLs, an optional background colour, a screenshot-blocking flag and an optional
 * barcode encoding, plus the companion ADAPTER that converts it to and from the protobuf wire
 * format. The constructor fixes the defaults that the adapter relies on: the plain string and
 * boolean fields fall back to "" and false, and those defaults are never written to the wire. The
 * two wrapper-typed fields are nullable, so absent and present-but-empty are kept apart. Bytes
 * under tags the decoder does not recognise are kept in unknownFields and written back out when
 * the message is encoded.
 */
package instacart.fulfillment.public_apis.omega.screens.shared.v1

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
 * Instances are immutable, so change a field through copy; equals, hashCode and toString all read
 * the same seven fields plus unknownFields.
 */
class ClubMembership(
  @WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    tag = 1,
  )
  val number: String = "",
  @WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    tag = 2,
  )
  val name: String = "",
  @WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "warehouseLogoUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
    tag = 3,
  )
  val warehouse_logo_url: String = "",
  @WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "cardImageUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
    tag = 4,
  )
  val card_image_url: String = "",
  @WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "backgroundHexColor",
    schemaIndex = 4,
    tag = 5,
  )
  val background_hex_color: String? = null,
  @WireField(
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isBlockScreenshotRequired",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
    tag = 6,
  )
  val is_block_screenshot_required: Boolean = false,
  /**
   * If present, use this type of barcode instead of the number
   */
  @WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "numberBarcodeEncoding",
    schemaIndex = 6,
    tag = 7,
  )
  val number_barcode_encoding: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClubMembership, Nothing>(ADAPTER, unknownFields) {
  // Always throws AssertionError, so callers cannot obtain a builder and must use the constructor
  // or copy.
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Any argument that is left out keeps the current value, including the unknown bytes, so a
  // copied message re-encodes those bytes too.
  fun copy(
    number: String = this.number,
    name: String = this.name,
    warehouse_logo_url: String = this.warehouse_logo_url,
    card_image_url: String = this.card_image_url,
    background_hex_color: String? = this.background_hex_color,
    is_block_screenshot_required: Boolean = this.is_block_screenshot_required,
    number_barcode_encoding: String? = this.number_barcode_encoding,
    unknownFields: ByteString = this.unknownFields,
  ): ClubMembership = ClubMembership(number, name, warehouse_logo_url, card_image_url, background_hex_color,
      is_block_screenshot_required, number_barcode_encoding, unknownFields)

  // Two messages are equal only when all seven fields and the unknown bytes match; a null wrapper
  // field is not equal to an empty string.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClubMembership) return false
    if (unknownFields != other.unknownFields) return false
    if (number != other.number) return false
    if (name != other.name) return false
    if (warehouse_logo_url != other.warehouse_logo_url) return false
    if (card_image_url != other.card_image_url) return false
    if (background_hex_color != other.background_hex_color) return false
    if (is_block_screenshot_required != other.is_block_screenshot_required) return false
    if (number_barcode_encoding != other.number_barcode_encoding) return false
    return true
  }

  // The result is cached in the base class's hashCode slot, where 0 means "not yet computed"; a
  // message whose mix actually comes to 0 is recomputed on every call, and the returned value
  // stays the same.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + number.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + warehouse_logo_url.hashCode()
      result = result * 37 + card_image_url.hashCode()
      // A null wrapper field adds 0 to the mix, so null and "" can hash differently even though
      // both may look empty.
      result = result * 37 + (background_hex_color?.hashCode() ?: 0)
      result = result * 37 + is_block_screenshot_required.hashCode()
      result = result * 37 + (number_barcode_encoding?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Produces something like ClubMembership{number=123, name=...,
  // is_block_screenshot_required=false}, and leaves out the two wrapper fields while they are
  // null.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """number=${sanitize(number)}"""
    result += """name=${sanitize(name)}"""
    result += """warehouse_logo_url=${sanitize(warehouse_logo_url)}"""
    result += """card_image_url=${sanitize(card_image_url)}"""
    if (background_hex_color != null) result += """background_hex_color=$background_hex_color"""
    result += """is_block_screenshot_required=$is_block_screenshot_required"""
    if (number_barcode_encoding != null) result += """number_barcode_encoding=$number_barcode_encoding"""
    return result.joinToString(prefix = "ClubMembership{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * This single shared adapter instance is the one the constructor passes to Message, and it is
     * the same object that callers use to encode and decode.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ClubMembership> = object : ProtoAdapter<ClubMembership>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClubMembership::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.shared.v1.ClubMembership", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/shared/v1/club_membership.proto"
    ) {
      // The size must match exactly what encode writes. For example, with number "123" and every
      // other field at its default, the size is 5 bytes (one key byte, one length byte and three
      // data bytes).
      override fun encodedSize(value: ClubMembership): Int {
        var size = value.unknownFields.size
        if (value.number != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.number)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.warehouse_logo_url != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.warehouse_logo_url)
        if (value.card_image_url != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.card_image_url)
        if (value.background_hex_color != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.background_hex_color)
        // A true flag costs 2 bytes (one key byte and one value byte); false adds nothing because
        // proto3 omits the default.
        if (value.is_block_screenshot_required != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_block_screenshot_required)
        if (value.number_barcode_encoding != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7, value.number_barcode_encoding)
        return size
      }

      // Fields are written in tag order 1 to 7 and then the preserved unknown bytes; a field is
      // skipped when it holds "" or false, or when it is null.
      override fun encode(writer: ProtoWriter, value: ClubMembership) {
        if (value.number != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.number)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.warehouse_logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.warehouse_logo_url)
        if (value.card_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.card_image_url)
        if (value.background_hex_color != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
            value.background_hex_color)
        if (value.is_block_screenshot_required != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.is_block_screenshot_required)
        if (value.number_barcode_encoding != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7,
            value.number_barcode_encoding)
        // Unknown bytes go out last and unchanged, so data from newer schema fields survives a
        // decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
      // to the forward encode; the finished bytes come out in the same order, fields 1 to 7 and
      // then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: ClubMembership) {
        writer.writeBytes(value.unknownFields)
        if (value.number_barcode_encoding != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7,
            value.number_barcode_encoding)
        if (value.is_block_screenshot_required != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.is_block_screenshot_required)
        if (value.background_hex_color != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
            value.background_hex_color)
        if (value.card_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.card_image_url)
        if (value.warehouse_logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.warehouse_logo_url)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.number != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.number)
      }

      // Locals start at the constructor defaults, so a tag that is missing from the input decodes
      // as "", false or null.
      override fun decode(reader: ProtoReader): ClubMembership {
        var number: String = ""
        var name: String = ""
        var warehouse_logo_url: String = ""
        var card_image_url: String = ""
        var background_hex_color: String? = null
        var is_block_screenshot_required: Boolean = false
        var number_barcode_encoding: String? = null
        // When a tag repeats, the later value overwrites the earlier one; tags other than 1 to 7
        // are read as unknown fields and collected into the ByteString that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> number = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> warehouse_logo_url = ProtoAdapter.STRING.decode(reader)
            4 -> card_image_url = ProtoAdapter.STRING.decode(reader)
            5 -> background_hex_color = ProtoAdapter.STRING_VALUE.decode(reader)
            6 -> is_block_screenshot_required = ProtoAdapter.BOOL.decode(reader)
            7 -> number_barcode_encoding = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each decoded local tied to the right field, however the constructor
        // parameters are ordered.
        return ClubMembership(
          number = number,
          name = name,
          warehouse_logo_url = warehouse_logo_url,
          card_image_url = card_image_url,
          background_hex_color = background_hex_color,
          is_block_screenshot_required = is_block_screenshot_required,
          number_barcode_encoding = number_barcode_encoding,
          unknownFields = unknownFields
        )
      }

      // Only the two wrapper fields are passed through STRING_VALUE's redact, and unknown bytes
      // are dropped; number, name, the URLs and the flag are copied unchanged.
      override fun redact(value: ClubMembership): ClubMembership = value.copy(
        background_hex_color = value.background_hex_color?.let(ProtoAdapter.STRING_VALUE::redact),
        number_barcode_encoding = value.number_barcode_encoding?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Kept as 0L on the companion so that the Java serialization identity of ClubMembership does
     * not vary between builds.
     */
    private const val serialVersionUID: Long = 0L
  }
}
