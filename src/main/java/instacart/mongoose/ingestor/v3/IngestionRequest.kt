/*
 * Models the top-level ingestion request: a config_version string at tag 1, an optional sent_at
 * timestamp at tag 2 and a repeated list of CustomEvent at tag 3, plus the ProtoAdapter that
 * converts it to and from protobuf bytes. Following proto3 rules, an empty string and a null
 * timestamp are not written at all, and decoding such a request yields the same defaults back.
 * Events are handed one by one to CustomEvent.ADAPTER, which in turn hands payloads to
 * AnyMessage.ADAPTER. Unrecognised tags are carried through as unknownFields, which equality and
 * hashing include but redaction clears.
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
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString

public class IngestionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "configVersion",
    schemaIndex = 0,
  )
  public val config_version: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sentAt",
    schemaIndex = 1,
  )
  public val sent_at: Instant? = null,
  events: List<CustomEvent> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IngestionRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "instacart.mongoose.ingestor.v3.CustomEvent#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * The list is copied into an immutable one in the body rather than stored as a constructor
   * property, so the caller's list cannot change the message afterwards.
   */
  public val events: List<CustomEvent> = immutableCopyOf("events", events)

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IngestionRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (config_version != other.config_version) return false
    if (sent_at != other.sent_at) return false
    // Every field is compared, and list equality needs the same events in the same order.
    if (events != other.events) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + config_version.hashCode()
      // A null sent_at adds 0 to the running hash. Each step multiplies the previous value by 37.
      result = result * 37 + (sent_at?.hashCode() ?: 0)
      result = result * 37 + events.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // config_version is always printed, even when empty, and goes through sanitize first. sent_at
    // and events appear only when set.
    result += """config_version=${sanitize(config_version)}"""
    if (sent_at != null) result += """sent_at=${sent_at}"""
    if (events.isNotEmpty()) result += """events=$events"""
    return result.joinToString(prefix = "IngestionRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    config_version: String = this.config_version,
    sent_at: Instant? = this.sent_at,
    events: List<CustomEvent> = this.events,
    unknownFields: ByteString = this.unknownFields,
  ): IngestionRequest = IngestionRequest(config_version, sent_at, events, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IngestionRequest> = object : ProtoAdapter<IngestionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      IngestionRequest::class, 
      "type.googleapis.com/instacart.mongoose.ingestor.v3.IngestionRequest", 
      Syntax.PROTO_3, 
      null, 
      "ingestor.proto"
    ) {
      // config_version is kept unchanged. sent_at goes through the INSTANT adapter's redact, each
      // event goes through CustomEvent.ADAPTER, and unknown fields are cleared.
      public override fun redact(`value`: IngestionRequest): IngestionRequest = value.copy(
        sent_at = value.sent_at?.let(ProtoAdapter.INSTANT::redact),
        events = value.events.redactElements(CustomEvent.ADAPTER),
        unknownFields = ByteString.EMPTY
      )

      public override fun encodedSize(`value`: IngestionRequest): Int {
        var size = value.unknownFields.size
        // An empty version is skipped here just as in encode, so the computed size matches the
        // bytes written. For example, "v1" costs 1 tag byte, 1 length byte and 2 data bytes, for 4
        // in total.
        if (value.config_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.config_version)
        // A null timestamp costs nothing. Otherwise the INSTANT encoding plus its tag and length
        // is added.
        if (value.sent_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2, value.sent_at)
        size += CustomEvent.ADAPTER.asRepeated().encodedSizeWithTag(3, value.events)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: IngestionRequest): Unit {
        // The forward writer emits fields in ascending tag order and then appends the unknown
        // bytes last.
        if (value.config_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.config_version)
        if (value.sent_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.sent_at)
        CustomEvent.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.events)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: IngestionRequest): Unit {
        // Fields are written in descending tag order because the reverse writer prepends, which
        // yields the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        CustomEvent.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.events)
        if (value.sent_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.sent_at)
        if (value.config_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.config_version)
      }

      public override fun decode(reader: ProtoReader): IngestionRequest {
        // Defaults mirror proto3, so missing fields decode to an empty string, a null time and an
        // empty list.
        var config_version: String = ""
        var sent_at: Instant? = null
        val events = mutableListOf<CustomEvent>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> config_version = ProtoAdapter.STRING.decode(reader)
            // If tag 1 or tag 2 is repeated, the later value overwrites the earlier one, so the
            // last one read wins.
            2 -> sent_at = ProtoAdapter.INSTANT.decode(reader)
            3 -> events.add(CustomEvent.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return IngestionRequest(
          config_version = config_version,
          sent_at = sent_at,
          events = events,
          unknownFields = unknownFields
        )
      }
    }
  }
}
