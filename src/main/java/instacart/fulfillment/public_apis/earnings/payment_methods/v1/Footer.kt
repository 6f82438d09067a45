/*
 * Holds a proto3 footer made of three optional nested messages (a leading icon, composite text and
 * a click action) as an immutable Wire Message, and converts it to and from protobuf bytes through
 * the companion ADAPTER. ADAPTER.decode builds instances. Encoding relies on encodedSize agreeing
 * with both encode overloads, which use the same null checks. Unknown tags survive a decode and
 * re-encode through unknownFields, and copy or redact derive changed instances.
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
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

/**
 * Every field is a nested message where null means absent and is never written. Tags 1 to 3 fix
 * the wire format, so renumbering them breaks data that is already encoded.
 */
class Footer(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    jsonName = "leadingIcon",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val leading_icon: IDSIcon? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val text: CompositeText? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.earnings.payment_methods.v1.OnClick#ADAPTER",
    jsonName = "onClick",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val on_click: OnClick? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Footer, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This is hidden from Kotlin callers and always throws when reached; use copy to change a field.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Footer) return false
    // Retained unknown bytes count toward equality as well as the three fields.
    if (unknownFields != other.unknownFields) return false
    if (leading_icon != other.leading_icon) return false
    if (text != other.text) return false
    if (on_click != other.on_click) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class after the first call, with 0 standing for not computed,
    // so a hash that works out to 0 is recomputed every time.
    var result =
        super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (leading_icon?.hashCode() ?: 0)
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + (on_click?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so a footer with nothing set prints as Footer{}.
    if (leading_icon != null) result += """leading_icon=$leading_icon"""
    if (text != null) result += """text=$text"""
    if (on_click != null) result += """on_click=$on_click"""
    return result.joinToString(prefix = "Footer{", separator = ", ", postfix = "}")
  }

  public fun copy(
    leading_icon: IDSIcon? = this.leading_icon,
    text: CompositeText? = this.text,
    on_click: OnClick? = this.on_click,
    unknownFields: ByteString = this.unknownFields,
  ): Footer = Footer(leading_icon, text, on_click, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Footer> = object : ProtoAdapter<Footer>(
      FieldEncoding.LENGTH_DELIMITED,
      Footer::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.payment_methods.v1.Footer",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/earnings/payment_methods/v1/payment_methods_screen_details.proto"
    ) {
      public override fun encodedSize(value: Footer): Int {
        // The size starts from the retained unknown bytes and adds each non-null field with its
        // key and length prefix. It uses the same checks as encode, so the length written ahead of
        // this message matches its body.
        var size = value.unknownFields.size
        if (value.leading_icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1,
            value.leading_icon)
        if (value.text != null) size += CompositeText.ADAPTER.encodedSizeWithTag(2, value.text)
        if (value.on_click != null) size += OnClick.ADAPTER.encodedSizeWithTag(3, value.on_click)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: Footer) {
        if (value.leading_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.leading_icon)
        if (value.text != null) CompositeText.ADAPTER.encodeWithTag(writer, 2, value.text)
        if (value.on_click != null) OnClick.ADAPTER.encodeWithTag(writer, 3, value.on_click)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: Footer) {
        // Writing backwards, unknown fields go in first and field 1 last, so the final bytes read
        // tags 1, 2, 3 and then unknown fields, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.on_click != null) OnClick.ADAPTER.encodeWithTag(writer, 3, value.on_click)
        if (value.text != null) CompositeText.ADAPTER.encodeWithTag(writer, 2, value.text)
        if (value.leading_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.leading_icon)
      }

      public override fun decode(reader: ProtoReader): Footer {
        var leading_icon: IDSIcon? = null
        var text: CompositeText? = null
        var on_click: OnClick? = null
        // Each tag read overwrites its variable, so a repeated tag keeps its last value, and
        // fields never seen stay null. Unknown tags are collected into the returned ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> leading_icon = IDSIcon.ADAPTER.decode(reader)
            2 -> text = CompositeText.ADAPTER.decode(reader)
            3 -> on_click = OnClick.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Footer(
          leading_icon = leading_icon,
          text = text,
          on_click = on_click,
          unknownFields = unknownFields
        )
      }

      // Each nested message is redacted by its own adapter, null fields stay null, and retained
      // unknown fields are dropped.
      public override fun redact(value: Footer): Footer = value.copy(
        leading_icon = value.leading_icon?.let(IDSIcon.ADAPTER::redact),
        text = value.text?.let(CompositeText.ADAPTER::redact),
        on_click = value.on_click?.let(OnClick.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version of the class.
    private const val serialVersionUID: Long = 0L
  }
}
