/*
 * Holds a single button text string and converts it to and from the protobuf wire format through
 * Wire. The companion ADAPTER does all sizing, encoding, decoding and redaction. The class itself
 * supplies value equality, a cached hash, toString and copy. Tag 1 and the rule that skips an
 * empty text must match across encodedSize, both encode methods and decode, or the reported size
 * and the written bytes disagree.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * text uses OMIT_IDENTITY, so the empty string is its default and is never written to the wire. A
 * decoded message without tag 1 gets the empty string back.
 */
class PrimaryButton(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val text: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrimaryButton, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrimaryButton) return false
    // Retained unknown bytes count toward equality, so two buttons with the same text but
    // different unknown fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cached hash as not yet computed, so a hash that happens to be zero is
    // recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + text.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """text=${sanitize(text)}"""
    return result.joinToString(prefix = "PrimaryButton{", separator = ", ", postfix = "}")
  }

  fun copy(text: String = this.text, unknownFields: ByteString = this.unknownFields):
      PrimaryButton = PrimaryButton(text, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PrimaryButton> = object : ProtoAdapter<PrimaryButton>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrimaryButton::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.PrimaryButton",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_interventions/v1/checkout_interventions_screen_service.proto"
    ) {
      override fun encodedSize(`value`: PrimaryButton): Int {
        var size = value.unknownFields.size
        // Example: text "Continue" adds one tag byte, one length byte and eight UTF-8 bytes, 10 in
        // all. An empty text adds nothing.
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PrimaryButton) {
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in reverse order to give
      // the same final bytes as the forward encode: text first, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: PrimaryButton) {
        writer.writeBytes(value.unknownFields)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
      }

      override fun decode(reader: ProtoReader): PrimaryButton {
        var text: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last one wins. Any other tag
            // is kept as raw unknown bytes.
            1 -> text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PrimaryButton(
          text = text,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown fields and keeps text as it is.
      override fun redact(`value`: PrimaryButton): PrimaryButton = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
