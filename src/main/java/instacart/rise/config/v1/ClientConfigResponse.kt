/*
 * Holds a proto3 client configuration message (a version string, an optional default destination,
 * routing rules, a flush interval and a list of destinations) and turns it into protobuf bytes and
 * back with the Wire library. Fields are read-only after construction, and changed instances come
 * from copy. The companion ADAPTER does all the byte work. Encoding skips scalar fields that hold
 * their default value. Decoding collects fields tag by tag into locals and then builds one
 * instance. Bytes for tags it does not know are kept in unknownFields, so they survive a decode
 * followed by an encode.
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
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * With every default argument the message encodes to zero bytes, because the encode paths skip
 * default scalars, null and empty lists, and an empty unknownFields adds nothing.
 */
class ClientConfigResponse(
  config_version: String = "",
  default_destination: EventDestination? = null,
  routing_configurations: List<RoutingConfiguration> = emptyList(),
  flush_interval_seconds: Long = 0L,
  deprecated_destinations: List<EventDestination> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClientConfigResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY means the field is left off the wire while it holds its identity value, here the
   * empty string; the tag and jsonName must stay fixed for old payloads to still decode.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "configVersion",
    schemaIndex = 0,
  )
  val config_version: String = config_version

  @field:WireField(
    tag = 2,
    adapter = "instacart.rise.config.v1.EventDestination#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "defaultDestination",
    schemaIndex = 1,
  )
  val default_destination: EventDestination? = default_destination

  @field:WireField(
    tag = 3,
    adapter = "instacart.rise.config.v1.RoutingConfiguration#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "routingConfigurations",
    schemaIndex = 2,
  )
  val routing_configurations: List<RoutingConfiguration> =
      immutableCopyOf("routing_configurations", routing_configurations)

  /**
   * A proto uint64 is held in a signed Long, so wire values above Long.MAX_VALUE come back as
   * negative numbers.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "flushIntervalSeconds",
    schemaIndex = 3,
  )
  val flush_interval_seconds: Long = flush_interval_seconds

  @field:WireField(
    tag = 5,
    adapter = "instacart.rise.config.v1.EventDestination#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "deprecatedDestinations",
    schemaIndex = 4,
  )
  val deprecated_destinations: List<EventDestination> =
      immutableCopyOf("deprecated_destinations", deprecated_destinations)

  /**
   * Always throws; callers change a message through copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    config_version: String = this.config_version,
    default_destination: EventDestination? = this.default_destination,
    routing_configurations: List<RoutingConfiguration> = this.routing_configurations,
    flush_interval_seconds: Long = this.flush_interval_seconds,
    deprecated_destinations: List<EventDestination> = this.deprecated_destinations,
    unknownFields: ByteString = this.unknownFields,
  ): ClientConfigResponse = ClientConfigResponse(config_version, default_destination,
      routing_configurations, flush_interval_seconds, deprecated_destinations, unknownFields)

  /**
   * unknownFields is compared first, so two messages with identical known fields but different
   * retained unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientConfigResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (config_version != other.config_version) return false
    if (default_destination != other.default_destination) return false
    if (routing_configurations != other.routing_configurations) return false
    if (flush_interval_seconds != other.flush_interval_seconds) return false
    if (deprecated_destinations != other.deprecated_destinations) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode with 0 meaning "not yet computed", so a message whose
   * real hash is 0 recomputes it on every call; each field folds in as result * 37 + field hash.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + config_version.hashCode()
      result = result * 37 + (default_destination?.hashCode() ?: 0)
      result = result * 37 + routing_configurations.hashCode()
      result = result * 37 + flush_interval_seconds.hashCode()
      result = result * 37 + deprecated_destinations.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Scalars are always printed, while the nullable destination and the lists appear only when
   * present; config_version goes through sanitize before it is embedded.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """config_version=${sanitize(config_version)}"""
    if (default_destination != null) result += """default_destination=$default_destination"""
    if (routing_configurations.isNotEmpty()) result +=
        """routing_configurations=$routing_configurations"""
    result += """flush_interval_seconds=$flush_interval_seconds"""
    if (deprecated_destinations.isNotEmpty()) result +=
        """deprecated_destinations=$deprecated_destinations"""
    return result.joinToString(prefix = "ClientConfigResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClientConfigResponse> = object :
        ProtoAdapter<ClientConfigResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientConfigResponse::class, 
      "type.googleapis.com/instacart.rise.config.v1.ClientConfigResponse", 
      Syntax.PROTO_3, 
      null, 
      "config.proto"
    ) {
      // This must apply exactly the same skip conditions as encode, or the length written before
      // the message will not match its bytes; e.g. empty version, zero interval and no other
      // fields gives just unknownFields.size.
      public override fun encodedSize(`value`: ClientConfigResponse): Int {
        var size = value.unknownFields.size
        if (value.config_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.config_version)
        if (value.default_destination != null) size +=
            EventDestination.ADAPTER.encodedSizeWithTag(2, value.default_destination)
        size += RoutingConfiguration.ADAPTER.asRepeated().encodedSizeWithTag(3,
            value.routing_configurations)
        if (value.flush_interval_seconds != 0L) size +=
            ProtoAdapter.UINT64.encodedSizeWithTag(4, value.flush_interval_seconds)
        size += EventDestination.ADAPTER.asRepeated().encodedSizeWithTag(5,
            value.deprecated_destinations)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ClientConfigResponse): Unit {
        if (value.config_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.config_version)
        if (value.default_destination != null) EventDestination.ADAPTER.encodeWithTag(writer, 2,
            value.default_destination)
        RoutingConfiguration.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.routing_configurations)
        if (value.flush_interval_seconds != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 4,
            value.flush_interval_seconds)
        EventDestination.ADAPTER.asRepeated().encodeWithTag(writer, 5,
            value.deprecated_destinations)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backward, so fields are written in
      // reverse tag order, unknown bytes first and tag 1 last, to give the same byte layout as the
      // forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ClientConfigResponse): Unit {
        writer.writeBytes(value.unknownFields)
        EventDestination.ADAPTER.asRepeated().encodeWithTag(writer, 5,
            value.deprecated_destinations)
        if (value.flush_interval_seconds != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 4,
            value.flush_interval_seconds)
        RoutingConfiguration.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.routing_configurations)
        if (value.default_destination != null) EventDestination.ADAPTER.encodeWithTag(writer, 2,
            value.default_destination)
        if (value.config_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.config_version)
      }

      public override fun decode(reader: ProtoReader): ClientConfigResponse {
        var config_version: String = ""
        var default_destination: EventDestination? = null
        val routing_configurations = mutableListOf<RoutingConfiguration>()
        var flush_interval_seconds: Long = 0L
        val deprecated_destinations = mutableListOf<EventDestination>()
        // forEachTag calls the block once per field read and returns the bytes that
        // readUnknownField gathered; a scalar or tag 2 seen twice keeps its last value, while tags
        // 3 and 5 append each occurrence.
        val unknownFields = reader.forEachTag{ tag ->
          when (tag) {
            1 -> config_version = ProtoAdapter.STRING.decode(reader)
            2 -> default_destination = EventDestination.ADAPTER.decode(reader)
            3 -> routing_configurations.add(RoutingConfiguration.ADAPTER.decode(reader))
            4 -> flush_interval_seconds = ProtoAdapter.UINT64.decode(reader)
            5 -> deprecated_destinations.add(EventDestination.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ClientConfigResponse(
          config_version = config_version,
          default_destination = default_destination,
          routing_configurations = routing_configurations,
          flush_interval_seconds = flush_interval_seconds,
          deprecated_destinations = deprecated_destinations,
          unknownFields = unknownFields
        )
      }

      // Nested destinations and routing rules are redacted through their own adapters and unknown
      // bytes are dropped; config_version and flush_interval_seconds are kept as they are.
      public override fun redact(`value`: ClientConfigResponse): ClientConfigResponse = 
          value.copy(
        default_destination = value.default_destination?.let(EventDestination.ADAPTER::redact),
        routing_configurations = value.routing_configurations.redactElements(RoutingConfiguration.ADAPTER),
        deprecated_destinations = value.deprecated_destinations.redactElements(EventDestination.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
