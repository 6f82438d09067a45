/*
 * Holds a proto3 message with an optional styled text and a background color, and its companion
 * ProtoAdapter converts it to and from protobuf wire bytes. Encoding skips each field at its
 * default, so a null text or IDS_COLOR_UNKNOWN writes nothing, and decoding restores those
 * defaults for absent tags. Tags the decoder does not recognize are kept in unknownFields and
 * written back after the known fields, so a round trip keeps them.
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
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * Both fields default to the values the encoder omits, so Pill() with no arguments encodes to zero
 * bytes.
 */
public class Pill(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val text: IDSText? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "backgroundColor",
    schemaIndex = 1,
  )
  public val background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Pill, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Pill) return false
    // Retained unknown fields count toward equality, so equal text and color with different
    // unknown tags compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (background_color != other.background_color) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, with 0 meaning not yet computed; a hash that
    // really comes out as 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + background_color.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (text != null) result += """text=$text"""
    result += """background_color=$background_color"""
    return result.joinToString(prefix = "Pill{", separator = ", ", postfix = "}")
  }

  public fun copy(
    text: IDSText? = this.text,
    background_color: IDSColor = this.background_color,
    unknownFields: ByteString = this.unknownFields,
  ): Pill = Pill(text, background_color, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Pill> = object : ProtoAdapter<Pill>(
      FieldEncoding.LENGTH_DELIMITED, 
      Pill::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.actionable_subjects.v1.Pill", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/actionable_subjects/v1/actionable_subjects.proto"
    ) {
      // Must skip exactly the fields that encode skips, or the computed size would not match the
      // bytes actually written.
      override fun encodedSize(`value`: Pill): Int {
        var size = value.unknownFields.size
        if (value.text != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.text)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) size += IDSColor.ADAPTER.encodedSizeWithTag(3, value.background_color)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Pill): Unit {
        if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 3, value.background_color)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so fields are written backwards: unknown fields
      // first here land last in the output, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: Pill): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 3, value.background_color)
        if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
      }

      override fun decode(reader: ProtoReader): Pill {
        var text: IDSText? = null
        var background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last one read wins.
            1 -> text = IDSText.ADAPTER.decode(reader)
            3 -> try {
              background_color = IDSColor.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // A color number with no IDSColor constant is stored as a varint unknown field under
              // tag 3, so background_color stays IDS_COLOR_UNKNOWN while re-encoding still emits
              // the original number.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Pill(
          text = text,
          background_color = background_color,
          unknownFields = unknownFields
        )
      }

      // Drops unknownFields and redacts the nested text through its own adapter; background_color
      // is kept.
      override fun redact(`value`: Pill): Pill = value.copy(
        text = value.text?.let(IDSText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
