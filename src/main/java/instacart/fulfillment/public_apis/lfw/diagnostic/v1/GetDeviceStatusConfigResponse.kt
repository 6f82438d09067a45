/*
 * Holds an optional nested device status configuration as a proto3 message and converts it to and
 * from protobuf bytes through the companion ADAPTER. Decoding reads field 1 and keeps the bytes of
 * every other tag in unknownFields, and encoding writes field 1 only when set and then copies
 * those bytes out again, so fields this class does not know about survive a decode and re-encode.
 * equals, hashCode and toString all work from the same two values, and redact gives a copy with
 * the nested message redacted and the unknown bytes dropped.
 */
package instacart.fulfillment.public_apis.lfw.diagnostic.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

class GetDeviceStatusConfigResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.lfw.diagnostic.v1.DeviceStatusConfiguration#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceStatusConfig",
    schemaIndex = 0,
  )
  val device_status_config: DeviceStatusConfiguration? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetDeviceStatusConfigResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build;" +
      " see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(device_status_config: DeviceStatusConfiguration? = this.device_status_config,
      unknownFields: ByteString = this.unknownFields): GetDeviceStatusConfigResponse =
      GetDeviceStatusConfigResponse(device_status_config, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetDeviceStatusConfigResponse) return false
    // The unknown bytes take part in equality, so a message decoded from input with extra
    // unrecognised tags is not equal to one built with the same config alone.
    if (unknownFields != other.unknownFields) return false
    if (device_status_config != other.device_status_config) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash works out to exactly 0 is computed again on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // An absent config adds 0, so a message with no config and no unknown bytes hashes to
      // ByteString.EMPTY.hashCode() * 37.
      result = result * 37 + (device_status_config?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An absent config is left out, so an empty message prints as GetDeviceStatusConfigResponse{}.
    if (device_status_config != null) result += """device_status_config=$device_status_config"""
    return result.joinToString(prefix = "GetDeviceStatusConfigResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetDeviceStatusConfigResponse> = object :
        ProtoAdapter<GetDeviceStatusConfigResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetDeviceStatusConfigResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.diagnostic.v1.GetDeviceStatusConfigResponse",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/diagnostic/v1/diagnostic_tool.proto"
    ) {
      public override fun encodedSize(`value`: GetDeviceStatusConfigResponse): Int {
        // Starts from the raw unknown bytes because both encode methods write them unchanged, then
        // adds tag, length and body of the config only when it is set, matching what encode
        // writes.
        var size = value.unknownFields.size
        if (value.device_status_config != null) size +=
            DeviceStatusConfiguration.ADAPTER.encodedSizeWithTag(1, value.device_status_config)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetDeviceStatusConfigResponse):
          Unit {
        if (value.device_status_config != null)
            DeviceStatusConfiguration.ADAPTER.encodeWithTag(writer, 1, value.device_status_config)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`:
          GetDeviceStatusConfigResponse): Unit {
        // The reverse writer builds output from the end, so the unknown bytes go in first to land
        // after field 1, giving the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.device_status_config != null)
            DeviceStatusConfiguration.ADAPTER.encodeWithTag(writer, 1, value.device_status_config)
      }

      public override fun decode(reader: ProtoReader): GetDeviceStatusConfigResponse {
        var device_status_config: DeviceStatusConfiguration? = null
        // forEachTag returns the bytes gathered by readUnknownField; if tag 1 appears twice, the
        // later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> device_status_config = DeviceStatusConfiguration.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetDeviceStatusConfigResponse(
          device_status_config = device_status_config,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: GetDeviceStatusConfigResponse):
          GetDeviceStatusConfigResponse = value.copy(
        device_status_config = value.device_status_config?.let(DeviceStatusConfiguration.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
