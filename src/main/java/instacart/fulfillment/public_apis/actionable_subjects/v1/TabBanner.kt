/*
 * Carries a banner's optional leading icon and its text, and converts it to and from Protocol
 * Buffers bytes with the Wire library. The companion ADAPTER does all the reading and writing.
 * decode builds an instance from the tags it finds, while encodedSize and both encode methods
 * write only fields that hold a non-default value. Tags the adapter does not know are kept in
 * unknownFields and written back unchanged, so a round trip keeps them.
 */
package instacart.fulfillment.public_apis.actionable_subjects.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * leading_icon goes through the StringValue wrapper adapter. Only null counts as absent, so an
 * empty icon string is still encoded as a nested wrapper message.
 */
class TabBanner(
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "leadingIcon",
    schemaIndex = 0
  )
  public val leading_icon: String? = null,
  text: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TabBanner, Nothing>(ADAPTER, unknownFields) {
  /**
   * text is a plain constructor parameter copied into this annotated property. OMIT_IDENTITY means
   * an empty text is never written, so an empty text and a missing one decode the same way.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val text: String = text

  public fun copy(leading_icon: String? = this.leading_icon, text: String = this.text,
      unknownFields: ByteString = this.unknownFields): TabBanner = TabBanner(leading_icon, text,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TabBanner) return false
    if (unknownFields != other.unknownFields) return false
    if (leading_icon != other.leading_icon) return false
    if (text != other.text) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. A
   * combination whose hash really is 0 is therefore recomputed on every call. Fields are folded in
   * with factor 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (leading_icon?.hashCode() ?: 0)
      result = result * 37 + text.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (leading_icon != null) result += """leading_icon=$leading_icon"""
    result += """text=${sanitize(text)}"""
    return result.joinToString(prefix = "TabBanner{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TabBanner> = object : ProtoAdapter<TabBanner>(
      FieldEncoding.LENGTH_DELIMITED, 
      TabBanner::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.actionable_subjects.v1.TabBanner", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/actionable_subjects/v1/actionable_subjects.proto"
    ) {
      // This must skip exactly the fields that encode skips, or a parent's length prefix will not
      // match the bytes. For example, text "Go" at tag 7 costs one key byte, one length byte and
      // two data bytes, which is 4.
      override fun encodedSize(value: TabBanner): Int {
        var size = value.unknownFields.size
        if (value.leading_icon != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6,
            value.leading_icon)
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.text)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TabBanner) {
        if (value.leading_icon != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6,
            value.leading_icon)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.text)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written in the opposite
      // order. The final bytes match the forward encode: tag 6, then tag 7, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: TabBanner) {
        writer.writeBytes(value.unknownFields)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.text)
        if (value.leading_icon != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6,
            value.leading_icon)
      }

      @Suppress("DEPRECATION")
      override fun decode(reader: ProtoReader): TabBanner {
        var leading_icon: String? = null
        var text: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            6 -> leading_icon = ProtoAdapter.STRING_VALUE.decode(reader)
            7 -> text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TabBanner(
          leading_icon = leading_icon,
          text = text,
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown fields and passes a non-null icon through the wrapper
      // adapter's redact. text is kept as it is.
      override fun redact(value: TabBanner): TabBanner = value.copy(
        leading_icon = value.leading_icon?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
