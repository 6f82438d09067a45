/*
 * Holds a repeated list of VehicleSelectionTile messages under protobuf field 1 and converts it to
 * and from proto3 bytes through the companion ADAPTER. Sizing, encoding and decoding hand each
 * element to VehicleSelectionTile.ADAPTER. Fields with other tags found while decoding are kept as
 * raw unknown bytes and written back after the tiles. Equality, hashing and copy cover both the
 * tiles and those unknown bytes.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Both parameters have defaults, so VehicleSelectionTiles() is the message with no tiles and no
 * unknown bytes.
 */
public class VehicleSelectionTiles(
  tiles: List<VehicleSelectionTile> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VehicleSelectionTiles, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.VehicleSelectionTile#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0,
  )
  /**
   * Field 1 is repeated, so a message with no tiles holds an empty list rather than null.
   */
  public val tiles: List<VehicleSelectionTile> = immutableCopyOf("tiles", tiles)

  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VehicleSelectionTiles) return false
    // Unknown bytes take part in equality, so two messages with the same tiles but different
    // retained unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (tiles != other.tiles) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means "not computed yet", so a message whose
    // hash works out to 0 recomputes it on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tiles.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (tiles.isNotEmpty()) result += """tiles=$tiles"""
    // An empty tile list prints as VehicleSelectionTiles{}, and unknown bytes are never shown, so
    // unequal messages can print the same.
    return result.joinToString(prefix = "VehicleSelectionTiles{", separator = ", ", postfix = "}")
  }

  public fun copy(tiles: List<VehicleSelectionTile> = this.tiles, unknownFields: ByteString =
      this.unknownFields): VehicleSelectionTiles = VehicleSelectionTiles(tiles, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VehicleSelectionTiles> = object :
        ProtoAdapter<VehicleSelectionTiles>(
      FieldEncoding.LENGTH_DELIMITED, 
      VehicleSelectionTiles::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.VehicleSelectionTiles", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/vehicle_capture/v1/vehicle_capture.proto"
    ) {
      public override fun encodedSize(value: VehicleSelectionTiles): Int {
        var size = value.unknownFields.size
        // Each tile adds its own tag-1 key, a length prefix and its body, so three tiles add three
        // keyed entries and an empty list adds nothing.
        size += VehicleSelectionTile.ADAPTER.asRepeated().encodedSizeWithTag(1, value.tiles)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: VehicleSelectionTiles) {
        VehicleSelectionTile.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tiles)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: VehicleSelectionTiles) {
        // The reverse writer fills its buffer from the end, so writing the unknown bytes first
        // places them after the tiles, the same layout the forward encode produces.
        writer.writeBytes(value.unknownFields)
        VehicleSelectionTile.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tiles)
      }

      public override fun decode(reader: ProtoReader): VehicleSelectionTiles {
        val tiles = mutableListOf<VehicleSelectionTile>()
        // Each tag-1 entry appends one tile, so tiles keep their wire order, and every other tag
        // goes to readUnknownField and into the returned ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> tiles.add(VehicleSelectionTile.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return VehicleSelectionTiles(
          tiles = tiles,
          unknownFields = unknownFields
        )
      }

      // Each tile is redacted by its own adapter, and the unknown bytes are dropped.
      public override fun redact(value: VehicleSelectionTiles): VehicleSelectionTiles =
          value.copy(
        tiles = value.tiles.redactElements(VehicleSelectionTile.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
