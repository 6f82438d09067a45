/*
 * Models a proto3 message that holds a text string and an optional Navigation, and converts it to
 * and from protobuf bytes through the companion ADAPTER. Encoding writes only fields that differ
 * from their defaults, so an empty text or a null navigation emits nothing for its tag. Decoding
 * starts from those same defaults whenever a tag is absent. Tags the adapter does not recognize
 * are kept in unknownFields and written back out, so a decode-then-encode round trip preserves
 * them, and equals, hashCode and copy all carry them along.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class Button(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val text: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Navigation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val navigation: Navigation? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Button, Nothing>(ADAPTER, unknownFields) {

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Button) return false
    // Retained unknown bytes count toward equality, so two Buttons with the same text and
    // navigation but different unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (navigation != other.navigation) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means not yet computed, so a hash that genuinely
    // works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + (navigation?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Text is always listed, even when empty, and goes through sanitize, while a null navigation
    // is left out entirely.
    result += """text=${sanitize(text)}"""
    if (navigation != null) result += """navigation=$navigation"""
    return result.joinToString(prefix = "Button{", separator = ", ", postfix = "}")
  }

  /**
   * Unless overridden, the copy keeps this message's unknownFields.
   */
  fun copy(
    text: String = this.text,
    navigation: Navigation? = this.navigation,
    unknownFields: ByteString = this.unknownFields
  ): Button = Button(text, navigation, unknownFields)

  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Button> = object : ProtoAdapter<Button>(
      FieldEncoding.LENGTH_DELIMITED, 
      Button::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Button", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/shared/v1/navigation.proto"
    ) {
      override fun encodedSize(`value`: Button): Int {
        var size = value.unknownFields.size
        // The size must match what encode writes, so the same default checks apply; text "Go" adds
        // 4 bytes (one key byte, one length byte, two UTF-8 bytes), and "" adds 0.
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
        if (value.navigation != null) size += Navigation.ADAPTER.encodedSizeWithTag(2, value.navigation)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Button) {
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        if (value.navigation != null) Navigation.ADAPTER.encodeWithTag(writer, 2, value.navigation)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Button) {
        // ReverseProtoWriter fills its buffer from the end, so fields go in reverse order (unknown
        // bytes, then tag 2, then tag 1) to produce the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.navigation != null) Navigation.ADAPTER.encodeWithTag(writer, 2, value.navigation)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
      }

      override fun decode(reader: ProtoReader): Button {
        var text: String = ""
        var navigation: Navigation? = null
        // forEachTag returns the bytes of skipped tags as unknownFields, and if a tag appears
        // twice the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = ProtoAdapter.STRING.decode(reader)
            2 -> navigation = Navigation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Button(
          text = text,
          navigation = navigation,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into navigation and drops the unknown bytes, but text is kept
      // unchanged.
      override fun redact(`value`: Button): Button = value.copy(
        navigation = value.navigation?.let(Navigation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
