/*
 * Holds a proto3 message with a repeated list of Content entries and an optional deeplink string,
 * and moves it to and from the wire through the companion ADAPTER. The constructor stores the list
 * through immutableCopyOf. equals, hashCode and toString all work over the same two fields, and
 * equals and hashCode also cover the raw bytes kept in unknownFields. When decoding, the adapter
 * gathers tag 1 and tag 2 and keeps every other tag as raw bytes. Both encode paths write those
 * bytes back, so fields this class does not know about survive a decode and re-encode.
 */
package instacart.fulfillment.public_apis.shopper_metrics.ratings_averages.v1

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

import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content

import okio.ByteString

/**
 * Response carrying the ratings averages contents and the help center deeplink.
 */
public class GetRatingsAveragesResponse(
  contents: List<Content> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "helpCenterDeeplink",
    schemaIndex = 1
  )
  public val help_center_deeplink: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetRatingsAveragesResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Repeated field at tag 1. The constructor argument goes through immutableCopyOf and is not
   * stored as given.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  public val contents: List<Content> = immutableCopyOf("contents", contents)

  /**
   * Always throws AssertionError. Use copy to derive a changed message.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so naming one field, for example
   * copy(help_center_deeplink = null), changes only that field and keeps the others.
   */
  public fun copy(
    contents: List<Content> = this.contents,
    help_center_deeplink: String? = this.help_center_deeplink,
    unknownFields: ByteString = this.unknownFields
  ): GetRatingsAveragesResponse = GetRatingsAveragesResponse(contents, help_center_deeplink,
      unknownFields)

  /**
   * unknownFields is part of the comparison, so two messages with the same contents and deeplink
   * but different retained unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetRatingsAveragesResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (contents != other.contents) return false
    if (help_center_deeplink != other.help_center_deeplink) return false
    return true
  }

  /**
   * The result is cached in super.hashCode, and 0 marks it as not computed yet. The value mixes
   * the three parts with a factor of 37 at each step. If the mix happens to come out as 0, it is
   * recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + contents.hashCode()
      result = result * 37 + help_center_deeplink.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The list is left out when empty and the deeplink when null. With both absent this gives
   * GetRatingsAveragesResponse{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (contents.isNotEmpty()) result += """contents=$contents"""
    if (help_center_deeplink != null) result += """help_center_deeplink=${help_center_deeplink}"""
    return result.joinToString(prefix = "GetRatingsAveragesResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetRatingsAveragesResponse> = object :
        ProtoAdapter<GetRatingsAveragesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetRatingsAveragesResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.ratings_averages.v1.GetRatingsAveragesResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/ratings_averages/v1/ratings_averages.proto"
      ) {
      // Must match what encode writes. An empty list and a null deeplink each add 0 bytes, so a
      // default message has size 0.
      public override fun encodedSize(value: GetRatingsAveragesResponse): Int {
        var size = value.unknownFields.size
        size += Content.ADAPTER.asRepeated().encodedSizeWithTag(1, value.contents)
        // STRING_VALUE carries the string inside a wrapper message, so a null deeplink is left out
        // of the output entirely.
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.help_center_deeplink)
        return size
      }

      // Writes the fields in tag order, 1 then 2, and appends the retained unknown bytes last.
      public override fun encode(writer: ProtoWriter, value: GetRatingsAveragesResponse) {
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.help_center_deeplink)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds the output from the end backwards, so the steps run in the
      // opposite order to give the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: GetRatingsAveragesResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.help_center_deeplink)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
      }

      // Tag 1 entries are appended in the order they arrive. If tag 2 appears more than once, the
      // last value wins. Any other tag is copied into unknownFields.
      public override fun decode(reader: ProtoReader): GetRatingsAveragesResponse {
        var contents: MutableList<Content> = mutableListOf()
        var help_center_deeplink: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> contents.add(Content.ADAPTER.decode(reader))
            2 -> help_center_deeplink = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetRatingsAveragesResponse(
          contents = contents,
          help_center_deeplink = help_center_deeplink,
          unknownFields = unknownFields
        )
      }

      // Redacts each Content through its own adapter and the deeplink through STRING_VALUE, and
      // drops all unknown bytes.
      public override fun redact(value: GetRatingsAveragesResponse): GetRatingsAveragesResponse =
          value.copy(
        contents = value.contents.redactElements(Content.ADAPTER),
        help_center_deeplink = value.help_center_deeplink?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
