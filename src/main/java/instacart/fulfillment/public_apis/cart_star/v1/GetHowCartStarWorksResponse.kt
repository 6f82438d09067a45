/*
 * Defines an immutable proto3 message and its Wire ProtoAdapter. The message holds a repeated list
 * of Content entries, a topbar IDSColor, and optional title and help-center deeplink strings. All
 * encoding goes through ADAPTER: encodedSize gives the byte count, one of the two encode overloads
 * writes the fields, and decode rebuilds an instance while keeping unrecognized tags in
 * unknownFields. Fields at their identity value (empty list, IDS_COLOR_UNKNOWN, null string) are
 * never written, so they decode back to the constructor defaults. hashCode is computed once and
 * cached in the hashCode field inherited from Message.
 */
package instacart.fulfillment.public_apis.cart_star.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content
import okio.ByteString

/**
 * contents is a plain constructor parameter, so it can be copied into an immutable list below; the
 * other fields are stored exactly as passed.
 */
class GetHowCartStarWorksResponse(
  contents: List<Content> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "topbarColor",
    schemaIndex = 1,
  )
  val topbar_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 2,
  )
  val title: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "helpCenterDeeplink",
    schemaIndex = 3,
  )
  val help_center_deeplink: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetHowCartStarWorksResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Copies the caller's list into an immutable one, so later changes to the passed list do not
   * alter this message.
   */
  val contents: List<Content> = immutableCopyOf("contents", contents)

  /**
   * Any argument left out keeps this message's current value, unknownFields included, so a copy
   * keeps the preserved unknown bytes unless told otherwise.
   */
  fun copy(
    contents: List<Content> = this.contents,
    topbar_color: IDSColor = this.topbar_color,
    title: String? = this.title,
    help_center_deeplink: String? = this.help_center_deeplink,
    unknownFields: ByteString = this.unknownFields,
  ): GetHowCartStarWorksResponse = GetHowCartStarWorksResponse(contents, topbar_color, title,
      help_center_deeplink, unknownFields)

  /**
   * unknownFields take part in equality, so two messages with equal known fields but different
   * preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetHowCartStarWorksResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (contents != other.contents) return false
    if (topbar_color != other.topbar_color) return false
    if (title != other.title) return false
    if (help_center_deeplink != other.help_center_deeplink) return false
    return true
  }

  /**
   * A cached value of 0 means the hash is not yet computed, so a message whose hash really is 0 is
   * recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + contents.hashCode()
    result = result * 37 + topbar_color.hashCode()
    // A null title or deeplink hashes to 0 through Kotlin's nullable hashCode.
    result = result * 37 + title.hashCode()
    result = result * 37 + help_center_deeplink.hashCode()
    hashCode = result
    return result
  }

  /**
   * An empty contents list and null strings are left out, but topbar_color is always printed, so
   * an all-default message shows only topbar_color.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (contents.isNotEmpty()) result += """contents=$contents"""
    result += """topbar_color=$topbar_color"""
    if (title != null) result += """title=$title"""
    if (help_center_deeplink != null) result +=
        """help_center_deeplink=$help_center_deeplink"""
    return result.joinToString(prefix = "GetHowCartStarWorksResponse{", separator = ", ", postfix =
        "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so instances can only be made through the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetHowCartStarWorksResponse> = object :
        ProtoAdapter<GetHowCartStarWorksResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetHowCartStarWorksResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.cart_star.v1.GetHowCartStarWorksResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/cart_star/v1/how_cart_star_works.proto"
    ) {
      // Must match encode byte for byte, because writers size length-delimited data from it; it
      // skips exactly the identity values that encode skips.
      override fun encodedSize(value: GetHowCartStarWorksResponse): Int {
        var size = value.unknownFields.size + Content.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.contents)
        // IDS_COLOR_UNKNOWN is not written, so on decode it comes back as the default.
        if (value.topbar_color != IDSColor.IDS_COLOR_UNKNOWN) size +=
            IDSColor.ADAPTER.encodedSizeWithTag(2, value.topbar_color)
        // STRING_VALUE is a wrapped string, so an empty title is still written and stays distinct
        // from null.
        if (value.title != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.title)
        if (value.help_center_deeplink != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.help_center_deeplink)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetHowCartStarWorksResponse) {
        // Each Content becomes its own tag-1 entry; an empty list writes nothing.
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
        if (value.topbar_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer,
            2, value.topbar_color)
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.title)
        if (value.help_center_deeplink != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
            value.help_center_deeplink)
        // Preserved unknown bytes go after the known fields, so the message re-encodes without
        // losing fields this build cannot read.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the fields are written here in
      // reverse order to give the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetHowCartStarWorksResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.help_center_deeplink != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
            value.help_center_deeplink)
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.title)
        if (value.topbar_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer,
            2, value.topbar_color)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
      }

      // Tags may arrive in any order and may repeat: every tag-1 entry is appended to contents,
      // while a repeated tag 2, 3 or 4 keeps the last value read.
      override fun decode(reader: ProtoReader): GetHowCartStarWorksResponse {
        val contents = mutableListOf<Content>()
        var topbar_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        var title: String? = null
        var help_center_deeplink: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> contents.add(Content.ADAPTER.decode(reader))
            // An enum number that IDSColor does not know is stored as an unknown varint field
            // instead of failing. It survives re-encoding, and topbar_color keeps its earlier
            // value.
            2 -> try {
              topbar_color = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> help_center_deeplink = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetHowCartStarWorksResponse(
          contents = contents,
          topbar_color = topbar_color,
          title = title,
          help_center_deeplink = help_center_deeplink,
          unknownFields = unknownFields
        )
      }

      // Each Content is redacted through its own adapter and the two strings through STRING_VALUE,
      // and unknown bytes are dropped; topbar_color is carried over unchanged.
      override fun redact(value: GetHowCartStarWorksResponse): GetHowCartStarWorksResponse =
          value.copy(
        contents = value.contents.redactElements(Content.ADAPTER),
        title = value.title?.let(ProtoAdapter.STRING_VALUE::redact),
        help_center_deeplink = value.help_center_deeplink?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
