/*
 * Instruction is an immutable protobuf message with an optional leading icon and optional
 * composite text, both read and written by the Wire ADAPTER in its companion. The adapter writes
 * each non-null field under its tag and keeps unrecognized bytes in unknownFields, so they survive
 * a decode and re-encode. Decoding builds the result through the constructor. equals, hashCode and
 * toString all use the same two fields plus unknownFields, while copy and redact return new
 * instances instead of changing one.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.result_screen_details.v1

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

class Instruction(
  leading_icon: IDSIcon? = null,
  text: CompositeText? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Instruction, Nothing>(ADAPTER, unknownFields) {
  /**
   * With OMIT_IDENTITY, a null icon produces no bytes at all, which is why each adapter method
   * below tests for null before touching the field.
   */
  @field:WireField(
    tag = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "leadingIcon",
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    schemaIndex = 0,
  )
  val leading_icon: IDSIcon? = leading_icon

  @field:WireField(
    tag = 2,
    label = WireField.Label.OMIT_IDENTITY,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    schemaIndex = 1,
  )
  val text: CompositeText? = text

  /**
   * This always throws, so new values must come from the constructor or copy.
   */
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Instruction) return false
    // Unknown bytes count toward equality, so two instances with equal icon and text but different
    // unknown fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (leading_icon != other.leading_icon) return false
    if (text != other.text) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed, so a hash that really works
    // out to 0 is recomputed on every call; with unknown-field hash u, icon hash a and null text
    // the result is (u*37 + a)*37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (leading_icon?.hashCode() ?: 0)
      result = result * 37 + (text?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are omitted, so an instance with neither field prints as Instruction{}.
    if (leading_icon != null) result += """leading_icon=$leading_icon"""
    if (text != null) result += """text=$text"""
    return result.joinToString(prefix = "Instruction{", separator = ", ", postfix = "}")
  }

  fun copy(
    leading_icon: IDSIcon? = this.leading_icon,
    text: CompositeText? = this.text,
    unknownFields: ByteString = this.unknownFields,
  ): Instruction = Instruction(leading_icon, text, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Instruction> = object : ProtoAdapter<Instruction>(
      FieldEncoding.LENGTH_DELIMITED, 
      Instruction::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.result_screen_details.v1.Instruction", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout_self_resolution/v1/result_screen_details/v1/self_resolution_result_screen_details_service.proto"
    ) {
      // This must match encode byte for byte: the unknown bytes plus each present field's tag,
      // length prefix and body.
      override fun encodedSize(`value`: Instruction): Int {
        var size = value.unknownFields.size
        if (value.leading_icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.leading_icon)
        if (value.text != null) size += CompositeText.ADAPTER.encodedSizeWithTag(2, value.text)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Instruction) {
        if (value.leading_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.leading_icon)
        if (value.text != null) CompositeText.ADAPTER.encodeWithTag(writer, 2, value.text)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so writing unknown bytes, then tag 2,
      // then tag 1 yields the same tag-1-first layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: Instruction) {
        writer.writeBytes(value.unknownFields)
        if (value.text != null) CompositeText.ADAPTER.encodeWithTag(writer, 2, value.text)
        if (value.leading_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.leading_icon)
      }

      override fun decode(reader: ProtoReader): Instruction {
        var leading_icon: IDSIcon? = null
        var text: CompositeText? = null
        // forEachTag visits every field in the input and returns the bytes of the tags passed to
        // readUnknownField; a tag seen twice keeps only the last value decoded.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> leading_icon = IDSIcon.ADAPTER.decode(reader)
            2 -> text = CompositeText.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Instruction(
          leading_icon = leading_icon,
          text = text,
          unknownFields = unknownFields
        )
      }

      // Each nested message goes through its own adapter's redact, and unknown bytes are dropped
      // entirely, so nothing unread reaches the redacted copy.
      override fun redact(`value`: Instruction): Instruction = value.copy(
        leading_icon = value.leading_icon?.let(IDSIcon.ADAPTER::redact),
        text = value.text?.let(CompositeText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
