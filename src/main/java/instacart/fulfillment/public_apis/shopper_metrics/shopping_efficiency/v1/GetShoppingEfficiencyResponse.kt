/*
 * Holds the reply to a shopping-efficiency call as an immutable Wire protobuf message: a list of
 * Content entries, a top bar colour, two optional strings, and any unknown fields that are carried
 * through unchanged. All byte handling goes through the companion ADAPTER. encodedSize and the two
 * encode methods write the fields, decode rebuilds an instance tag by tag, and redact strips
 * values before logging. equals, hashCode and toString all work over the same five values, and
 * hashCode caches its result in the inherited hashCode field.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shopping_efficiency.v1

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

class GetShoppingEfficiencyResponse(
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
) : Message<GetShoppingEfficiencyResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * The list is held through immutableCopyOf rather than keeping the caller's list directly, so
   * the message cannot be changed through this property.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  val contents: List<Content> = immutableCopyOf("contents", contents)

  /**
   * This method always throws; to get a changed instance, call copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any field not named keeps its current value, including unknownFields. A copy therefore
   * re-encodes with the fields this class does not read.
   */
  fun copy(
    contents: List<Content> = this.contents,
    topbar_color: IDSColor = this.topbar_color,
    title: String? = this.title,
    help_center_deeplink: String? = this.help_center_deeplink,
    unknownFields: ByteString = this.unknownFields,
  ): GetShoppingEfficiencyResponse = GetShoppingEfficiencyResponse(contents, topbar_color, title,
      help_center_deeplink, unknownFields)

  /**
   * unknownFields are compared as well. Two messages with the same known fields but different
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetShoppingEfficiencyResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (contents != other.contents) return false
    if (topbar_color != other.topbar_color) return false
    if (title != other.title) return false
    if (help_center_deeplink != other.help_center_deeplink) return false
    return true
  }

  /**
   * A cached 0 means the hash has not been computed yet, so a message whose hash really is 0
   * recomputes it on every call. Fields are folded in a fixed order with multiplier 37, and a null
   * string adds 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + contents.hashCode()
      result = result * 37 + topbar_color.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (help_center_deeplink?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * An empty contents list and null strings are left out of the output. topbar_color is always
   * printed, even when it is IDS_COLOR_UNKNOWN.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (contents.isNotEmpty()) result += """contents=$contents"""
    result += """topbar_color=$topbar_color"""
    title?.let { result += """title=$it""" }
    help_center_deeplink?.let { result += """help_center_deeplink=$it""" }
    return result.joinToString(prefix = "GetShoppingEfficiencyResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetShoppingEfficiencyResponse> = object :
        ProtoAdapter<GetShoppingEfficiencyResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetShoppingEfficiencyResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shopping_efficiency.v1.GetShoppingEfficiencyResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/shopping_efficiency/v1/shopping_efficiency.proto"
    ) {
      // This must match encode field for field. topbar_color counts only when it is not
      // IDS_COLOR_UNKNOWN, which is the proto3 identity rule. Strings count only when non-null,
      // and an empty contents list adds nothing.
      override fun encodedSize(value: GetShoppingEfficiencyResponse): Int {
        var size = value.unknownFields.size + 
            Content.ADAPTER.asRepeated().encodedSizeWithTag(1, value.contents)
        if (value.topbar_color != IDSColor.IDS_COLOR_UNKNOWN) size +=
            IDSColor.ADAPTER.encodedSizeWithTag(2, value.topbar_color)
        if (value.title != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.title)
        if (value.help_center_deeplink != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.help_center_deeplink)
        return size
      }

      // Fields are written in tag order 1 to 4, followed by the unknown bytes kept from decoding.
      override fun encode(writer: ProtoWriter, value: GetShoppingEfficiencyResponse) {
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
        if (value.topbar_color != IDSColor.IDS_COLOR_UNKNOWN) 
            IDSColor.ADAPTER.encodeWithTag(writer, 2, value.topbar_color)
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.title)
        if (value.help_center_deeplink != null) 
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.help_center_deeplink)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end, so the steps run backwards, starting
      // with unknownFields. This gives the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetShoppingEfficiencyResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.help_center_deeplink != null) 
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.help_center_deeplink)
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.title)
        if (value.topbar_color != IDSColor.IDS_COLOR_UNKNOWN) 
            IDSColor.ADAPTER.encodeWithTag(writer, 2, value.topbar_color)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
      }

      // Every local starts at its default, so a field missing from the input keeps that default.
      // The contents list is created on the first tag 1, and orEmpty turns "never seen" into an
      // empty list.
      override fun decode(reader: ProtoReader): GetShoppingEfficiencyResponse {
        var contents: MutableList<Content>? = null
        var topbar_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        var title: String? = null
        var help_center_deeplink: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 occurrence appends one Content, so entries pile up in wire order.
            1 -> (contents ?: mutableListOf<Content>().also {
                contents = it
                }) += Content.ADAPTER.decode(reader)
            // A colour number that IDSColor does not know is kept as an unknown varint under tag 2
            // instead of failing the decode. topbar_color then keeps its earlier value, and the
            // number survives re-encoding.
            2 -> try {
                topbar_color = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a string tag repeats, the later value wins. Tags other than 1 to 4 go into the
            // unknownFields that forEachTag returns.
            3 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> help_center_deeplink = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetShoppingEfficiencyResponse(
          contents = contents.orEmpty(),
          topbar_color = topbar_color,
          title = title,
          help_center_deeplink = help_center_deeplink,
          unknownFields = unknownFields
        )
      }

      // Each Content is redacted through its own adapter, both strings pass through
      // STRING_VALUE.redact, unknownFields are dropped, and topbar_color is left as it is.
      override fun redact(value: GetShoppingEfficiencyResponse): GetShoppingEfficiencyResponse = value.copy(
        contents = value.contents.redactElements(Content.ADAPTER),
        title = value.title?.let(ProtoAdapter.STRING_VALUE::redact),
        help_center_deeplink = value.help_center_deeplink?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
