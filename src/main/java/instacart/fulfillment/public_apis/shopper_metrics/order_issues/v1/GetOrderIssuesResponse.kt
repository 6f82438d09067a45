/*
 * Defines the response message for order issues: a list of Content items plus an optional title
 * and an optional help_center_deeplink, with its protobuf codec. The constructor stores an
 * immutable copy of the list. The two strings use the wrapper STRING_VALUE adapter, so null means
 * "not sent" and is kept apart from "". ADAPTER computes sizes, encodes forward and in reverse,
 * decodes, and redacts. Decoding keeps Content entries in arrival order and holds unrecognised
 * tags in unknownFields. equals and hashCode cover all four values.
 */
package instacart.fulfillment.public_apis.shopper_metrics.order_issues.v1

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

/**
 * contents is only a constructor parameter here; the stored property is declared below from a copy
 * of it.
 */
public class GetOrderIssuesResponse(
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
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetOrderIssuesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * A copy is taken, so later changes to the caller's list do not reach this message.
   */
  public val contents: List<Content> = immutableCopyOf("contents", contents)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    contents: List<Content> = this.contents,
    title: String? = this.title,
    help_center_deeplink: String? = this.help_center_deeplink,
    unknownFields: ByteString = this.unknownFields
  ): GetOrderIssuesResponse = GetOrderIssuesResponse(contents, title, help_center_deeplink,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOrderIssuesResponse) return false
    if (unknownFields != other.unknownFields) return false
    // The lists are compared element by element using Content's own equality, in order.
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
      // A null string adds 0. With both strings null the result is ((unknownFields.hashCode() * 37
      // + contents.hashCode()) * 37) * 37.
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (help_center_deeplink?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty and null values are skipped, so a response with nothing set prints as
    // GetOrderIssuesResponse{}.
    if (contents.isNotEmpty()) result += """contents=$contents"""
    if (title != null) result += """title=$title"""
    if (help_center_deeplink != null) result +=
        """help_center_deeplink=$help_center_deeplink"""
    return result.joinToString(prefix = "GetOrderIssuesResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetOrderIssuesResponse> = object :
        ProtoAdapter<GetOrderIssuesResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetOrderIssuesResponse::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.order_issues.v1.GetOrderIssuesResponse",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/shopper_metrics/order_issues/v1/order_issues.proto"
    ) {
      public override fun encodedSize(value: GetOrderIssuesResponse): Int {
        var size = value.unknownFields.size
        // Each Content is written as its own tag-1 field. An empty list adds 0 bytes.
        size += Content.ADAPTER.asRepeated().encodedSizeWithTag(1, value.contents)
        if (value.title != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.title)
        if (value.help_center_deeplink != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.help_center_deeplink)
        return size
      }

      // Fields are written as tags 1, 2, 3, then the unknown bytes, and the size above must
      // account for exactly these writes.
      public override fun encode(writer: ProtoWriter, value: GetOrderIssuesResponse) {
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.title)
        if (value.help_center_deeplink != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.help_center_deeplink)
        writer.writeBytes(value.unknownFields)
      }

      // The steps run in the opposite order to the forward encode so that both writers produce the
      // same bytes.
      public override fun encode(writer: ReverseProtoWriter, value: GetOrderIssuesResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.help_center_deeplink != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.help_center_deeplink)
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.title)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
      }

      public override fun decode(reader: ProtoReader): GetOrderIssuesResponse {
        val contents = mutableListOf<Content>()
        var title: String? = null
        var help_center_deeplink: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one decoded Content, so repeated entries keep their
            // wire order.
            1 -> contents.add(Content.ADAPTER.decode(reader))
            2 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> help_center_deeplink = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetOrderIssuesResponse(
          contents = contents,
          title = title,
          help_center_deeplink = help_center_deeplink,
          unknownFields = unknownFields
        )
      }

      // Each Content is redacted by its own adapter, and each non-null string goes through
      // STRING_VALUE.redact. Null strings stay null and unknownFields is cleared.
      public override fun redact(value: GetOrderIssuesResponse): GetOrderIssuesResponse =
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
