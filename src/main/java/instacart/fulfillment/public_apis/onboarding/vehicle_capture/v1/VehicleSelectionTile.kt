/*
 * Describes one selectable vehicle tile: an identifier, an optional shared Tile for display, and
 * whether the tile starts out selected, along with protobuf conversion through ADAPTER. Encoding
 * writes only non-default fields, tags 1 to 3 in order, followed by any unknown field bytes kept
 * from decoding. Decoding starts each field at its default and overwrites it as tags arrive, so
 * missing fields come back as empty, null or false. redact clears the unknown bytes and passes the
 * Tile to its own adapter, keeping identifier and initially_selected.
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
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.onboarding.shared.v1.Tile
import okio.ByteString

/**
 * tile carries OMIT_IDENTITY like the scalar fields, but as a message its presence is decided by
 * null: a non-null Tile is written even when all its fields are default.
 */
class VehicleSelectionTile(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val identifier: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Tile#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val tile: Tile? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "initiallySelected",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val initially_selected: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VehicleSelectionTile, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; new values come from the constructor or copy.
   */
  @Deprecated("Builders are not available in this build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VehicleSelectionTile) return false
    if (unknownFields != other.unknownFields) return false
    if (identifier != other.identifier) return false
    if (tile != other.tile) return false
    if (initially_selected != other.initially_selected) return false
    return true
  }

  /**
   * Folds the fields into the hash in declaration order, using 0 for a null tile. The result is
   * stored in the inherited hashCode field and recomputed only while it is 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + identifier.hashCode()
      result = result * 37 + (tile?.hashCode() ?: 0)
      result = result * 37 + initially_selected.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * identifier and initially_selected are always printed and tile only when present, with
   * identifier passed through sanitize first.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """identifier=${sanitize(identifier)}"""
    if (tile != null) result += """tile=$tile"""
    result += """initially_selected=$initially_selected"""
    return result.joinToString(prefix = "VehicleSelectionTile{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance in which any argument left out reuses the current value, including
   * unknownFields.
   */
  fun copy(
    identifier: String = this.identifier,
    tile: Tile? = this.tile,
    initially_selected: Boolean = this.initially_selected,
    unknownFields: ByteString = this.unknownFields
  ): VehicleSelectionTile = VehicleSelectionTile(identifier, tile, initially_selected,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VehicleSelectionTile> = object :
        ProtoAdapter<VehicleSelectionTile>(
      FieldEncoding.LENGTH_DELIMITED, 
      VehicleSelectionTile::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.VehicleSelectionTile", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/vehicle_capture/v1/vehicle_capture.proto"
    ) {
      override fun encodedSize(value: VehicleSelectionTile): Int {
        var size = value.unknownFields.size
        if (value.identifier != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.identifier)
        if (value.tile != null) size += Tile.ADAPTER.encodedSizeWithTag(2, value.tile)
        // A true flag costs one tag byte and one value byte and false adds nothing, so a tile
        // holding only defaults has a size equal to its unknown field bytes.
        if (value.initially_selected != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.initially_selected)
        return size
      }

      override fun encode(writer: ProtoWriter, value: VehicleSelectionTile) {
        if (value.identifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.identifier)
        if (value.tile != null) Tile.ADAPTER.encodeWithTag(writer, 2, value.tile)
        if (value.initially_selected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.initially_selected)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in reverse, 3 then 2 then 1, after the unknown bytes, because ReverseProtoWriter
      // builds from the end; this keeps the output identical to the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: VehicleSelectionTile) {
        writer.writeBytes(value.unknownFields)
        if (value.initially_selected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.initially_selected)
        if (value.tile != null) Tile.ADAPTER.encodeWithTag(writer, 2, value.tile)
        if (value.identifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.identifier)
      }

      override fun decode(reader: ProtoReader): VehicleSelectionTile {
        var identifier: String = ""
        var tile: Tile? = null
        var initially_selected: Boolean = false
        // A repeated tag overwrites the earlier value, and a repeated tag 2 replaces the Tile
        // instead of merging into it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> identifier = ProtoAdapter.STRING.decode(reader)
            2 -> tile = Tile.ADAPTER.decode(reader)
            3 -> initially_selected = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VehicleSelectionTile(
          identifier = identifier,
          tile = tile,
          initially_selected = initially_selected,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: VehicleSelectionTile): VehicleSelectionTile = value.copy(
        tile = value.tile?.let(Tile.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
