/*
 * Defines the customer ratings response message with four fields. Tag 1 is a repeated Content
 * list, tag 2 is an IDSColor enum, and tags 3 and 4 are nullable strings carried as StringValue
 * wrappers. The companion ADAPTER computes the size, writes fields forward or in reverse, decodes
 * them, and redacts them. The colour is left out on the wire whenever it equals IDS_COLOR_UNKNOWN,
 * so decoding gives that same value back when tag 2 is absent. Tags the schema does not know are
 * kept in unknownFields and written back out after the known fields.
 */
package instacart.fulfillment.public_apis.shopper_metrics.customer_ratings.v1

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

public class GetCustomerRatingsResponse(
  contents: List<Content> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "topbarColor",
    schemaIndex = 1
  )
  public val topbar_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 2
  )
  public val title: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "helpCenterDeeplink",
    schemaIndex = 3
  )
  public val help_center_deeplink: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetCustomerRatingsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * The caller's list is copied into an immutable one, so later changes to the list that was
   * passed in do not reach this message.
   */
  public val contents: List<Content> = immutableCopyOf("contents", contents)

  @Deprecated(
    message = "Builders are not available in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * List equality means contents must match element by element in the same order, and two null
   * strings count as equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetCustomerRatingsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (contents != other.contents) return false
    if (topbar_color != other.topbar_color) return false
    if (title != other.title) return false
    if (help_center_deeplink != other.help_center_deeplink) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning it has not been computed yet. A message
   * whose real hash is 0 is therefore recomputed on every call. Null strings add 0, because
   * Kotlin's hashCode on null returns 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + contents.hashCode()
      result = result * 37 + topbar_color.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + help_center_deeplink.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * An empty contents list and null strings are left out, but topbar_color is always printed, even
   * when it is IDS_COLOR_UNKNOWN.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (contents.isNotEmpty()) result += """contents=$contents"""
    result += """topbar_color=$topbar_color"""
    if (title != null) result += """title=$title"""
    if (help_center_deeplink != null) result += """help_center_deeplink=$help_center_deeplink"""
    return result.joinToString(prefix = "GetCustomerRatingsResponse{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each argument defaults to the current value, so copy(title = null) changes only the title. The
   * contents list is copied again by the constructor.
   */
  public fun copy(
    contents: List<Content> = this.contents,
    topbar_color: IDSColor = this.topbar_color,
    title: String? = this.title,
    help_center_deeplink: String? = this.help_center_deeplink,
    unknownFields: ByteString = this.unknownFields
  ): GetCustomerRatingsResponse = GetCustomerRatingsResponse(contents, topbar_color, title,
      help_center_deeplink, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetCustomerRatingsResponse> = object :
        ProtoAdapter<GetCustomerRatingsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetCustomerRatingsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.customer_ratings.v1.GetCustomerRatingsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/customer_ratings/v1/customer_ratings.proto"
    ) {
      // This must skip exactly what encode skips. If it counted a default colour that encode
      // leaves out, the size would disagree with the bytes written.
      public override fun encodedSize(`value`: GetCustomerRatingsResponse): Int {
        var size = value.unknownFields.size
        size += Content.ADAPTER.asRepeated().encodedSizeWithTag(1, value.contents)
        if (value.topbar_color != IDSColor.IDS_COLOR_UNKNOWN) size += IDSColor.ADAPTER.encodedSizeWithTag(2,
            value.topbar_color)
        // A null title adds 0 bytes, because a null value produces no tag.
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.title)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.help_center_deeplink)
        return size
      }

      // Fields go out in tag order 1 to 4, followed by the unknown-field bytes.
      public override fun encode(writer: ProtoWriter, `value`: GetCustomerRatingsResponse) {
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
        if (value.topbar_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer,
            2, value.topbar_color)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.title)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.help_center_deeplink)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills the buffer from the end, so the steps run in the opposite order
      // to produce the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetCustomerRatingsResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.help_center_deeplink)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.title)
        if (value.topbar_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer,
            2, value.topbar_color)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
      }

      public override fun decode(reader: ProtoReader): GetCustomerRatingsResponse {
        // These starting values are the constructor defaults, so any tag missing from the input
        // leaves its default in place.
        var topbar_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        var title: String? = null
        var help_center_deeplink: String? = null
        val contents = mutableListOf<Content>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 appends one element, which keeps the wire order.
            1 -> contents.add(Content.ADAPTER.decode(reader))
            2 -> try {
              topbar_color = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number IDSColor does not define is kept as an unknown varint rather than
              // failing the decode, so it is written back on re-encode. topbar_color keeps its
              // earlier value.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 3 or 4 appears more than once, the last value read wins.
            3 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> help_center_deeplink = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetCustomerRatingsResponse(
          contents = contents,
          topbar_color = topbar_color,
          title = title,
          help_center_deeplink = help_center_deeplink,
          unknownFields = unknownFields
        )
      }

      // Each Content element is redacted by its own adapter. The strings pass through STRING_VALUE
      // redact only when they are non-null. topbar_color is kept, and the unknown fields are
      // dropped.
      public override fun redact(`value`: GetCustomerRatingsResponse): GetCustomerRatingsResponse =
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
