/*
 * Holds an optional text, icon and click action as an immutable proto3 message and converts it to
 * and from wire bytes through the companion ADAPTER. Decoding reads tags 1 to 3 into locals and
 * keeps the bytes of any other tag in unknownFields, so encoding the result again writes them back
 * out. Encoding writes only non-null fields, either forward in tag order or in reverse for a
 * ReverseProtoWriter. equals and hashCode both include unknownFields. hashCode stores its result
 * in the base class field.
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
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

class TrailingAction(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val text: IDSText? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val icon: IDSIcon? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.earnings.payment_methods.v1.OnClick#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "onClick",
    schemaIndex = 2,
  )
  @JvmField
  val on_click: OnClick? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TrailingAction, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Calling this always throws AssertionError, so build changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    text: IDSText? = this.text,
    icon: IDSIcon? = this.icon,
    on_click: OnClick? = this.on_click,
    unknownFields: ByteString = this.unknownFields,
  ): TrailingAction = TrailingAction(text, icon, on_click, unknownFields)

  /**
   * Two instances with the same three fields but different unknownFields bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrailingAction) return false
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (icon != other.icon) return false
    if (on_click != other.on_click) return false
    return true
  }

  override fun hashCode(): Int {
    // The base field starts at 0 and serves as a cache, so only the first call computes the hash.
    // A hash that really comes out as 0 is computed again on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0, so a null field and an absent field hash the same way.
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + (icon?.hashCode() ?: 0)
      result = result * 37 + (on_click?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so an instance with all fields null and no unknown fields prints
   * "TrailingAction{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (text != null) result += """text=$text"""
    if (icon != null) result += """icon=$icon"""
    if (on_click != null) result += """on_click=$on_click"""
    return result.joinToString(prefix = "TrailingAction{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TrailingAction> = object : ProtoAdapter<TrailingAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      TrailingAction::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.payment_methods.v1.TrailingAction",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/earnings/payment_methods/v1/payment_methods_screen_details.proto"
    ) {
      // This size must match exactly what encode(ProtoWriter) writes. For each present field it
      // counts the tag, the length prefix and the nested body, plus the raw unknownFields bytes.
      override fun encodedSize(value: TrailingAction): Int {
        var size = value.unknownFields.size
        if (value.text != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.text)
        if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(2, value.icon)
        if (value.on_click != null) size += OnClick.ADAPTER.encodedSizeWithTag(3, value.on_click)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TrailingAction) {
        if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
        if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
        if (value.on_click != null) OnClick.ADAPTER.encodeWithTag(writer, 3, value.on_click)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. These steps therefore run in reverse,
      // with unknownFields first and tag 1 last, so the bytes come out in the same order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: TrailingAction) {
        writer.writeBytes(value.unknownFields)
        if (value.on_click != null) OnClick.ADAPTER.encodeWithTag(writer, 3, value.on_click)
        if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
        if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
      }

      override fun decode(reader: ProtoReader): TrailingAction {
        var text: IDSText? = null
        var icon: IDSIcon? = null
        var on_click: OnClick? = null
        // forEachTag runs the block once per field read and returns the bytes that
        // readUnknownField collected.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the later value replaces the earlier one. The two
            // nested messages are not merged.
            1 -> text = IDSText.ADAPTER.decode(reader)
            2 -> icon = IDSIcon.ADAPTER.decode(reader)
            3 -> on_click = OnClick.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TrailingAction(
          text = text,
          icon = icon,
          on_click = on_click,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is passed to its own adapter's redact, and the unknown bytes
      // are dropped.
      override fun redact(value: TrailingAction): TrailingAction = value.copy(
        text = value.text?.let(IDSText.ADAPTER::redact),
        icon = value.icon?.let(IDSIcon.ADAPTER::redact),
        on_click = value.on_click?.let(OnClick.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
