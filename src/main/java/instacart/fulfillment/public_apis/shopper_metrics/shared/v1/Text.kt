/*
 * Holds a proto3 message that pairs an optional composite text with an alignment value, and its
 * companion ADAPTER converts instances to and from wire bytes. Encoding skips fields still at
 * their defaults (null text, ALIGNMENT_UNKNOWN), and decode restores those defaults when the tags
 * are absent. Decoding accepts tags in any order, and tags it does not recognise are collected
 * into unknownFields. Those bytes are written back after the known fields, so a round trip keeps
 * them. Instances are immutable, and copy is the way to derive a changed one.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shared.v1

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

public class Text(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    public val text: CompositeText? = null,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Alignment#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    public val alignment: Alignment = Alignment.ALIGNMENT_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Text, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Text) return false
    // Unknown fields take part in equality, so two messages with the same text and alignment but
    // different preserved bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (alignment != other.alignment) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited field, and 0 means not yet computed, so a message whose
    // real hash is 0 recomputes it on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Multiplying by 37 before adding each field makes field order matter, and a null text
      // contributes 0.
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + alignment.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null text is left out of the output, while alignment is always printed, even at
    // ALIGNMENT_UNKNOWN.
    text?.let { result += """text=$it""" }
    result += """alignment=$alignment"""
    return result.joinToString(prefix = "Text{", separator = ", ", postfix = "}")
  }

  public fun copy(
    text: CompositeText? = this.text,
    alignment: Alignment = this.alignment,
    unknownFields: ByteString = this.unknownFields,
  ): Text = Text(text, alignment, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<Text> = object : ProtoAdapter<Text>(
      FieldEncoding.LENGTH_DELIMITED, 
      Text::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Text",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/content.proto"
    ) {
      public override fun encodedSize(`value`: Text): Int {
        var size = value.unknownFields.size
        if (value.text != null) size += CompositeText.ADAPTER.encodedSizeWithTag(1, value.text)
        // Only non-default values are counted, matching encode, so the size equals the bytes
        // written; a default message sizes to just unknownFields.size.
        if (value.alignment != Alignment.ALIGNMENT_UNKNOWN) size += Alignment.ADAPTER.encodedSizeWithTag(2,
            value.alignment)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Text) {
        if (value.text != null) CompositeText.ADAPTER.encodeWithTag(writer, 1, value.text)
        if (value.alignment != Alignment.ALIGNMENT_UNKNOWN) Alignment.ADAPTER.encodeWithTag(writer, 2,
            value.alignment)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Text) {
        // The reverse writer fills its output from the end backwards, so these steps run in the
        // opposite order to the forward encode to produce the same layout: field 1, field 2, then
        // unknown fields.
        writer.writeBytes(value.unknownFields)
        if (value.alignment != Alignment.ALIGNMENT_UNKNOWN) Alignment.ADAPTER.encodeWithTag(writer, 2,
            value.alignment)
        if (value.text != null) CompositeText.ADAPTER.encodeWithTag(writer, 1, value.text)
      }

      public override fun decode(reader: ProtoReader): Text {
        var text: CompositeText? = null
        var alignment: Alignment = Alignment.ALIGNMENT_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each decode replaces the previous value, so the
            // last one wins.
            1 -> text = CompositeText.ADAPTER.decode(reader)
            2 -> try {
              alignment = Alignment.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An alignment number with no matching constant is kept as a varint unknown field
              // instead of failing the decode, and alignment keeps its prior value, which is
              // ALIGNMENT_UNKNOWN if no valid tag 2 came earlier.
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

      // Redaction recurses into text through its adapter and discards unknown fields, while
      // alignment is passed through unchanged.
      public override fun redact(`value`: Text): Text = value.copy(
        text = value.text?.let(CompositeText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
