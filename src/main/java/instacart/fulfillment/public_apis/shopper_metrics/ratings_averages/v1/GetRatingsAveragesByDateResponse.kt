/*
 * Holds a response made of a list of Content items plus optional title and help_center_deeplink
 * strings, and converts it to and from protobuf bytes. Both strings use the STRING_VALUE wrapper,
 * so null means absent while an empty string is still written. The list is written as one tag-1
 * entry per element. The companion ADAPTER's size, encode and decode methods share the same rules
 * for skipping nulls, and any unrecognised tag is kept in unknownFields from decode through to
 * encode. Content's own adapter handles each list element for coding and for redaction.
 */
package instacart.fulfillment.public_apis.shopper_metrics.ratings_averages.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content
import okio.ByteString

public class GetRatingsAveragesByDateResponse(
  contents: List<Content> = emptyList(),
  title: String? = null,
  help_center_deeplink: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRatingsAveragesByDateResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val contents: List<Content> = immutableCopyOf("contents", contents)

  /**
   * STRING_VALUE wraps the string in a nested message, so a null title writes nothing while ""
   * still writes a tag-2 entry and decodes back as "" rather than null.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1,
  )
  public val title: String? = title

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "helpCenterDeeplink",
    schemaIndex = 2,
  )
  public val help_center_deeplink: String? = help_center_deeplink

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetRatingsAveragesByDateResponse) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares elements pairwise in order, so the same items in a different order
    // make two responses unequal.
    if (contents != other.contents) return false
    if (title != other.title) return false
    if (help_center_deeplink != other.help_center_deeplink) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + contents.hashCode()
      // Calling hashCode on a null String? is allowed in Kotlin and gives 0, so a missing title
      // still folds a fixed value into the hash.
      result = result * 37 + title.hashCode()
      result = result * 37 + help_center_deeplink.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists and null strings are left out of the text, so a response with nothing set prints
    // as GetRatingsAveragesByDateResponse{}.
    if (contents.isNotEmpty()) result += """contents=$contents"""
    if (title != null) result += """title=$title"""
    if (help_center_deeplink != null) result += """help_center_deeplink=$help_center_deeplink"""
    return result.joinToString(prefix = "GetRatingsAveragesByDateResponse{", separator = ", ",
        postfix = "}")
  }

  public fun copy(
    contents: List<Content> = this.contents,
    title: String? = this.title,
    help_center_deeplink: String? = this.help_center_deeplink,
    unknownFields: ByteString = this.unknownFields,
  ): GetRatingsAveragesByDateResponse = GetRatingsAveragesByDateResponse(contents, title,
      help_center_deeplink, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetRatingsAveragesByDateResponse> = object :
        ProtoAdapter<GetRatingsAveragesByDateResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetRatingsAveragesByDateResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.ratings_averages.v1.GetRatingsAveragesByDateResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/ratings_averages/v1/ratings_averages.proto"
    ) {
      public override fun encodedSize(`value`: GetRatingsAveragesByDateResponse): Int {
        var size = value.unknownFields.size
        // The repeated adapter adds each element's size together with its own key and length
        // prefix, and adds nothing for an empty list, so no emptiness check is needed here.
        size += Content.ADAPTER.asRepeated().encodedSizeWithTag(1, value.contents)
        if (value.title != null)
            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.title)
        if (value.help_center_deeplink != null)
            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.help_center_deeplink)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetRatingsAveragesByDateResponse):
          Unit {
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.title)
        if (value.help_center_deeplink != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.help_center_deeplink)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: GetRatingsAveragesByDateResponse): Unit {
        // The reverse writer builds the output from the end, so unknown bytes go first and tag 1
        // goes last; the finished bytes still run contents, title, deeplink, then unknown fields.
        writer.writeBytes(value.unknownFields)
        if (value.help_center_deeplink != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.help_center_deeplink)
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.title)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
      }

      public override fun decode(reader: ProtoReader): GetRatingsAveragesByDateResponse {
        // Elements are appended in the order their tag-1 entries appear; a title or deeplink seen
        // twice keeps only the last value.
        val contents = mutableListOf<Content>()
        var title: String? = null
        var help_center_deeplink: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 decodes exactly one Content, so three tag-1 entries on the
            // wire give a list of three.
            1 -> contents.add(Content.ADAPTER.decode(reader))
            2 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> help_center_deeplink = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetRatingsAveragesByDateResponse(
          contents = contents,
          title = title,
          help_center_deeplink = help_center_deeplink,
          unknownFields = unknownFields
        )
      }

      // Every element goes through Content.ADAPTER's redact and each non-null string through
      // STRING_VALUE's; null strings stay null and the unknown bytes are dropped.
      public override fun redact(`value`: GetRatingsAveragesByDateResponse):
          GetRatingsAveragesByDateResponse = value.copy(
        contents = value.contents.redactElements(Content.ADAPTER),
        title = value.title?.let(ProtoAdapter.STRING_VALUE::redact),
        help_center_deeplink = value.help_center_deeplink?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
