/*
 * Holds a repeated list of MapOverlay messages as a protobuf message and pairs it with an adapter
 * that sizes, encodes, decodes and redacts it. Decoding gathers every tag-1 entry into a list and
 * keeps all other tags as raw bytes in unknownFields. Both encoders write those raw bytes back, so
 * fields this class does not model survive a decode-encode round trip. The hash is computed lazily
 * and cached in the base class.
 */
package instacart.fulfillment.public_apis.incentives.v1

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

class Map(
  map_overlays: List<MapOverlay> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Map, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.incentives.v1.MapOverlay#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "mapOverlays",
    schemaIndex = 0,
  )
  /**
   * The list is stored through immutableCopyOf rather than as passed, so a caller's own list, such
   * as the mutable one built in decode, is not held directly.
   */
  val map_overlays: List<MapOverlay> = immutableCopyOf("map_overlays", map_overlays)

  @Deprecated(message = "Builders are not available in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Map) return false
    // Unknown bytes take part in equality, so two messages with the same overlays but different
    // preserved unknown fields are unequal.
    if (unknownFields != other.unknownFields) return false
    return map_overlays == other.map_overlays
  }

  override fun hashCode(): Int {
    // Zero marks "not yet computed", so a message whose hash really comes out as 0 is recomputed
    // on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + map_overlays.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out entirely, so a message with no overlays prints as "Map{}".
    if (map_overlays.isNotEmpty()) result += """map_overlays=$map_overlays"""
    return result.joinToString(prefix = "Map{", separator = ", ", postfix = "}")
  }

  fun copy(map_overlays: List<MapOverlay> = this.map_overlays, unknownFields: ByteString =
      this.unknownFields): Map = Map(map_overlays, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Map> = object : ProtoAdapter<Map>(
      FieldEncoding.LENGTH_DELIMITED, 
      Map::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.incentives.v1.Map", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/incentives/v1/incentives.proto"
    ) {
      override fun encodedSize(`value`: Map): Int {
        // Unknown bytes are counted in full because both encoders append them as they are.
        var size = value.unknownFields.size
        size += MapOverlay.ADAPTER.asRepeated().encodedSizeWithTag(1, value.map_overlays)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Map) {
        // Writes one tag-1 record per overlay in list order; an empty list writes nothing.
        MapOverlay.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.map_overlays)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so these steps run in the opposite order to give
      // the same byte layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: Map) {
        writer.writeBytes(value.unknownFields)
        MapOverlay.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.map_overlays)
      }

      override fun decode(reader: ProtoReader): Map {
        val map_overlays = mutableListOf<MapOverlay>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> map_overlays.add(MapOverlay.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Map(
          map_overlays = map_overlays,
          unknownFields = unknownFields
        )
      }

      // Each overlay is redacted through its own adapter, and the unknown bytes are dropped
      // because their content cannot be checked.
      override fun redact(`value`: Map): Map = value.copy(
        map_overlays = value.map_overlays.redactElements(MapOverlay.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
