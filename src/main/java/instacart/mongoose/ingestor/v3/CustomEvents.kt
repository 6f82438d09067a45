/*
 * Wraps a repeated list of CustomEvent messages at field tag 3 in a proto3 message, together with
 * the ProtoAdapter that encodes, sizes, decodes and redacts it. The constructor stores an
 * immutable copy of the incoming list, so later changes to the caller's list do not reach the
 * message. Each element is encoded and decoded through CustomEvent.ADAPTER. Any tag other than 3
 * is kept as unknownFields and written back after the events.
 */
package instacart.mongoose.ingestor.v3

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class CustomEvents(
  events: List<CustomEvent> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CustomEvents, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "instacart.mongoose.ingestor.v3.CustomEvent#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The value is declared in the body rather than in the constructor so that the immutable copy,
   * not the caller's list, is what gets stored.
   */
  public val events: List<CustomEvent> = immutableCopyOf("events", events)

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CustomEvents) return false
    if (unknownFields != other.unknownFields) return false
    if (events != other.events) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // List hashCode depends on element order, so the same events in a different order hash
      // differently and compare unequal.
      result = result * 37 + events.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, which gives CustomEvents{}.
    if (events.isNotEmpty()) result += """events=$events"""
    return result.joinToString(prefix = "CustomEvents{", separator = ", ", postfix = "}")
  }

  public fun copy(events: List<CustomEvent> = this.events, unknownFields: ByteString =
      this.unknownFields): CustomEvents = CustomEvents(events, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CustomEvents> = object : ProtoAdapter<CustomEvents>(
      FieldEncoding.LENGTH_DELIMITED, 
      CustomEvents::class, 
      "type.googleapis.com/instacart.mongoose.ingestor.v3.CustomEvents", 
      Syntax.PROTO_3, 
      null, 
      "ingestor.proto"
    ) {
      // Each event is redacted in turn through CustomEvent.ADAPTER, and unknown fields are
      // dropped.
      public override fun redact(`value`: CustomEvents): CustomEvents = value.copy(
        events = value.events.redactElements(CustomEvent.ADAPTER),
        unknownFields = ByteString.EMPTY
      )

      public override fun encodedSize(`value`: CustomEvents): Int {
        var size = value.unknownFields.size
        // An empty list adds nothing. Otherwise each element is counted as its own tag-3 record
        // with its own length prefix, because messages are not packed.
        size += CustomEvent.ADAPTER.asRepeated().encodedSizeWithTag(3, value.events)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CustomEvents): Unit {
        CustomEvent.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.events)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: CustomEvents): Unit {
        writer.writeBytes(value.unknownFields)
        // Unknown fields are written first because the reverse writer prepends, so they land last
        // in the output.
        CustomEvent.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.events)
      }

      public override fun decode(reader: ProtoReader): CustomEvents {
        val events = mutableListOf<CustomEvent>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-3 record appends one event, so the decoded list keeps the order found in
            // the input.
            3 -> events.add(CustomEvent.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CustomEvents(
          events = events,
          unknownFields = unknownFields
        )
      }
    }
  }
}
