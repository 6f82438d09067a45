/*
 * Holds the reply to a tracking query: two optional TrackingConfig messages, default_config and
 * on_batch_config, plus any unknown fields. The companion ADAPTER writes each config under tag 1
 * or 2 and reads it back the same way. Tags it does not recognise are kept in unknownFields. The
 * equals, hashCode, toString and copy methods cover the same three values, and decoding and
 * redaction hand each nested config to TrackingConfig.ADAPTER.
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
 * Both configs are OMIT_IDENTITY, so null means absent and a null config adds no bytes to the
 * encoding.
 */
public class NeedsTrackingResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.locations.v1.TrackingConfig#ADAPTER",
    jsonName = "defaultConfig",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val default_config: TrackingConfig? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.locations.v1.TrackingConfig#ADAPTER",
    jsonName = "onBatchConfig",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val on_batch_config: TrackingConfig? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NeedsTrackingResponse, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NeedsTrackingResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (default_config != other.default_config) return false
    if (on_batch_config != other.on_batch_config) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed. A null
   * config contributes 0, so with both configs null and unknown-bytes hash h the result is
   * h*37*37, that is h*1369.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + default_config.hashCode()
      result = result * 37 + on_batch_config.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null configs are listed, and unknown fields never appear. For example, a response
   * with only a default config prints NeedsTrackingResponse{default_config=...}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (default_config != null) result += """default_config=$default_config"""
    if (on_batch_config != null) result += """on_batch_config=$on_batch_config"""
    return result.joinToString(prefix = "NeedsTrackingResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(on_batch_config = null) clears one config
   * and keeps the rest.
   */
  public fun copy(
    default_config: TrackingConfig? = this.default_config,
    on_batch_config: TrackingConfig? = this.on_batch_config,
    unknownFields: ByteString = this.unknownFields
  ): NeedsTrackingResponse = NeedsTrackingResponse(default_config, on_batch_config, unknownFields)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NeedsTrackingResponse> = object :
        ProtoAdapter<NeedsTrackingResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      NeedsTrackingResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.locations.v1.NeedsTrackingResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/locations/v1/locations.proto"
    ) {
      // Adds the unknown bytes to each config's tagged, length-prefixed size, and a null config
      // counts 0. The total must match what encode writes.
      override fun encodedSize(`value`: NeedsTrackingResponse): Int {
        var size = value.unknownFields.size
        size += TrackingConfig.ADAPTER.encodedSizeWithTag(1, value.default_config)
        size += TrackingConfig.ADAPTER.encodedSizeWithTag(2, value.on_batch_config)
        return size
      }

      // Writes fields in tag order and then the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: NeedsTrackingResponse) {
        TrackingConfig.ADAPTER.encodeWithTag(writer, 1, value.default_config)
        TrackingConfig.ADAPTER.encodeWithTag(writer, 2, value.on_batch_config)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Items therefore go in the opposite
      // order, so the bytes come out the same as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: NeedsTrackingResponse) {
        writer.writeBytes(value.unknownFields)
        TrackingConfig.ADAPTER.encodeWithTag(writer, 2, value.on_batch_config)
        TrackingConfig.ADAPTER.encodeWithTag(writer, 1, value.default_config)
      }

      // Both configs start null, so a tag missing from the input decodes as absent.
      override fun decode(reader: ProtoReader): NeedsTrackingResponse {
        var default_config: TrackingConfig? = null
        var on_batch_config: TrackingConfig? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Plain assignment means that if a tag appears twice, the last value read replaces the
            // earlier one.
            1 -> default_config = TrackingConfig.ADAPTER.decode(reader)
            2 -> on_batch_config = TrackingConfig.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NeedsTrackingResponse(
          default_config = default_config,
          on_batch_config = on_batch_config,
          unknownFields = unknownFields
        )
      }

      // Each present config is redacted by its own adapter, a null config stays null, and the
      // unknown bytes are dropped.
      override fun redact(`value`: NeedsTrackingResponse): NeedsTrackingResponse = value.copy(
        default_config = value.default_config?.let(TrackingConfig.ADAPTER::redact),
        on_batch_config = value.on_batch_config?.let(TrackingConfig.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
