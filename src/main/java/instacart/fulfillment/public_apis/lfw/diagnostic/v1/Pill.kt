/*
 * Holds an immutable proto3 message for a pill, with an optional styled title, action link,
 * leading image link and trailing icon, plus a background color, along with the adapter that
 * sizes, encodes, decodes and redacts it. Decoding reads each tag into local variables and then
 * builds a Pill in one step. Sizing and both encoders test the same presence conditions, so the
 * computed size matches the bytes written. Tags the reader does not know are kept in unknownFields
 * and written back after the known fields, so a decode followed by an encode keeps them.
 */
package instacart.fulfillment.public_apis.lfw.diagnostic.v1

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
import okio.ByteString

/**
 * Nullable fields mean "absent" and are skipped on the wire. background_color instead uses
 * IDS_COLOR_UNKNOWN as its absent value, so setting that color is indistinguishable from never
 * setting it once encoded.
 */
public class Pill(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: IDSText? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "actionUrl",
    schemaIndex = 1,
  )
  public val action_url: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "leadingImageUrl",
    schemaIndex = 2,
  )
  public val leading_image_url: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    jsonName = "trailingIcon",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val trailing_icon: IDSIcon? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    jsonName = "backgroundColor",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Pill, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws, so new values must come from the constructor or copy.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality covers unknownFields too, so two pills with the same known fields but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Pill) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (action_url != other.action_url) return false
    if (leading_image_url != other.leading_image_url) return false
    if (trailing_icon != other.trailing_icon) return false
    if (background_color != other.background_color) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value lives in the base message, and 0 means "not yet computed", so a hash that
    // happens to come out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Kotlin's hashCode on a null reference yields 0, so absent title and trailing_icon
      // contribute 0 here just as the explicit null checks do for the strings.
      result = result * 37 + title.hashCode()
      result = result * 37 + (action_url?.hashCode() ?: 0)
      result = result * 37 + (leading_image_url?.hashCode() ?: 0)
      result = result * 37 + trailing_icon.hashCode()
      result = result * 37 + background_color.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (title != null) result += """title=$title"""
    if (action_url != null) result += """action_url=$action_url"""
    if (leading_image_url != null) result += """leading_image_url=$leading_image_url"""
    if (trailing_icon != null) result += """trailing_icon=$trailing_icon"""
    // background_color is always printed, even when it is the unknown default, while null fields
    // are left out.
    result += """background_color=$background_color"""
    return result.joinToString(prefix = "Pill{", separator = ", ", postfix = "}")
  }

  /**
   * Fields not passed keep their current values, including unknownFields; redact relies on this to
   * change only some fields.
   */
  public fun copy(
    title: IDSText? = this.title,
    action_url: String? = this.action_url,
    leading_image_url: String? = this.leading_image_url,
    trailing_icon: IDSIcon? = this.trailing_icon,
    background_color: IDSColor = this.background_color,
    unknownFields: ByteString = this.unknownFields,
  ): Pill = Pill(title, action_url, leading_image_url, trailing_icon, background_color, unknownFields)

  public companion object {
    // @JvmField exposes the adapter to Java as a static field, which the WireField adapter strings
    // refer to by the "#ADAPTER" name.
    @JvmField
    public val ADAPTER: ProtoAdapter<Pill> = object : ProtoAdapter<Pill>(
      FieldEncoding.LENGTH_DELIMITED, 
      Pill::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.diagnostic.v1.Pill", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/diagnostic/v1/diagnostic_tool.proto"
    ) {
      // Example: a pill whose only field is action_url "ab" sizes as a wrapper message with inner
      // bytes 1 tag + 1 length + 2 = 4, and an outer 1 tag + 1 length, giving 6.
      override fun encodedSize(value: Pill): Int {
        var size = value.unknownFields.size
        if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
        if (value.action_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.action_url)
        if (value.leading_image_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.leading_image_url)
        if (value.trailing_icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(4, value.trailing_icon)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) size += IDSColor.ADAPTER.encodedSizeWithTag(5, value.background_color)
        return size
      }

      // Known fields are written in ascending tag order, and any preserved unknown bytes are
      // appended last.
      override fun encode(writer: ProtoWriter, value: Pill) {
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
        if (value.action_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.action_url)
        if (value.leading_image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.leading_image_url)
        if (value.trailing_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 4, value.trailing_icon)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 5, value.background_color)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the steps run in the opposite order to
      // produce the same byte layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: Pill) {
        writer.writeBytes(value.unknownFields)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 5, value.background_color)
        if (value.trailing_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 4, value.trailing_icon)
        if (value.leading_image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.leading_image_url)
        if (value.action_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.action_url)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
      }

      override fun decode(reader: ProtoReader): Pill {
        var title: IDSText? = null
        var action_url: String? = null
        var leading_image_url: String? = null
        var trailing_icon: IDSIcon? = null
        // Starts at the absent value, so a message without tag 5 decodes with IDS_COLOR_UNKNOWN.
        var background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = IDSText.ADAPTER.decode(reader)
            2 -> action_url = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> leading_image_url = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> trailing_icon = IDSIcon.ADAPTER.decode(reader)
            5 -> try {
              background_color = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A color number this build does not recognize is stored as an unknown varint field
              // rather than failing the decode, so re-encoding still carries the original number.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // If a tag appears more than once, the last value read wins, because each occurrence
        // overwrites the local variable.
        return Pill(
          title = title,
          action_url = action_url,
          leading_image_url = leading_image_url,
          trailing_icon = trailing_icon,
          background_color = background_color,
          unknownFields = unknownFields
        )
      }

      // Each present message or string field goes through its own adapter's redact,
      // background_color is kept unchanged, and unknownFields are dropped because their contents
      // cannot be inspected.
      override fun redact(value: Pill): Pill = value.copy(
        title = value.title?.let(IDSText.ADAPTER::redact),
        action_url = value.action_url?.let(ProtoAdapter.STRING_VALUE::redact),
        leading_image_url = value.leading_image_url?.let(ProtoAdapter.STRING_VALUE::redact),
        trailing_icon = value.trailing_icon?.let(IDSIcon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at 0 for Java serialization of this message class.
    private const val serialVersionUID: Long = 0L
  }
}
