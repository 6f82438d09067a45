/*
 * Holds the top and bottom buttons of a footer as an immutable protobuf message, and the companion
 * ADAPTER turns it into wire bytes and back. Either button may be null, and a null button is
 * written as nothing and omitted from toString. Bytes for tags other than 1 and 2 are kept in
 * unknownFields so that re-encoding keeps them.
 */
package instacart.fulfillment.public_apis.onboarding.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class Footer(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Button#ADAPTER",
    schemaIndex = 0,
    jsonName = "topButton",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val top_button: Button? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Button#ADAPTER",
    schemaIndex = 1,
    jsonName = "bottomButton",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val bottom_button: Button? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Footer, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Footer) return false
    // Kept unknown bytes take part in equality, so two footers with the same buttons can still
    // differ.
    if (unknownFields != other.unknownFields) return false
    if (top_button != other.top_button) return false
    if (bottom_button != other.bottom_button) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means the hash has not been computed. For example, with unknown-bytes hash u and
    // both buttons null, the result is u·37·37 = u·1369.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (top_button?.hashCode() ?: 0)
      result = result * 37 + (bottom_button?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (top_button != null) result += """top_button=$top_button"""
    if (bottom_button != null) result += """bottom_button=$bottom_button"""
    // With only a top button this prints Footer{top_button=…}, and with neither button it prints
    // Footer{}.
    return result.joinToString(prefix = "Footer{", separator = ", ", postfix = "}")
  }

  /**
   * Defaults keep every current value, including the unknown bytes.
   */
  fun copy(
    top_button: Button? = this.top_button,
    bottom_button: Button? = this.bottom_button,
    unknownFields: ByteString = this.unknownFields,
  ): Footer = Footer(top_button, bottom_button, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Footer> = object : ProtoAdapter<Footer>(
      FieldEncoding.LENGTH_DELIMITED, 
      Footer::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.shared.v1.Footer",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/shared/v1/widgets.proto"
    ) {
      // This must match encode: each present button adds its tag, length and body, plus the size
      // of the raw unknown bytes.
      override fun encodedSize(value: Footer): Int {
        var size = value.unknownFields.size
        size += Button.ADAPTER.encodedSizeWithTag(1, value.top_button)
        size += Button.ADAPTER.encodedSizeWithTag(2, value.bottom_button)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Footer) {
        Button.ADAPTER.encodeWithTag(writer, 1, value.top_button)
        Button.ADAPTER.encodeWithTag(writer, 2, value.bottom_button)
        writer.writeBytes(value.unknownFields)
      }

      // The output fills from the back, so writing the unknown bytes first and then tag 2 before
      // tag 1 yields the same byte order as the forward writer.
      override fun encode(writer: ReverseProtoWriter, value: Footer) {
        writer.writeBytes(value.unknownFields)
        Button.ADAPTER.encodeWithTag(writer, 2, value.bottom_button)
        Button.ADAPTER.encodeWithTag(writer, 1, value.top_button)
      }

      override fun decode(reader: ProtoReader): Footer {
        var top_button: Button? = null
        var bottom_button: Button? = null
        // A repeated tag replaces the button read earlier instead of merging with it. Any other
        // tag goes into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> top_button = Button.ADAPTER.decode(reader)
            2 -> bottom_button = Button.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Footer(
          top_button = top_button,
          bottom_button = bottom_button,
          unknownFields = unknownFields
        )
      }

      // Each present button is redacted by Button.ADAPTER, and the unknown bytes are cleared.
      override fun redact(value: Footer): Footer = value.copy(
        top_button = value.top_button?.let(Button.ADAPTER::redact),
        bottom_button = value.bottom_button?.let(Button.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at 0 for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
