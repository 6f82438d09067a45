/*
 * Holds a proto3 message with a button label and an enabled flag, and converts it to and from
 * protobuf wire bytes through the ADAPTER in its companion object. Instances are immutable, and
 * copy builds a changed one. Any bytes from tags this type does not declare are kept in
 * unknownFields, and equals and hashCode include them. Encoding skips fields that equal their
 * defaults (empty text, false), and decoding restores those defaults when a tag is absent.
 */
package instacart.fulfillment.public_apis.lfw.go_online.v1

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

/**
 * Tags other than 1 and 2 are not dropped: they stay in unknownFields, so decoding and then
 * re-encoding writes them back.
 */
public class PrimaryButton(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val text: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isEnabled",
    schemaIndex = 1,
  )
  public val is_enabled: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrimaryButton, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so build instances with the constructor or with copy.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    text: String = this.text,
    is_enabled: Boolean = this.is_enabled,
    unknownFields: ByteString = this.unknownFields,
  ): PrimaryButton = PrimaryButton(text, is_enabled, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrimaryButton) return false
    // Two buttons with the same text and flag but different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (is_enabled != other.is_enabled) return false
    return true
  }

  public override fun hashCode(): Int {
    // The computed hash is cached in the base message
    var result = super.hashCode
    // Zero means no hash is cached yet, so a hash that really computes to zero is worked out again
    // on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + is_enabled.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The text goes through Wire's sanitize before it is joined, but the Boolean is printed as it
    // is.
    result += """text=${sanitize(text)}"""
    result += """is_enabled=$is_enabled"""
    return result.joinToString(prefix = "PrimaryButton{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrimaryButton> = object : ProtoAdapter<PrimaryButton>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrimaryButton::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.PrimaryButton", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online_dashboard.proto"
    ) {
      // This must match exactly the bytes that encode writes, because Wire uses this value for
      // length prefixes.
      public override fun encodedSize(value: PrimaryButton): Int {
        var size = value.unknownFields.size
        // For example, the text "Go" adds one tag byte, one length byte and two data bytes, which
        // is 4. A true flag adds 2 more, so the total is 6 when there are no unknown bytes.
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
        if (value.is_enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.is_enabled)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: PrimaryButton) {
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.is_enabled)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so unknown bytes go first, then tag 2,
      // then tag 1. The result has the same byte order as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, value: PrimaryButton) {
        writer.writeBytes(value.unknownFields)
        if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.is_enabled)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
      }

      // Starting from the proto3 defaults means missing tags give empty text and false. A tag that
      // appears twice keeps its last value, because each read overwrites the variable.
      public override fun decode(reader: ProtoReader): PrimaryButton {
        var text: String = ""
        var is_enabled: Boolean = false
        // forEachTag reads until the message ends and returns the bytes of every tag that was
        // passed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = ProtoAdapter.STRING.decode(reader)
            2 -> is_enabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PrimaryButton(
          text = text,
          is_enabled = is_enabled,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared, because neither the text nor the flag is marked for
      // redaction.
      public override fun redact(value: PrimaryButton): PrimaryButton = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
