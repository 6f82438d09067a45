/*
 * Defines a proto3 toast message carrying a text string and an optional IDSIcon, and keeps any
 * unrecognized wire fields so they survive a decode and re-encode. The message is immutable:
 * `copy` builds a new instance, and the companion `ADAPTER` handles all reading, writing, sizing
 * and redaction. Fields holding their default value (empty text, null icon) are left out when
 * written, and the size, forward write and reverse write methods apply the same checks so the byte
 * count matches the bytes written.
 */
package instacart.fulfillment.public_apis.orders.order_status.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import okio.ByteString

/**
 * Immutable value whose `text` defaults to the empty string and `icon` to null; the unknown field
 * bytes go to the base `Message` together with `ADAPTER`.
 */
class ToastMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val text: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val icon: IDSIcon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ToastMessage, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are not available in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError, and the HIDDEN deprecation keeps it out of Kotlin callers'
   * reach; use `copy` to derive a changed message.
   */
  override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Omitted arguments keep the current values, including the unknown field bytes.
   */
  fun copy(
    text: String = this.text,
    icon: IDSIcon? = this.icon,
    unknownFields: ByteString = this.unknownFields
  ): ToastMessage = ToastMessage(text, icon, unknownFields)

  /**
   * Unknown field bytes count toward equality, so two toasts with the same text and icon but
   * different unrecognized data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToastMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (icon != other.icon) return false
    return true
  }

  /**
   * Caches the hash in the base class's `hashCode` slot, with 0 meaning not yet computed, so a
   * hash that really is 0 is recomputed on every call; the value is ((unknown * 37) + text) * 37 +
   * icon, with a null icon counting as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + (icon?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Text is always listed, passed through `sanitize`; the icon appears only when present, and
   * unknown fields are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """text=${sanitize(text)}"""
    if (icon != null) result += """icon=$icon"""
    return result.joinToString(prefix = "ToastMessage{", separator = ", ", postfix = "}")
  }

  // Holds the adapter that reads and writes this message in the proto wire format.
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ToastMessage> = object : ProtoAdapter<ToastMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      ToastMessage::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.orders.order_status.v1.ToastMessage", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto"
    ) {
      override fun encodedSize(`value`: ToastMessage): Int {
        var size = value.unknownFields.size
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
        if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(2, value.icon)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ToastMessage) {
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer builds output from the end backwards, so the steps run in the opposite
      // order to the forward `encode`, giving the same layout: tag 1, then tag 2, then the unknown
      // bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: ToastMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
      }

      // Locals start at the proto3 defaults, so an absent field decodes as empty text or a null
      // icon; if a tag repeats, the last value read wins. `forEachTag` returns the bytes collected
      // by `readUnknownField` for every other tag.
      override fun decode(reader: ProtoReader): ToastMessage {
        var text: String = ""
        var icon: IDSIcon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = ProtoAdapter.STRING.decode(reader)
            2 -> icon = IDSIcon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ToastMessage(
          text = text,
          icon = icon,
          unknownFields = unknownFields
        )
      }

      // Text is kept unchanged, the icon is redacted by its own adapter, and all unknown field
      // bytes are dropped.
      override fun redact(`value`: ToastMessage): ToastMessage = value.copy(
        icon = value.icon?.let(IDSIcon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
