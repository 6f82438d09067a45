/*
 * Holds the stats response message (a list of Content entries, a top bar color, and optional title
 * and help center deeplink) and converts it to and from protobuf bytes. The constructor and copy
 * build instances, and equals, hashCode and toString follow the same four fields plus any unknown
 * bytes. The ADAPTER object does all encoding, size counting, decoding and redaction, and the
 * message hands that adapter to its base class. encodedSize and both encode methods must skip the
 * same default values, so that the size they predict matches the bytes they write.
 */
package instacart.fulfillment.public_apis.shopper_metrics.your_stats.v2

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

import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content

import okio.ByteString

@Suppress("DEPRECATION")
class GetYourStatsResponse(
      contents: List<Content> = emptyList(),
      topbar_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
      title: String? = null,
      help_center_deeplink: String? = null,
      unknownFields: ByteString = ByteString.Companion.EMPTY
  ) : Message<GetYourStatsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1 may occur many times on the wire, and every occurrence becomes one element, kept in
   * order.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  val contents: List<Content> = immutableCopyOf("contents", contents)

  /**
   * OMIT_IDENTITY means IDS_COLOR_UNKNOWN is the default value and is never written. A decoded
   * message with no tag 2 therefore reads back as IDS_COLOR_UNKNOWN.
   */
  @field:WireField(
    tag = 2,
    jsonName = "topbarColor",
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val topbar_color: IDSColor = topbar_color

  /**
   * STRING_VALUE uses the protobuf StringValue wrapper, so null means the field is absent, while
   * any non-null value is written.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 2
  )
  val title: String? = title

  @field:WireField(
    tag = 4,
    jsonName = "helpCenterDeeplink",
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 3
  )
  val help_center_deeplink: String? = help_center_deeplink

  /**
   * Always throws, so instances come only from the constructor, copy or ADAPTER.decode.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
      contents: List<Content> = this.contents,
      topbar_color: IDSColor = this.topbar_color,
      title: String? = this.title,
      help_center_deeplink: String? = this.help_center_deeplink,
      unknownFields: ByteString = this.unknownFields
  ): GetYourStatsResponse = GetYourStatsResponse(contents, topbar_color, title,
      help_center_deeplink, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetYourStatsResponse) return false
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (contents != other.contents) return false
    if (topbar_color != other.topbar_color) return false
    if (title != other.title) return false
    if (help_center_deeplink != other.help_center_deeplink) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed. A real hash of
    // 0 is therefore recomputed on every call. A null string adds 0 through Kotlin's nullable
    // hashCode.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + contents.hashCode()
      result = result * 37 + topbar_color.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + help_center_deeplink.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list and null strings are left out of the text, but topbar_color is always shown,
    // even when it is IDS_COLOR_UNKNOWN.
    if (contents.isNotEmpty()) result += """contents=${contents}"""
    result += """topbar_color=${topbar_color}"""
    if (title != null) result += """title=${title}"""
    if (help_center_deeplink != null) result +=
        """help_center_deeplink=${help_center_deeplink}"""
    return result.joinToString(prefix = "GetYourStatsResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * Fixed serial version so that instances serialized by Java stay readable.
     */
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GetYourStatsResponse> = object : ProtoAdapter<GetYourStatsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetYourStatsResponse::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.your_stats.v2.GetYourStatsResponse",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/shopper_metrics/your_stats/v2/your_stats.proto"
    ) {
      // Adds up exactly the bytes that encode writes: the unknown fields, each tagged list
      // element, and only the non-default color and non-null strings.
      override fun encodedSize(`value`: GetYourStatsResponse): Int {
        var size = value.unknownFields.size
        size += Content.ADAPTER.asRepeated().encodedSizeWithTag(1, value.contents)
        if (value.topbar_color != IDSColor.IDS_COLOR_UNKNOWN) size +=
            IDSColor.ADAPTER.encodedSizeWithTag(2, value.topbar_color)
        if (value.title != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.title)
        if (value.help_center_deeplink != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.help_center_deeplink)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetYourStatsResponse) {
        // Writes in increasing tag order and appends the preserved unknown bytes last.
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
        if (value.topbar_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer,
            2, value.topbar_color)
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.title)
        if (value.help_center_deeplink != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
            value.help_center_deeplink)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetYourStatsResponse) {
        // A reverse writer fills its buffer from the end, so fields go in descending tag order
        // with unknown bytes first. The finished bytes then match the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.help_center_deeplink != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
            value.help_center_deeplink)
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.title)
        if (value.topbar_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer,
            2, value.topbar_color)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
      }

      override fun decode(reader: ProtoReader): GetYourStatsResponse {
        val contents = mutableListOf<Content>()
        var topbar_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        var title: String? = null
        var help_center_deeplink: String? = null
        // forEachTag returns the bytes of tags passed to readUnknownField or addUnknownField, and
        // these become unknownFields. For tags 2 to 4, a later occurrence overwrites an earlier
        // one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> contents.add(Content.ADAPTER.decode(reader))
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
        return GetYourStatsResponse(
          contents = contents,
          topbar_color = topbar_color,
          title = title,
          help_center_deeplink = help_center_deeplink,
          unknownFields = unknownFields
        )
      }

      // Each Content element is redacted through its own adapter and the unknown bytes are
      // dropped. topbar_color is copied unchanged.
      override fun redact(`value`: GetYourStatsResponse): GetYourStatsResponse = value.copy(
        contents =
            value.contents.redactElements(Content.ADAPTER),
        title = value.title?.let(ProtoAdapter.STRING_VALUE::redact),
        help_center_deeplink = value.help_center_deeplink?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
