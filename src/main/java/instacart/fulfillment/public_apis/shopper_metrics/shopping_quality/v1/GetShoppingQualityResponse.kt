/*
 * A response message holding a repeated list of Content entries, a top bar color enum, two
 * optional strings carried as StringValue wrappers, an optional Orientation message and preserved
 * unknown fields. The companion ADAPTER keeps sizing and both encoders in step by skipping the
 * same default or null fields. The forward and reverse encoders write the same fields in opposite
 * call orders so that both produce the same bytes. Decode rebuilds an instance tag by tag, and
 * redact derives a copy with field contents passed through their adapters' redact.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shopping_quality.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Orientation
import okio.ByteString

/**
 * topbar_color is OMIT_IDENTITY, so IDS_COLOR_UNKNOWN is never written. orientation is a message
 * field where null means absent.
 */
class GetShoppingQualityResponse(
  contents: List<Content> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    jsonName = "topbarColor",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val topbar_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  title: String? = null,
  help_center_deeplink: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Orientation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val orientation: Orientation? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetShoppingQualityResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is written as one entry per element, so an empty list adds nothing to the encoding.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  val contents: List<Content> = immutableCopyOf("contents", contents)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 2
  )
  /**
   * Because this is a StringValue wrapper, null means absent, while an empty string is still
   * written as a present wrapper.
   */
  val title: String? = title

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "helpCenterDeeplink",
    schemaIndex = 3
  )
  val help_center_deeplink: String? = help_center_deeplink

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * As in the request, this throws, so use copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so for example copy(title = null) clears only
   * the title and keeps every other field.
   */
  fun copy(
    contents: List<Content> = this.contents,
    topbar_color: IDSColor = this.topbar_color,
    title: String? = this.title,
    help_center_deeplink: String? = this.help_center_deeplink,
    orientation: Orientation? = this.orientation,
    unknownFields: ByteString = this.unknownFields,
  ): GetShoppingQualityResponse = GetShoppingQualityResponse(
      contents,
      topbar_color,
      title,
      help_center_deeplink,
      orientation,
      unknownFields
  )

  /**
   * unknownFields take part in equality, so two responses with identical known fields but
   * different preserved bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetShoppingQualityResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (contents != other.contents) return false
    if (topbar_color != other.topbar_color) return false
    if (title != other.title) return false
    if (help_center_deeplink != other.help_center_deeplink) return false
    if (orientation != other.orientation) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode with 0 meaning not yet computed, so a hash that happens
   * to be 0 is recomputed on every call. Null strings and a null orientation contribute 0 through
   * Kotlin's nullable hashCode.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + contents.hashCode()
      result = result * 37 + topbar_color.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + help_center_deeplink.hashCode()
      result = result * 37 + orientation.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Empty contents and null optionals are left out, but topbar_color always appears, so a default
   * instance prints as GetShoppingQualityResponse{topbar_color=IDS_COLOR_UNKNOWN}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (contents.isNotEmpty())
      result += """contents=$contents"""
    result += """topbar_color=$topbar_color"""
    if (title != null)
      result += """title=$title"""
    if (help_center_deeplink != null)
      result += """help_center_deeplink=$help_center_deeplink"""
    if (orientation != null)
      result += """orientation=$orientation"""
    return result.joinToString(prefix = "GetShoppingQualityResponse{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetShoppingQualityResponse> = object :
        ProtoAdapter<GetShoppingQualityResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetShoppingQualityResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shopping_quality.v1.GetShoppingQualityResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/shopping_quality/v1/shopping_quality.proto"
    ) {
      // This must equal what encode writes, so it applies the same skip conditions, and any
      // mismatch would corrupt length prefixes written by enclosing messages.
      override fun encodedSize(`value`: GetShoppingQualityResponse): Int {
        var size = value.unknownFields.size
        size += Content.ADAPTER.asRepeated().encodedSizeWithTag(1, value.contents)
        if (value.topbar_color != IDSColor.IDS_COLOR_UNKNOWN)
          size += IDSColor.ADAPTER.encodedSizeWithTag(2, value.topbar_color)
        if (value.title != null)
          size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.title)
        if (value.help_center_deeplink != null)
          size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.help_center_deeplink)
        if (value.orientation != null)
          size += Orientation.ADAPTER.encodedSizeWithTag(5, value.orientation)
        return size
      }

      // Fields go out in ascending tag order, followed by the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: GetShoppingQualityResponse) {
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
        if (value.topbar_color != IDSColor.IDS_COLOR_UNKNOWN)
          IDSColor.ADAPTER.encodeWithTag(writer, 2, value.topbar_color)
        if (value.title != null)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.title)
        if (value.help_center_deeplink != null)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.help_center_deeplink)
        if (value.orientation != null)
          Orientation.ADAPTER.encodeWithTag(writer, 5, value.orientation)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so issuing the calls from the unknown bytes down to tag 1
      // yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GetShoppingQualityResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.orientation != null)
          Orientation.ADAPTER.encodeWithTag(writer, 5, value.orientation)
        if (value.help_center_deeplink != null)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.help_center_deeplink)
        if (value.title != null)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.title)
        if (value.topbar_color != IDSColor.IDS_COLOR_UNKNOWN)
          IDSColor.ADAPTER.encodeWithTag(writer, 2, value.topbar_color)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
      }

      override fun decode(reader: ProtoReader): GetShoppingQualityResponse {
        val contents = mutableListOf<Content>()
        var topbar_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        var title: String? = null
        var help_center_deeplink: String? = null
        var orientation: Orientation? = null
        // Unmatched tags fall to readUnknownField, and forEachTag returns everything collected
        // that way.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends, so entries accumulate in arrival order.
            1 -> contents.add(Content.ADAPTER.decode(reader))
            // An enum number this build does not know is kept as an unknown varint so it survives
            // re-encoding, while topbar_color stays IDS_COLOR_UNKNOWN.
            2 -> try {
              topbar_color = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each assignment for tags 3 to 5 overwrites the previous one, so if a tag repeats,
            // the last occurrence wins.
            3 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> help_center_deeplink = ProtoAdapter.STRING_VALUE.decode(reader)
            5 -> orientation = Orientation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetShoppingQualityResponse(
          contents = contents,
          topbar_color = topbar_color,
          title = title,
          help_center_deeplink = help_center_deeplink,
          orientation = orientation,
          unknownFields = unknownFields
        )
      }

      // topbar_color is carried over unchanged, the other fields go through their adapters'
      // redact, and the unknown bytes are dropped.
      override fun redact(`value`: GetShoppingQualityResponse): GetShoppingQualityResponse =
          value.copy(
        contents = value.contents.redactElements(Content.ADAPTER),
        title = value.title?.let(ProtoAdapter.STRING_VALUE::redact),
        help_center_deeplink = value.help_center_deeplink?.let(ProtoAdapter.STRING_VALUE::redact),
        orientation = value.orientation?.let(Orientation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
