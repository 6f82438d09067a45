/*
 * Pairs an optional EventDestination with a list of event identifiers as one protobuf message and
 * converts it to and from proto3 bytes through its ADAPTER. Size counting, encoding, decoding and
 * redaction each hand the nested destination to EventDestination.ADAPTER, so both adapters work on
 * one byte stream. The event_ids list is stored through immutableCopyOf. The copy, equals,
 * hashCode and toString methods cover destination, event_ids and the unrecognised bytes kept in
 * unknownFields.
 */
package instacart.rise.config.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Routing Configuration describes how a subset of Events should be processed.
 * We provide 1 destination and a set of event_ids.
 */
class RoutingConfiguration(
  /**
   * The destination that we should target when invoked.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.rise.config.v1.EventDestination#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val destination: EventDestination? = null,
  event_ids: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RoutingConfiguration, Nothing>(ADAPTER, unknownFields) {
  /**
   * The identifiers of the events
   * this configuration will serve.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "eventIds",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  /**
   * Declared in the body rather than the constructor so the stored value is the result of
   * immutableCopyOf, not the argument itself.
   */
  public val event_ids: List<String> = immutableCopyOf("event_ids", event_ids)

  /**
   * Always throws AssertionError, so instances come from the constructor or copy.
   */
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Omitted arguments keep current values, and any event_ids list given here passes through
   * immutableCopyOf again in the constructor.
   */
  public fun copy(
    destination: EventDestination? = this.destination,
    event_ids: List<String> = this.event_ids,
    unknownFields: ByteString = this.unknownFields
  ): RoutingConfiguration = RoutingConfiguration(destination, event_ids, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoutingConfiguration) return false
    // Compares unknownFields first, then the destination through EventDestination.equals, then the
    // lists element by element, so the same ids in another order are unequal.
    if (unknownFields != other.unknownFields) return false
    if (destination != other.destination) return false
    if (event_ids != other.event_ids) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null destination adds 0, the same as a destination whose hash is 0.
      result = result * 37 + (destination?.hashCode() ?: 0)
      result = result * 37 + event_ids.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike EventDestination.toString, unset parts are left out, so a message with no destination
    // and no ids prints as RoutingConfiguration{}.
    if (destination != null) result += """destination=$destination"""
    if (event_ids.isNotEmpty()) result += """event_ids=${sanitize(event_ids)}"""
    return result.joinToString(
        prefix = "RoutingConfiguration{",
        separator = ", ",
        postfix = "}"
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RoutingConfiguration> = object :
        ProtoAdapter<RoutingConfiguration>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoutingConfiguration::class, 
      "type.googleapis.com/instacart.rise.config.v1.RoutingConfiguration", 
      Syntax.PROTO_3, 
      null, 
      "config.proto"
    ) {
      public override fun encodedSize(`value`: RoutingConfiguration): Int {
        var size = value.unknownFields.size
        // A present destination costs a tag byte, a length prefix and its own encodedSize, even
        // when all of its fields are empty.
        if (value.destination != null) size +=
            EventDestination.ADAPTER.encodedSizeWithTag(1, value.destination)
        // Each id is a separate tag-2 record. For example, ["a","b"] adds 2 × (1 key + 1 length +
        // 1 byte) = 6 bytes, and an empty list adds 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.event_ids)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RoutingConfiguration) {
        if (value.destination != null) EventDestination.ADAPTER.encodeWithTag(writer, 1,
            value.destination)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.event_ids)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: RoutingConfiguration) {
        // This is the reverse of the forward encode: unknownFields, then ids, then destination, so
        // the final bytes match.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.event_ids)
        if (value.destination != null) EventDestination.ADAPTER.encodeWithTag(writer, 1,
            value.destination)
      }

      public override
          fun decode(reader: ProtoReader): RoutingConfiguration {
        var destination: EventDestination? = null
        val event_ids = mutableListOf<String>()
        val unknownFields = reader.forEachTag { _tag ->
          when (_tag) {
            // A second tag-1 record replaces the earlier destination rather than merging with it.
            1 -> destination = EventDestination.ADAPTER.decode(reader)
            // Ids are appended as they are read, so repeated tag-2 records build the list in wire
            // order.
            2 -> event_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(_tag)
          }
        }
        return RoutingConfiguration(
          destination = destination,
          event_ids = event_ids,
          unknownFields = unknownFields
        )
      }

      public override
          // The nested destination is redacted through its own adapter, which drops its
          // unknownFields, and the outer unknownFields are cleared, while event_ids are kept.
          fun redact(`value`: RoutingConfiguration): RoutingConfiguration = value.copy(
        destination = value.destination?.let(EventDestination.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
