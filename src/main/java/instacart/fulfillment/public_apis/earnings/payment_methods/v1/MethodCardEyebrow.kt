/*
 * Holds a method card's eyebrow: an optional IDSText at tag 1 and an IDSColor background at tag 2
 * that defaults to IDS_COLOR_UNKNOWN. The companion ADAPTER writes the background only when it
 * differs from that default. A default background therefore costs no bytes and decodes back to the
 * default. Decoding keeps enum numbers this build does not recognize as unknown fields. Redaction
 * passes text through IDSText.ADAPTER but leaves the background untouched.
 */
package instacart.fulfillment.public_apis.earnings.payment_methods.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

public class MethodCardEyebrow(
  @WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val text: IDSText? = null,
  @WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val background: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MethodCardEyebrow, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    text: IDSText? = this.text,
    background: IDSColor = this.background,
    unknownFields: ByteString = this.unknownFields,
  ): MethodCardEyebrow = MethodCardEyebrow(text, background, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MethodCardEyebrow) return false
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (background != other.background) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null text adds 0. Example: unknown-bytes hash h, null text and background hash b give
      // (h*37)*37+b.
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + background.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (text != null) result += """text=$text"""
    // Unlike text, the background is always printed, even at its default.
    result += """background=$background"""
    return result.joinToString(prefix = "MethodCardEyebrow{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MethodCardEyebrow> = object : ProtoAdapter<MethodCardEyebrow>(
      FieldEncoding.LENGTH_DELIMITED, 
      MethodCardEyebrow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.payment_methods.v1.MethodCardEyebrow",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/earnings/payment_methods/v1/payment_methods_screen_details.proto"
    ) {
      public override fun encodedSize(`value`: MethodCardEyebrow): Int {
        var size = value.unknownFields.size
        size += IDSText.ADAPTER.encodedSizeWithTag(1, value.text)
        // This skip must mirror the one in both encoders. If size counted the field while encode
        // skipped it, the length prefix of an enclosing message would not match the bytes written.
        if (value.background != IDSColor.IDS_COLOR_UNKNOWN) {
          size += IDSColor.ADAPTER.encodedSizeWithTag(2, value.background)
        }
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: MethodCardEyebrow): Unit {
        IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
        // Omitting the default value keeps decode correct, because decode starts background at
        // IDS_COLOR_UNKNOWN.
        if (value.background != IDSColor.IDS_COLOR_UNKNOWN) {
          IDSColor.ADAPTER.encodeWithTag(writer, 2, value.background)
        }
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: MethodCardEyebrow): Unit {
        // The reverse writer fills from the end, so unknown bytes go first and text last to match
        // the forward layout.
        writer.writeBytes(value.unknownFields)
        if (value.background != IDSColor.IDS_COLOR_UNKNOWN) {
          IDSColor.ADAPTER.encodeWithTag(writer, 2, value.background)
        }
        IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
      }

      public override fun decode(reader: ProtoReader): MethodCardEyebrow {
        var text: IDSText? = null
        var background: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = IDSText.ADAPTER.decode(reader)
            // A number outside IDSColor throws EnumConstantNotFoundException. The raw number is
            // then re-added as a varint unknown field, so it is written back on re-encode. The
            // background keeps its earlier value: the default, or an earlier tag-2 value.
            2 -> try {
              background = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Keep unrecognized enum values as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return MethodCardEyebrow(
          text = text,
          background = background,
          unknownFields = unknownFields
        )
      }

      // The background is kept as is. Dropping unknown bytes also discards any unrecognized
      // background number saved during decode.
      public override fun redact(`value`: MethodCardEyebrow): MethodCardEyebrow = value.copy(
        text = value.text?.let(IDSText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
