/*
 * Defines a proto3 message that holds one optional AnyMessage payload at field tag 1, along with
 * the ProtoAdapter that sizes, encodes, decodes and redacts it. When decoding, any tag other than
 * 1 is kept as raw unknownFields bytes, and both encoders write those bytes back out. equals,
 * hashCode and copy all take unknownFields into account, so two events with the same payload but
 * different unknown bytes are not equal.
 */
package instacart.mongoose.ingestor.v3

import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class CustomEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.AnyMessage#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val payload: AnyMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CustomEvent, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CustomEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (payload != other.payload) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, and zero means it has not been computed yet. A hash that
    // really works out to 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null payload adds 0. The running value is multiplied by 37 before each field is added.
      result = result * 37 + (payload?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null payload is left out, so an empty event prints as CustomEvent{}.
    if (payload != null) result += """payload=$payload"""
    return result.joinToString(prefix = "CustomEvent{", separator = ", ", postfix = "}")
  }

  public fun copy(payload: AnyMessage? = this.payload, unknownFields: ByteString =
      this.unknownFields): CustomEvent = CustomEvent(payload, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CustomEvent> = object : ProtoAdapter<CustomEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      CustomEvent::class, 
      "type.googleapis.com/instacart.mongoose.ingestor.v3.CustomEvent", 
      Syntax.PROTO_3, 
      null, 
      "ingestor.proto"
    ) {
      // Redaction passes the payload through AnyMessage.ADAPTER and drops all unknown fields.
      public override fun redact(`value`: CustomEvent): CustomEvent = value.copy(
        payload = value.payload?.let(AnyMessage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )

      public override fun encodedSize(`value`: CustomEvent): Int {
        var size = value.unknownFields.size
        // A null payload costs zero bytes. Otherwise the size counts the field-1 tag and length
        // prefix as well as the payload.
        if (value.payload != null) size += AnyMessage.ADAPTER.encodedSizeWithTag(1, value.payload)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CustomEvent): Unit {
        if (value.payload != null) AnyMessage.ADAPTER.encodeWithTag(writer, 1, value.payload)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: CustomEvent): Unit {
        // ReverseProtoWriter fills from the end, so writing the unknown fields first puts them
        // after the payload in the final bytes. This matches the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.payload != null) AnyMessage.ADAPTER.encodeWithTag(writer, 1, value.payload)
      }

      public override fun decode(reader: ProtoReader): CustomEvent {
        var payload: AnyMessage? = null
        // forEachTag returns the bytes of every unrecognised field that readUnknownField recorded.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> payload = AnyMessage.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CustomEvent(
          payload = payload,
          unknownFields = unknownFields
        )
      }
    }
  }
}
