/*
 * Holds an immutable proto3 message made of repeated content blocks, a top bar colour, an optional
 * title and help-center deeplink, repeated buttons, an optional tracking event and any field bytes
 * it does not recognise. The companion ADAPTER does all wire work. decode collects tags in any
 * order into locals and then calls the constructor. encodedSize and both encode overloads skip the
 * same defaulted fields, so the size and the bytes stay in step. equals, hashCode and toString
 * cover every field. copy also goes through the constructor, so the list wrapping applies there
 * too.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.shared.analytics.v1.Tracking
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Button
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content
import okio.ByteString

/**
 * contents and buttons are plain constructor parameters rather than properties; the class body
 * turns them into properties only after passing them through immutableCopyOf.
 */
class GetCartStarRewardDetailsResponse(
  contents: List<Content> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY, jsonName = "topbarColor", schemaIndex = 1
  )
  val topbar_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 2
  )
  val title: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "helpCenterDeeplink",
    schemaIndex = 3
  )
  val help_center_deeplink: String? = null,
  buttons: List<Button> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.shared.analytics.v1.Tracking#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY, jsonName = "trackingEvent", schemaIndex = 5
  )
  val tracking_event: Tracking? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetCartStarRewardDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content#ADAPTER",
    label = WireField.Label.REPEATED, schemaIndex = 0
  )
  /**
   * Tag 1 is repeated, so each occurrence on the wire adds one element, in order.
   */
  val contents: List<Content> = immutableCopyOf("contents", contents)

  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Button#ADAPTER",
    label = WireField.Label.REPEATED, schemaIndex = 4
  )
  val buttons: List<Button> = immutableCopyOf("buttons", buttons)

  /**
   * Always throws, so use copy to derive a changed instance.
   */
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetCartStarRewardDetailsResponse) return false
    // unknownFields are compared first, so two messages whose known fields match but whose
    // preserved unknown bytes differ are not equal.
    if (unknownFields != other.unknownFields) return false
    if (contents != other.contents) return false
    if (topbar_color != other.topbar_color) return false
    if (title != other.title) return false
    if (help_center_deeplink != other.help_center_deeplink) return false
    if (buttons != other.buttons) return false
    if (tracking_event != other.tracking_event) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means "not computed yet". A message whose real
    // hash works out to 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and then adds the field's hash, in declaration order. Null
      // strings and a null tracking event add 0.
      result = result * 37 + contents.hashCode()
      result = result * 37 + topbar_color.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (help_center_deeplink?.hashCode() ?: 0)
      result = result * 37 + buttons.hashCode()
      result = result * 37 + (tracking_event?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists and null fields are left out, but topbar_color is always printed. For example,
    // an instance with only title = "T" prints
    // GetCartStarRewardDetailsResponse{topbar_color=IDS_COLOR_UNKNOWN, title=T}.
    if (contents.isNotEmpty()) result += """contents=$contents"""
    result +=
        """topbar_color=${topbar_color}"""
    if (title != null) result += """title=${title}"""
    if (help_center_deeplink != null) result += """help_center_deeplink=${help_center_deeplink}"""
    if (buttons.isNotEmpty()) result += """buttons=$buttons"""
    if (tracking_event != null) result += """tracking_event=$tracking_event"""
    return result.joinToString(prefix = "GetCartStarRewardDetailsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    contents: List<Content> = this.contents,
    topbar_color: IDSColor = this.topbar_color,
    title: String? = this.title,
    help_center_deeplink: String? = this.help_center_deeplink,
    buttons: List<Button> = this.buttons,
    tracking_event: Tracking? = this.tracking_event,
    unknownFields: ByteString = this.unknownFields
  ): GetCartStarRewardDetailsResponse = GetCartStarRewardDetailsResponse(contents, topbar_color, title,
      help_center_deeplink, buttons, tracking_event, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetCartStarRewardDetailsResponse> = object :
        ProtoAdapter<GetCartStarRewardDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetCartStarRewardDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.cart_star.v1.GetCartStarRewardDetailsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/cart_star/v1/cart_star_reward_details.proto"
    ) {
      // This must match exactly what encode writes, because writers use this size for the length
      // prefix of a nested message.
      override fun encodedSize(value: GetCartStarRewardDetailsResponse): Int {
        var size = value.unknownFields.size
        size += Content.ADAPTER.asRepeated().encodedSizeWithTag(1, value.contents)
        // The default colour adds nothing here, which matches the skip in both encode paths.
        if (value.topbar_color != IDSColor.IDS_COLOR_UNKNOWN) size +=
            IDSColor.ADAPTER.encodedSizeWithTag(2, value.topbar_color)
        if (value.title != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.title)
        if (value.help_center_deeplink != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.help_center_deeplink)
        size += Button.ADAPTER.asRepeated().encodedSizeWithTag(5, value.buttons)
        if (value.tracking_event != null) size += Tracking.ADAPTER.encodedSizeWithTag(6,
            value.tracking_event)
        return size
      }

      // Fields are written in ascending tag order, and preserved unknown bytes go last.
      override fun encode(writer: ProtoWriter, value: GetCartStarRewardDetailsResponse) {
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
        if (value.topbar_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer,
            2, value.topbar_color)
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.title)
        if (value.help_center_deeplink != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
            value.help_center_deeplink)
        Button.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.buttons)
        if (value.tracking_event != null) Tracking.ADAPTER.encodeWithTag(writer, 6,
            value.tracking_event)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the back, so the steps run in the opposite order.
      // The result is the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetCartStarRewardDetailsResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.tracking_event != null) Tracking.ADAPTER.encodeWithTag(writer, 6,
            value.tracking_event)
        Button.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.buttons)
        if (value.help_center_deeplink != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
            value.help_center_deeplink)
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.title)
        if (value.topbar_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer,
            2, value.topbar_color)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
      }

      override fun decode(reader: ProtoReader): GetCartStarRewardDetailsResponse {
        // Defaults are set up before reading, so any tag missing from the input leaves the field
        // at its constructor default.
        val contents = mutableListOf<Content>()
        var topbar_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        var title: String? = null
        var help_center_deeplink: String? = null
        val buttons = mutableListOf<Button>()
        var tracking_event: Tracking? = null
        val beginMessage = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // nextTag returns -1 at the end of this message's bytes.
          if (tag == -1) break
          when (tag) {
            1 -> contents.add(Content.ADAPTER.decode(reader))
            // An enum number with no matching constant is stored as an unknown varint field, so it
            // survives re-encoding. topbar_color keeps its previous value.
            2 -> try {
              topbar_color = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // For singular tags 2, 3, 4 and 6, a later occurrence replaces an earlier one.
            3 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> help_center_deeplink = ProtoAdapter.STRING_VALUE.decode(reader)
            5 -> buttons.add(Button.ADAPTER.decode(reader))
            6 -> tracking_event = Tracking.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
        return GetCartStarRewardDetailsResponse(
          contents = contents,
          topbar_color = topbar_color,
          title = title,
          help_center_deeplink = help_center_deeplink,
          buttons = buttons,
          tracking_event = tracking_event,
          unknownFields = unknownFields
        )
      }

      // The strings, the tracking event and each list element are passed through their adapter's
      // redact. topbar_color is kept as it is, and unknown bytes are dropped.
      override fun redact(value: GetCartStarRewardDetailsResponse): GetCartStarRewardDetailsResponse = value.copy(
        contents = value.contents.redactElements(Content.ADAPTER),
        title = value.title?.let(ProtoAdapter.STRING_VALUE::redact),
        help_center_deeplink = value.help_center_deeplink?.let(ProtoAdapter.STRING_VALUE::redact),
        buttons = value.buttons.redactElements(Button.ADAPTER),
        tracking_event = value.tracking_event?.let(Tracking.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serialization version that serialized instances depend on.
    private const val serialVersionUID: Long = 0L
  }
}
