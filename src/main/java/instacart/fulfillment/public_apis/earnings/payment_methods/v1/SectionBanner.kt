/*
 * Holds a banner's title, description, background colour, leading icon and click action as an
 * immutable proto3 message, and converts it to and from the protobuf wire format through the
 * companion ADAPTER. Each nested field hands its sizing, encoding, decoding and redaction to that
 * type's own ADAPTER, so the banner itself handles only tags 1 to 5. Fields left at their default
 * are never written: null for the nested messages and IDS_COLOR_UNKNOWN for background. Tags the
 * decoder does not recognise are kept in unknownFields and written back out after the known
 * fields.
 */
package instacart.fulfillment.public_apis.earnings.payment_methods.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

import okio.ByteString

/**
 * Instances are immutable, so change a value with copy, which builds a new banner. Because of
 * OMIT_IDENTITY, a banner decoded from bytes that lacked a field holds the same default as one
 * built without it, so the two compare equal.
 */
public class SectionBanner(
  @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY,
  )
  public val title: IDSText? = null,
  @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY,
  )
  public val description: CompositeText? = null,
  @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
      schemaIndex = 2,
      label = WireField.Label.OMIT_IDENTITY,
  )
  public val background: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
      schemaIndex = 3,
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "leadingIcon",
  )
  public val leading_icon: IDSIcon? = null,
  @field:WireField(
      tag = 5,
      adapter =
          "instacart.fulfillment.public_apis.earnings.payment_methods.v1.OnClick#ADAPTER",
      schemaIndex = 4,
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "onClick",
  )
  public val on_click: OnClick? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SectionBanner, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws AssertionError, so build instances with the constructor or with
   * copy instead.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality covers unknownFields as well as the five known fields, so two banners with identical
   * known values but different preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SectionBanner) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (background != other.background) return false
    if (leading_icon != other.leading_icon) return false
    if (on_click != other.on_click) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * combination that really hashes to 0 is recomputed on every call. A null field adds 0 before
   * the next multiply-by-37 step.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + background.hashCode()
      result = result * 37 + (leading_icon?.hashCode() ?: 0)
      result = result * 37 + (on_click?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * background is always listed, even at IDS_COLOR_UNKNOWN, while null fields are left out and
   * unknownFields never appear.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (title != null) result += """title=$title"""
    if (description != null) result += """description=$description"""
    result += """background=$background"""
    if (leading_icon != null) result += """leading_icon=$leading_icon"""
    if (on_click != null) result += """on_click=$on_click"""
    return result.joinToString(prefix = "SectionBanner{", separator = ", ", postfix = "}")
  }

  public fun copy(
    title: IDSText? = this.title,
    description: CompositeText? = this.description,
    background: IDSColor = this.background,
    leading_icon: IDSIcon? = this.leading_icon,
    on_click: OnClick? = this.on_click,
    unknownFields: ByteString = this.unknownFields,
  ): SectionBanner = SectionBanner(title, description, background, leading_icon, on_click,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SectionBanner> = object : ProtoAdapter<SectionBanner>(
      FieldEncoding.LENGTH_DELIMITED, 
      SectionBanner::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.payment_methods.v1.SectionBanner",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/earnings/payment_methods/v1/payment_methods_screen_details.proto"
    ) {
      // This must count exactly the bytes encode writes, because the size becomes the length
      // prefix when this banner is nested in another message. The same default checks as encode
      // keep skipped fields out of the total.
      public override fun encodedSize(`value`: SectionBanner): Int {
        var size = value.unknownFields.size
        if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
        if (value.description != null) size +=
            CompositeText.ADAPTER.encodedSizeWithTag(2, value.description)
        if (value.background != IDSColor.IDS_COLOR_UNKNOWN) size +=
            IDSColor.ADAPTER.encodedSizeWithTag(3, value.background)
        if (value.leading_icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(4,
            value.leading_icon)
        if (value.on_click != null) size += OnClick.ADAPTER.encodedSizeWithTag(5, value.on_click)
        return size
      }

      // Known fields are written in ascending tag order, followed by the preserved unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: SectionBanner): Unit {
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
        if (value.description != null) CompositeText.ADAPTER.encodeWithTag(writer, 2,
            value.description)
        if (value.background != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 3,
            value.background)
        if (value.leading_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 4, value.leading_icon)
        if (value.on_click != null) OnClick.ADAPTER.encodeWithTag(writer, 5, value.on_click)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer back to front, so these steps run in the opposite
      // order to the forward encode and produce the same bytes. Writing the unknown fields first
      // here means they end up last in the output.
      public override fun encode(writer: ReverseProtoWriter, `value`: SectionBanner): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.on_click != null) OnClick.ADAPTER.encodeWithTag(writer, 5, value.on_click)
        if (value.leading_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 4, value.leading_icon)
        if (value.background != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 3,
            value.background)
        if (value.description != null) CompositeText.ADAPTER.encodeWithTag(writer, 2,
            value.description)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
      }

      // Every field starts at its proto3 default, so an absent tag decodes to the same value the
      // constructor would give. If a tag repeats, the later occurrence replaces the earlier value.
      public override fun decode(reader: ProtoReader): SectionBanner {
        var title: IDSText? = null
        var description: CompositeText? = null
        var background: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        var leading_icon: IDSIcon? = null
        var on_click: OnClick? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = IDSText.ADAPTER.decode(reader)
            2 -> description = CompositeText.ADAPTER.decode(reader)
            // An enum number that IDSColor does not define leaves background at IDS_COLOR_UNKNOWN.
            // The number is saved as an unknown varint field, so re-encoding the banner still
            // emits it under tag 3.
            3 -> try {
              background = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> leading_icon = IDSIcon.ADAPTER.decode(reader)
            5 -> on_click = OnClick.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SectionBanner(
          title = title,
          description = description,
          background = background,
          leading_icon = leading_icon,
          on_click = on_click,
          unknownFields = unknownFields
        )
      }

      // Each nested message is redacted through its own adapter, and the unknown bytes are dropped
      // because their contents cannot be inspected. background is an enum and is kept as is.
      public override fun redact(`value`: SectionBanner): SectionBanner = value.copy(
        title = value.title?.let(IDSText.ADAPTER::redact),
        description = value.description?.let(CompositeText.ADAPTER::redact),
        leading_icon = value.leading_icon?.let(IDSIcon.ADAPTER::redact),
        on_click = value.on_click?.let(OnClick.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
