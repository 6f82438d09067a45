/*
 * Models a proto3 response that holds a repeated list of Content, an optional title and an
 * optional help-center deeplink, plus the raw bytes of any tags it does not read. The companion
 * ADAPTER handles the wire format: encodedSize and both encode methods write tags 1, 2 and 3 and
 * then the unknown bytes, decode rebuilds an instance from a ProtoReader, and redact returns a
 * stripped copy. equals, hashCode and toString all work from the same four values, and hashCode
 * caches its result in the inherited hashCode field.
 */
package instacart.fulfillment.public_apis.shopper_metrics.acceptance_rate.v1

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
 * contents and title are plain constructor parameters that feed the properties declared below,
 * while help_center_deeplink is a property directly; unknownFields keeps the bytes of unrecognised
 * tags so they survive a decode and re-encode.
 */
class GetAcceptanceRateResponse(
  contents: List<Content> = emptyList(),
  title: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "helpCenterDeeplink",
    schemaIndex = 2,
  )
  public val help_center_deeplink: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetAcceptanceRateResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1,
  )
  /**
   * Uses the STRING_VALUE adapter, so null means tag 2 is absent; encodedSize, encode and toString
   * all skip it when null.
   */
  public val title: String? = title

  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Repeated tag 1: decode appends each occurrence in wire order, so an empty list means no tag-1
   * entries were read.
   */
  public val contents: List<Content> = immutableCopyOf("contents", contents)

  /**
   * Each parameter defaults to the current value, so callers name only the fields they change;
   * redact depends on this.
   */
  public fun copy(
    contents: List<Content> = this.contents,
    title: String? = this.title,
    help_center_deeplink: String? = this.help_center_deeplink,
    unknownFields: ByteString = this.unknownFields,
  ): GetAcceptanceRateResponse = GetAcceptanceRateResponse(contents, title, help_center_deeplink,
      unknownFields)

  /**
   * unknownFields takes part in equality, so two responses with the same known fields but
   * different unread bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetAcceptanceRateResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (contents != other.contents) return false
    if (title != other.title) return false
    if (help_center_deeplink != other.help_center_deeplink) return false
    return true
  }

  /**
   * A stored 0 means "not yet computed", so a value whose real hash is 0 is recomputed on every
   * call. Null strings add 0; for example, with unknownFields hash u, contents hash c and both
   * strings null, the result is (u*37 + c)*37*37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + contents.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (help_center_deeplink?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Empty contents and null strings are left out, so a default instance prints
   * "GetAcceptanceRateResponse{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (contents.isNotEmpty()) result += """contents=$contents"""
    if (title != null) result += """title=$title"""
    if (help_center_deeplink != null) result += """help_center_deeplink=$help_center_deeplink"""
    return result.joinToString(prefix = "GetAcceptanceRateResponse{", separator = ", ", postfix =
        "}")
  }

  /**
   * Always throws; use copy to derive a changed instance.
   */
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetAcceptanceRateResponse> = object :
        ProtoAdapter<GetAcceptanceRateResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetAcceptanceRateResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.acceptance_rate.v1.GetAcceptanceRateResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/acceptance_rate/v1/acceptance_rate.proto"
    ) {
      // Must agree byte-for-byte with what encode writes: unknown bytes plus every present tag.
      override fun encodedSize(value: GetAcceptanceRateResponse): Int {
        var size = value.unknownFields.size
        size += Content.ADAPTER.asRepeated().encodedSizeWithTag(1, value.contents)
        if (value.title != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.title)
        if (value.help_center_deeplink != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.help_center_deeplink)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetAcceptanceRateResponse) {
        // Writes tags in ascending order, then appends the unknown bytes unchanged.
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.title)
        if (value.help_center_deeplink != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.help_center_deeplink)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backward, so these steps run in the
      // opposite order (unknown bytes first, tag 1 last) to produce the same layout as the forward
      // encoder.
      override fun encode(writer: ReverseProtoWriter, value: GetAcceptanceRateResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.help_center_deeplink != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.help_center_deeplink)
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.title)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
      }

      // forEachTag returns the bytes of every tag routed to readUnknownField; if tag 2 or 3
      // appears more than once, the last value wins.
      override fun decode(reader: ProtoReader): GetAcceptanceRateResponse {
        val contents = mutableListOf<Content>()
        var title: String? = null
        var help_center_deeplink: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> contents.add(Content.ADAPTER.decode(reader))
            2 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> help_center_deeplink = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetAcceptanceRateResponse(
          contents = contents,
          title = title,
          help_center_deeplink = help_center_deeplink,
          unknownFields = unknownFields
        )
      }

      // Each Content is redacted through its own adapter, the strings go through
      // STRING_VALUE.redact, and the unknown bytes are dropped entirely.
      override fun redact(value: GetAcceptanceRateResponse): GetAcceptanceRateResponse = value.copy(
        contents = value.contents.redactElements(Content.ADAPTER),
        title = value.title?.let(ProtoAdapter.STRING_VALUE::redact),
        help_center_deeplink = value.help_center_deeplink?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

}
