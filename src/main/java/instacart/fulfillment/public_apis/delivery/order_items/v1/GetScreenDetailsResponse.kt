/*
 * Immutable proto3 message for a screen, holding a title, an ordered list of OrderItemSection, an
 * IDSIdentifier icon and an optional CompositeText bottom block. The companion ADAPTER computes
 * size, encodes and decodes it. On write it skips the title when empty, the icon when
 * IDS_IDENTIFIER_UNKNOWN and bottom_content when null. Decoding appends sections in wire order and
 * keeps unrecognised icon numbers and unknown tags in unknownFields, so they survive a
 * decode-encode round trip. equals and hashCode cover every field plus unknownFields, and the hash
 * is cached after the first computation.
 */
package instacart.fulfillment.public_apis.delivery.order_items.v1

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
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

import okio.ByteString

/**
 * Response for GetScreenDetails
 */
public class GetScreenDetailsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "screenTitle",
    schemaIndex = 0,
  )
  public val screen_title: String = "",
  sections: List<OrderItemSection> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val icon: IDSIdentifier = IDSIdentifier.IDS_IDENTIFIER_UNKNOWN,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bottomContent",
    schemaIndex = 3,
  )
  public val bottom_content: CompositeText? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.delivery.order_items.v1.OrderItemSection#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * The constructor's list goes through immutableCopyOf, labelled with the field name, and this
   * property exposes the result; decode passes its mutable accumulator in here.
   */
  public val sections: List<OrderItemSection> = immutableCopyOf("sections", sections)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (screen_title != other.screen_title) return false
    // List equality is used, so the same sections in a different order make the responses unequal.
    if (sections != other.sections) return false
    if (icon != other.icon) return false
    if (bottom_content != other.bottom_content) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + screen_title.hashCode()
      result = result * 37 + sections.hashCode()
      result = result * 37 + icon.hashCode()
      // A null bottom_content hashes to 0 through Kotlin's nullable hashCode, so no null branch is
      // needed.
      result = result * 37 + bottom_content.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The title is passed through sanitize before it is embedded. The title and icon always appear
    // in the output, sections only when the list is non-empty, and bottom_content only when it is
    // set.
    result += """screen_title=${sanitize(screen_title)}"""
    if (sections.isNotEmpty()) result += """sections=$sections"""
    result += """icon=$icon"""
    bottom_content?.let { result += """bottom_content=$it""" }
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    screen_title: String = this.screen_title,
    sections: List<OrderItemSection> = this.sections,
    icon: IDSIdentifier = this.icon,
    bottom_content: CompositeText? = this.bottom_content,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsResponse = GetScreenDetailsResponse(screen_title, sections, icon, bottom_content,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.order_items.v1.GetScreenDetailsResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/order_items/v1/order_items_screen_details.proto"
    ) {
      public override fun encodedSize(`value`: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        if (value.screen_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.screen_title)
        // The repeated adapter sizes every element with tag 2; an empty list contributes 0 bytes,
        // so this line has no presence check, unlike its neighbours.
        size += OrderItemSection.ADAPTER.asRepeated().encodedSizeWithTag(2, value.sections)
        if (value.icon != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) size += IDSIdentifier.ADAPTER.encodedSizeWithTag(3, value.icon)
        if (value.bottom_content != null) size += CompositeText.ADAPTER.encodedSizeWithTag(4, value.bottom_content)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsResponse) {
        if (value.screen_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.screen_title)
        OrderItemSection.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.sections)
        if (value.icon != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) IDSIdentifier.ADAPTER.encodeWithTag(writer, 3, value.icon)
        if (value.bottom_content != null) CompositeText.ADAPTER.encodeWithTag(writer, 4, value.bottom_content)
        writer.writeBytes(value.unknownFields)
      }

      // The fields are written in exactly the reverse of the forward encode, because the reverse
      // writer prepends; after the buffer is flipped, the byte order matches the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.bottom_content != null) CompositeText.ADAPTER.encodeWithTag(writer, 4, value.bottom_content)
        if (value.icon != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) IDSIdentifier.ADAPTER.encodeWithTag(writer, 3, value.icon)
        OrderItemSection.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.sections)
        if (value.screen_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.screen_title)
      }

      public override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var screen_title: String = ""
        // Each tag 2 occurrence appends one section, so repeated tags accumulate in wire order
        // rather than overwriting, unlike the scalar fields here.
        val sections = mutableListOf<OrderItemSection>()
        var icon: IDSIdentifier = IDSIdentifier.IDS_IDENTIFIER_UNKNOWN
        var bottom_content: CompositeText? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> screen_title = ProtoAdapter.STRING.decode(reader)
            2 -> sections.add(OrderItemSection.ADAPTER.decode(reader))
            // If the wire number has no matching IDSIdentifier constant, icon keeps its prior
            // value, which is the default unless an earlier tag 3 set it. The raw number is then
            // stored as a varint unknown field under tag 3, so re-encoding still emits it.
            3 -> try {
              icon = IDSIdentifier.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A second tag 4 replaces the first decoded CompositeText instead of merging with it.
            4 -> bottom_content = CompositeText.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsResponse(
          screen_title = screen_title,
          sections = sections,
          icon = icon,
          bottom_content = bottom_content,
          unknownFields = unknownFields
        )
      }

      // Redaction runs each section and the bottom content through their own adapters' redact and
      // clears unknownFields, while the title and icon are left as they are.
      public override fun redact(`value`: GetScreenDetailsResponse): GetScreenDetailsResponse = value.copy(
        sections = value.sections.redactElements(OrderItemSection.ADAPTER),
        bottom_content = value.bottom_content?.let(CompositeText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
