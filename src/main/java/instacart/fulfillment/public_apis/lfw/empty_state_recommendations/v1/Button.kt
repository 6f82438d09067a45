/*
 * Models a button as optional IDSText text (tag 1) and an IDSColor background (tag 2) in an
 * immutable proto3 message. Its ADAPTER handles size, forward and reverse encoding, decoding and
 * redaction. The color defaults to IDS_COLOR_UNKNOWN, and that default is treated as absent: it is
 * neither counted nor written. So a button with no text and the default color encodes to only its
 * unknown-field bytes. Unrecognized tags and unrecognized color numbers both end up in
 * unknownFields, which the encoders write back out.
 */
package instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1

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
 * Action Button for Recommendations
 */
class Button(
  text: IDSText? = null,
  background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Button, Nothing>(ADAPTER, unknownFields) {
  /**
   * Button text display
   */
  @WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val text: IDSText? = text

  /**
   * Background color of the button, using IDS Color format
   */
  @WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    jsonName = "backgroundColor",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  /**
   * Never null. The default constant stands for unset, which is why toString always prints the
   * color while the encoders skip it.
   */
  val background_color: IDSColor = background_color

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    text: IDSText? = this.text,
    background_color: IDSColor = this.background_color,
    unknownFields: ByteString = this.unknownFields,
  ): Button = Button(text, background_color, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Button) return false
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (background_color != other.background_color) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode holds the cached hash, with 0 meaning none yet. A null text contributes 0,
    // while the non-null color always contributes its own hash.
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
    return result.joinToString(prefix = "Button{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Button> = object : ProtoAdapter<Button>(
      FieldEncoding.LENGTH_DELIMITED, 
      Button::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.Button", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
    ) {
      // Must match encode exactly. Text counts whenever it is non-null, and the color only when it
      // differs from IDS_COLOR_UNKNOWN, because OMIT_IDENTITY leaves the default enum value off
      // the wire.
      override fun encodedSize(`value`: Button): Int {
        var size = value.unknownFields.size
        if (value.text != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.text)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) size +=
            IDSColor.ADAPTER.encodedSizeWithTag(2, value.background_color)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Button) {
        if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN)
            IDSColor.ADAPTER.encodeWithTag(writer, 2, value.background_color)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in the opposite order from the forward encode (unknown bytes, then
      // color, then text) because the reverse writer builds from the end. The final bytes come out
      // identical.
      override fun encode(writer: ReverseProtoWriter, `value`: Button) {
        writer.writeBytes(value.unknownFields)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN)
            IDSColor.ADAPTER.encodeWithTag(writer, 2, value.background_color)
        if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
      }

      override fun decode(reader: ProtoReader): Button {
        var text: IDSText? = null
        var background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = IDSText.ADAPTER.decode(reader)
            // A wire number with no matching IDSColor constant throws
            // EnumConstantNotFoundException. The raw number is then kept as a varint unknown field
            // under tag 2, so re-encoding the button reproduces it, while background_color stays
            // IDS_COLOR_UNKNOWN.
            2 -> try {
              background_color = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Button(
          text = text,
          background_color = background_color,
          unknownFields = unknownFields
        )
      }

      // Only text is redacted, through IDSText's adapter, and the color is left as it is. Dropping
      // unknownFields also discards any preserved unrecognized color number.
      override fun redact(`value`: Button): Button = value.copy(
        text = value.text?.let(IDSText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
