/*
 * Text holds a piece of composite text together with an alignment, and it converts to and from the
 * protobuf wire format through the ADAPTER in its companion object. The constructor, copy, equals,
 * hashCode and toString all work on the same two fields plus the raw bytes of any unknown fields.
 * Both encode paths write only fields that differ from their proto3 defaults. Decoding keeps
 * unrecognised tags and unrecognised alignment numbers as unknown fields, and encoding writes
 * those bytes back out.
 */
package instacart.fulfillment.public_apis.incentives.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

class Text(
  @field:WireField(tag = 1, adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0) val text: CompositeText? = null,
  @field:WireField(tag = 2, adapter = "instacart.fulfillment.public_apis.incentives.v1.Alignment#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1) val alignment: Alignment = Alignment.ALIGNMENT_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Text, Nothing>(ADAPTER, unknownFields) {
  /**
   * Every parameter defaults to the current value, so a caller names only the fields to change;
   * redact uses this to swap the text and clear the unknown fields.
   */
  fun copy(
    text: CompositeText? = this.text,
    alignment: Alignment = this.alignment,
    unknownFields: ByteString = this.unknownFields,
  ): Text = Text(text, alignment, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Text) return false
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (alignment != other.alignment) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A stored hashCode of 0 means it has not been computed yet, so a message whose real hash is 0
    // recomputes it on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + alignment.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (text != null) result += """text=$text"""
    result += """alignment=$alignment"""
    return result.joinToString(prefix = "Text{", separator = ", ", postfix = "}")
  }

  /**
   * This class has no builder, so newBuilder always throws AssertionError; use copy or the
   * constructor instead.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Text> = object : ProtoAdapter<Text>(
      FieldEncoding.LENGTH_DELIMITED, 
      Text::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.incentives.v1.Text", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/incentives/v1/incentives.proto"
    ) {
      // This must add up the same bytes that encode writes; a text of null and an alignment of
      // ALIGNMENT_UNKNOWN each add 0, so a default Text with no unknown fields sizes to 0.
      override fun encodedSize(value: Text): Int {
        var size = value.unknownFields.size
        if (value.text != null) size += CompositeText.ADAPTER.encodedSizeWithTag(1, value.text)
        if (value.alignment != Alignment.ALIGNMENT_UNKNOWN) size += Alignment.ADAPTER.encodedSizeWithTag(2, value.alignment)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Text) {
        if (value.text != null) CompositeText.ADAPTER.encodeWithTag(writer, 1, value.text)
        if (value.alignment != Alignment.ALIGNMENT_UNKNOWN) Alignment.ADAPTER.encodeWithTag(writer, 2, value.alignment)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the fields are written in reverse
      // order to come out as tag 1, tag 2 and then unknown bytes, the same order as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: Text) {
        writer.writeBytes(value.unknownFields)
        if (value.alignment != Alignment.ALIGNMENT_UNKNOWN) Alignment.ADAPTER.encodeWithTag(writer, 2, value.alignment)
        if (value.text != null) CompositeText.ADAPTER.encodeWithTag(writer, 1, value.text)
      }

      override fun decode(reader: ProtoReader): Text {
        var text: CompositeText? = null
        var alignment: Alignment = Alignment.ALIGNMENT_UNKNOWN
        // forEachTag returns the bytes of every tag that reaches readUnknownField or
        // addUnknownField, and these become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = CompositeText.ADAPTER.decode(reader)
            // If tag 2 carries a number that Alignment does not define, such as 99, alignment
            // keeps its earlier value and 99 is saved as a varint unknown field under tag 2, so a
            // later encode re-emits it.
            2 -> try {
              alignment = Alignment.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Text(
          text = text,
          alignment = alignment,
          unknownFields = unknownFields
        )
      }

      // Alignment is kept as it is, the nested text goes through its own redact, and unknown
      // fields are dropped because their contents cannot be checked.
      override fun redact(value: Text): Text = value.copy(
        text = value.text?.let(CompositeText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
