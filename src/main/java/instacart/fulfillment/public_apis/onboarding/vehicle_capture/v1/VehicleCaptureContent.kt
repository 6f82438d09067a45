/*
 * Holds one optional widget, the vehicle selection tiles, and converts it to and from protobuf
 * bytes through the shared ADAPTER. Decoding reads tag 1 into the tiles and keeps every other tag
 * as unknownFields, which encoding writes back after the known field, so unrecognized data
 * survives a round trip. equals, hashCode and toString all take the tiles into account, and equals
 * and hashCode also cover unknownFields. redact strips unknownFields and hands the tiles to their
 * own adapter's redact.
 */
package instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1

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
 * The tiles belong to the oneof named widget, so presence is tracked by null rather than by a
 * default value: a set but empty VehicleSelectionTiles is still encoded as tag 1 with a zero
 * length.
 */
class VehicleCaptureContent(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.VehicleSelectionTiles#ADAPTER",
    jsonName = "vehicleSelectionTiles",
    oneofName = "widget",
    schemaIndex = 0
  )
  val vehicle_selection_tiles: VehicleSelectionTiles? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VehicleCaptureContent, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are not available in this build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VehicleCaptureContent) return false
    if (unknownFields != other.unknownFields) return false
    if (vehicle_selection_tiles != other.vehicle_selection_tiles) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field and treats 0 as not yet computed, so a message
   * whose hash works out to 0 recomputes it on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (vehicle_selection_tiles?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (vehicle_selection_tiles != null) result +=
        """vehicle_selection_tiles=$vehicle_selection_tiles"""
    return result.joinToString(prefix = "VehicleCaptureContent{", separator = ", ", postfix = "}")
  }

  fun copy(
    vehicle_selection_tiles: VehicleSelectionTiles? = this.vehicle_selection_tiles,
    unknownFields: ByteString = this.unknownFields
  ): VehicleCaptureContent =
      VehicleCaptureContent(vehicle_selection_tiles, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VehicleCaptureContent> = object :
        ProtoAdapter<VehicleCaptureContent>(
      FieldEncoding.LENGTH_DELIMITED, 
      VehicleCaptureContent::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.VehicleCaptureContent", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/vehicle_capture/v1/vehicle_capture.proto"
    ) {
      override fun encodedSize(value: VehicleCaptureContent): Int {
        var size = value.unknownFields.size
        // No null check is needed here because Wire's encodedSizeWithTag counts 0 bytes for a null
        // value, which leaves size equal to the unknown field bytes.
        size += VehicleSelectionTiles.ADAPTER.encodedSizeWithTag(1, value.vehicle_selection_tiles)
        return size
      }

      override fun encode(writer: ProtoWriter, value: VehicleCaptureContent) {
        VehicleSelectionTiles.ADAPTER.encodeWithTag(writer, 1, value.vehicle_selection_tiles)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end, so unknownFields are written first and
      // the tiles second to give the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: VehicleCaptureContent) {
        writer.writeBytes(value.unknownFields)
        VehicleSelectionTiles.ADAPTER.encodeWithTag(writer, 1, value.vehicle_selection_tiles)
      }

      override fun decode(reader: ProtoReader): VehicleCaptureContent {
        var vehicle_selection_tiles: VehicleSelectionTiles? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier tiles instead of merging into them.
            1 -> vehicle_selection_tiles = VehicleSelectionTiles.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VehicleCaptureContent(
          vehicle_selection_tiles = vehicle_selection_tiles,
          unknownFields = unknownFields
        )
      }

      // Nested tiles are redacted by their own adapter, and null tiles stay null.
      override fun redact(value: VehicleCaptureContent): VehicleCaptureContent = value.copy(
        vehicle_selection_tiles = value.vehicle_selection_tiles?.let(VehicleSelectionTiles.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
