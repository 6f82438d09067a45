/*
 * Holds a protobuf (proto3) response with two optional TrackingConfig messages, default_config and
 * on_batch_config, plus any unrecognized field bytes. The companion ADAPTER moves data in both
 * directions. Decoding reads tags 1 and 2 and keeps every other tag as unknown bytes. Encoding
 * emits the same tags, so the wire output matches what decode expects. Instances are immutable:
 * copy and redact return new objects, and equals and hashCode cover both configs and the unknown
 * bytes.
 */
package instacart.fulfillment.public_apis.locations.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A null config means the field is absent. With OMIT_IDENTITY, a null writes no bytes, so a
 * response with both configs null encodes to just its unknown bytes.
 */
class ReportLocationsResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.locations.v1.TrackingConfig#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    jsonName = "defaultConfig"
  )
  val default_config: TrackingConfig? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.locations.v1.TrackingConfig#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    jsonName = "onBatchConfig"
  )
  val on_batch_config: TrackingConfig? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReportLocationsResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, so there is no builder to use from Kotlin; use copy to derive changed instances
   * instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportLocationsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (default_config != other.default_config) return false
    if (on_batch_config != other.on_batch_config) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means it has not been computed yet. A message
    // whose real hash is 0 is recomputed on every call. With both configs null, the result is
    // unknownFields.hashCode() * 37 * 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (default_config?.hashCode() ?: 0)
      result = result * 37 + (on_batch_config?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null configs are left out of the output, and unknown bytes are never printed, so an empty
    // message prints as ReportLocationsResponse{}.
    if (default_config != null) result += """default_config=$default_config"""
    if (on_batch_config != null) result += """on_batch_config=$on_batch_config"""
    return result.joinToString(prefix = "ReportLocationsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    default_config: TrackingConfig? = this.default_config,
    on_batch_config: TrackingConfig? = this.on_batch_config,
    unknownFields: ByteString = this.unknownFields
  ): ReportLocationsResponse = ReportLocationsResponse(default_config, on_batch_config, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReportLocationsResponse> = object :
        ProtoAdapter<ReportLocationsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReportLocationsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.locations.v1.ReportLocationsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/locations/v1/locations.proto"
    ) {
      override fun encodedSize(value: ReportLocationsResponse): Int {
        // Starts from the unknown bytes' length, because encode copies them verbatim. A null
        // config adds 0, matching the nothing that encode writes for it.
        var size = value.unknownFields.size
        size += TrackingConfig.ADAPTER.encodedSizeWithTag(1, value.default_config)
        size += TrackingConfig.ADAPTER.encodedSizeWithTag(2, value.on_batch_config)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ReportLocationsResponse) {
        TrackingConfig.ADAPTER.encodeWithTag(writer, 1, value.default_config)
        TrackingConfig.ADAPTER.encodeWithTag(writer, 2, value.on_batch_config)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run backwards. This yields the
      // same byte order as the forward encode: tag 1, tag 2, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: ReportLocationsResponse) {
        writer.writeBytes(value.unknownFields)
        TrackingConfig.ADAPTER.encodeWithTag(writer, 2, value.on_batch_config)
        TrackingConfig.ADAPTER.encodeWithTag(writer, 1, value.default_config)
      }

      override fun decode(reader: ProtoReader): ReportLocationsResponse {
        var default_config: TrackingConfig? = null
        var on_batch_config: TrackingConfig? = null
        // If a tag occurs more than once, the later value replaces the earlier one, because each
        // hit reassigns the local variable. Unrecognized tags are collected into the returned
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> default_config = TrackingConfig.ADAPTER.decode(reader)
            2 -> on_batch_config = TrackingConfig.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReportLocationsResponse(
          default_config = default_config,
          on_batch_config = on_batch_config,
          unknownFields = unknownFields
        )
      }

      // Redacts each present config through its own adapter, keeps nulls as null, and discards
      // unknown bytes, since their content cannot be inspected.
      override fun redact(value: ReportLocationsResponse): ReportLocationsResponse = value.copy(
        default_config = value.default_config?.let(TrackingConfig.ADAPTER::redact),
        on_batch_config = value.on_batch_config?.let(TrackingConfig.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
