/*
 * Holds one row made of an optional leading image URL and an optional composite text, and converts
 * it to and from the Protocol Buffers wire format through the Wire library. Each instance hands
 * the companion ADAPTER to Message, so sizing, encoding, decoding and redaction all go through
 * that single adapter. Both fields are read-only, so changing a row means calling copy to build a
 * new one.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1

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

class IconRow(
  leading_image_url: String? = null,
  text: CompositeText? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IconRow, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "leadingImageUrl",
    schemaIndex = 0,
  )
  val leading_image_url: String? = leading_image_url

  @WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val text: CompositeText? = text

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IconRow) return false
    // Unknown bytes kept from decoding count toward equality, so two rows with the same fields but
    // different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (leading_image_url != other.leading_image_url) return false
    if (text != other.text) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means the hash has not been computed yet. Because the fields never change, the first
    // result is cached in the base class and reused. A row whose hash really is zero is recomputed
    // on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (leading_image_url?.hashCode() ?: 0)
      result = result * 37 + (text?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a row with only leading_image_url = "a" prints as
    // IconRow{leading_image_url=a}.
    if (leading_image_url != null) result += """leading_image_url=$leading_image_url"""
    if (text != null) result += """text=$text"""
    return result.joinToString(prefix = "IconRow{", separator = ", ", postfix = "}")
  }

  fun copy(
    leading_image_url: String? = this.leading_image_url,
    text: CompositeText? = this.text,
    unknownFields: ByteString = this.unknownFields
  ): IconRow = IconRow(leading_image_url, text, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IconRow> = object : ProtoAdapter<IconRow>(
      FieldEncoding.LENGTH_DELIMITED, 
      IconRow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.IconRow", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_interventions/v1/checkout_interventions_screen_service.proto"
    ) {
      // This total must match the bytes that encode writes: the kept unknown bytes plus each
      // tagged field, with a null field adding nothing.
      override fun encodedSize(`value`: IconRow): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.leading_image_url)
        size += CompositeText.ADAPTER.encodedSizeWithTag(2, value.text)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: IconRow) {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.leading_image_url)
        CompositeText.ADAPTER.encodeWithTag(writer, 2, value.text)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so fields are written in reverse order to give the
      // same bytes as the forward encode: tag 1, then tag 2, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: IconRow) {
        writer.writeBytes(value.unknownFields)
        CompositeText.ADAPTER.encodeWithTag(writer, 2, value.text)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.leading_image_url)
      }

      override fun decode(reader: ProtoReader): IconRow {
        var leading_image_url: String? = null
        var text: CompositeText? = null
        // forEachTag walks every tag and returns the bytes of each tag passed to readUnknownField,
        // so unrecognised fields survive a decode and re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last one read wins.
            1 -> leading_image_url = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> text = CompositeText.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IconRow(
          leading_image_url = leading_image_url,
          text = text,
          unknownFields = unknownFields
        )
      }

      // Each nested value is passed through its own adapter's redact, and unknown bytes are
      // dropped entirely.
      override fun redact(`value`: IconRow): IconRow = value.copy(
        leading_image_url = value.leading_image_url?.let(ProtoAdapter.STRING_VALUE::redact),
        text = value.text?.let(CompositeText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
