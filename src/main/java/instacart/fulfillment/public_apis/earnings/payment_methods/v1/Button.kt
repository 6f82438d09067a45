/*
 * Defines an immutable proto3 message that pairs an optional IDSText with an optional OnClick,
 * plus the adapter that reads and writes it. Both fields are nested messages, so size, encode,
 * decode and redact each delegate to the child type's ADAPTER and only add tag framing.
 * Unrecognised tags survive a decode and encode round trip through unknownFields, which equality
 * and hashing also consider.
 */
package instacart.fulfillment.public_apis.earnings.payment_methods.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

class Button(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val text: IDSText? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.earnings.payment_methods.v1.OnClick#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "onClick",
    schemaIndex = 1,
  )
  val on_click: OnClick? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Button, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; use copy to derive changed instances.
   */
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Button) return false
    // Unknown bytes count toward equality, so matching children alone are not enough.
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (on_click != other.on_click) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field; a computed hash of 0 looks uncomputed
    // and is recalculated each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // With both children null, the result is u*37*37, where u is the hash of the unknown bytes.
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + (on_click?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so an empty Button prints Button{}.
    text?.let { result += """text=$it""" }
    on_click?.let { result += """on_click=$it""" }
    return result.joinToString(prefix = "Button{", separator = ", ", postfix = "}")
  }

  fun copy(
    text: IDSText? = this.text,
    on_click: OnClick? = this.on_click,
    unknownFields: ByteString = this.unknownFields,
  ): Button = Button(text, on_click, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Button> = object : ProtoAdapter<Button>(
      FieldEncoding.LENGTH_DELIMITED, 
      Button::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.payment_methods.v1.Button", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/earnings/payment_methods/v1/payment_methods_screen_details.proto"
    ) {
      override fun encodedSize(`value`: Button): Int {
        var size = value.unknownFields.size
        // Null children are omitted; a present child adds its own encoded length plus its tag and
        // length prefix.
        if (value.text != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.text)
        if (value.on_click != null) size += OnClick.ADAPTER.encodedSizeWithTag(2, value.on_click)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Button) {
        if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
        if (value.on_click != null) OnClick.ADAPTER.encodeWithTag(writer, 2, value.on_click)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so unknown bytes go first and tag 1 last to match
      // the forward layout.
      override fun encode(writer: ReverseProtoWriter, `value`: Button) {
        writer.writeBytes(value.unknownFields)
        if (value.on_click != null) OnClick.ADAPTER.encodeWithTag(writer, 2, value.on_click)
        if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
      }

      override fun decode(reader: ProtoReader): Button {
        var text: IDSText? = null
        var on_click: OnClick? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 or 2 replaces the earlier decoded child rather than merging with
            // it.
            1 -> text = IDSText.ADAPTER.decode(reader)
            2 -> on_click = OnClick.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Button(
          text = text,
          on_click = on_click,
          unknownFields = unknownFields
        )
      }

      // Redacts each present child through its own adapter and discards the unknown bytes.
      override fun redact(`value`: Button): Button = value.copy(
        text = value.text?.let(IDSText.ADAPTER::redact),
        on_click = value.on_click?.let(OnClick.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for the Serializable Message base class.
    private const val serialVersionUID: Long = 0L
  }
}
