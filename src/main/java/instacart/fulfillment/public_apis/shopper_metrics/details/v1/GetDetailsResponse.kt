/*
 * Models the response to the request above: a repeated list of Content items plus two optional
 * strings, title and help_center_deeplink, together with the adapter that serialises them. The two
 * strings use the STRING_VALUE wrapper type, so null (absent) stays distinct from an empty string
 * across the wire. Every member walks the same three fields by tag, plus any unrecognised bytes:
 * size, encode and decode, equals, hashCode, toString, copy and redact. Content's own adapter
 * handles each list element.
 */
package instacart.fulfillment.public_apis.shopper_metrics.details.v1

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
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content
import okio.ByteString

public class GetDetailsResponse(
  contents: List<Content> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1,
  )
  public val title: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "helpCenterDeeplink",
    schemaIndex = 2,
  )
  public val help_center_deeplink: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Contents is a plain constructor parameter declared here rather than a val in the constructor,
   * so the public list is the value immutableCopyOf returns for the given list.
   */
  public val contents: List<Content> = immutableCopyOf("contents", contents)

  public override fun newBuilder(): Nothing = throw
      /**
       * As with the request, newBuilder always throws, so use the constructor or copy.
       */
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares the elements pairwise in order, so the same items in a different
    // order are not equal.
    if (contents != other.contents) return false
    if (title != other.title) return false
    if (help_center_deeplink != other.help_center_deeplink) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + contents.hashCode()
      // A null field contributes 0. For example, with only title "t" set, the result is ((h * 37 +
      // contents.hashCode()) * 37 + "t".hashCode()) * 37 + 0.
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (help_center_deeplink?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty or null fields are skipped, so an all-default response prints as GetDetailsResponse{}.
    if (contents.isNotEmpty()) result += """contents=$contents"""
    if (title != null) result += """title=$title"""
    if (help_center_deeplink != null) result += """help_center_deeplink=$help_center_deeplink"""
    return result.joinToString(prefix = "GetDetailsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    contents: List<Content> = this.contents,
    title: String? = this.title,
    help_center_deeplink: String? = this.help_center_deeplink,
    unknownFields: ByteString = this.unknownFields,
  ): GetDetailsResponse = GetDetailsResponse(contents, title, help_center_deeplink, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetDetailsResponse> = object :
        ProtoAdapter<GetDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.details.v1.GetDetailsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/details/v1/details.proto"
    ) {
      public override fun encodedSize(`value`: GetDetailsResponse): Int {
        var size = value.unknownFields.size
        // The repeated adapter totals every element, each with its own tag. A null title or
        // deeplink adds nothing.
        size += Content.ADAPTER.asRepeated().encodedSizeWithTag(1, value.contents)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.title)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.help_center_deeplink)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetDetailsResponse) {
        // Each element is written as its own tag-1 record, in list order.
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.title)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.help_center_deeplink)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetDetailsResponse) {
        // The tags are written in reverse, 3 then 2 then 1, with the unknown bytes first, so the
        // reverse writer produces the same layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.help_center_deeplink)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.title)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
      }

      public override fun decode(reader: ProtoReader): GetDetailsResponse {
        // Each tag-1 record is appended to the list, so element order follows the wire. A repeated
        // tag 2 or 3 overwrites the earlier value, so the last one wins.
        val contents = mutableListOf<Content>()
        var title: String? = null
        var help_center_deeplink: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> contents.add(Content.ADAPTER.decode(reader))
            // A wrapper that is present but empty decodes to "" rather than null.
            2 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> help_center_deeplink = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetDetailsResponse(
          contents = contents,
          title = title,
          help_center_deeplink = help_center_deeplink,
          unknownFields = unknownFields
        )
      }

      // Each element goes through Content's redact. The two strings are passed to STRING_VALUE
      // redact only when they are non-null, and the unknown bytes are dropped.
      public override fun redact(`value`: GetDetailsResponse): GetDetailsResponse = value.copy(
        contents = value.contents.redactElements(Content.ADAPTER),
        title = value.title?.let(ProtoAdapter.STRING_VALUE::redact),
        help_center_deeplink = value.help_center_deeplink?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
