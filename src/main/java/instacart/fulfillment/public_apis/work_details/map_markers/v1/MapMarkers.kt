/*
 * Holds an ordered list of MapMarker messages as an immutable proto3 message and converts it to
 * and from protobuf bytes through the companion ADAPTER. Decoding puts every tag-1 record into the
 * list and keeps all other tags as raw unknown bytes. Both encode paths write those bytes back, so
 * unrecognised data survives a decode-then-encode round trip. equals and hashCode compare the list
 * together with those bytes, while redact drops the bytes and redacts each marker.
 */
package instacart.fulfillment.public_apis.work_details.map_markers.v1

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

public class MapMarkers(
  markers: List<MapMarker> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MapMarkers, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.work_details.map_markers.v1.MapMarker#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The list is copied into an immutable one, so later changes to the list the caller passed in do
   * not show up in this message.
   */
  public val markers: List<MapMarker> = immutableCopyOf("markers", markers)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MapMarkers) return false
    if (unknownFields != other.unknownFields) return false
    if (markers != other.markers) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash that
    // really is 0 is recomputed on every call. Each field multiplies the running value by 37
    // before adding its own hash.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + markers.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as MapMarkers{}.
    if (markers.isNotEmpty()) result += "markers=$markers"
    return result.joinToString(prefix = "MapMarkers{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )
  /**
   * This always throws AssertionError; use copy to get a changed message.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(markers: List<MapMarker> = this.markers, unknownFields: ByteString = this.unknownFields): MapMarkers =
      MapMarkers(markers, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MapMarkers> = object : ProtoAdapter<MapMarkers>(
      FieldEncoding.LENGTH_DELIMITED, 
      MapMarkers::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.map_markers.v1.MapMarkers", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/map_markers/v1/map_markers.proto"
    ) {
      public override fun encodedSize(`value`: MapMarkers): Int {
        var size = value.unknownFields.size
        // Each marker is written as its own tag-1 length-delimited record, so the size is the sum
        // over all markers, including each tag and length prefix. An empty list adds 0.
        size += MapMarker.ADAPTER.asRepeated().encodedSizeWithTag(1, value.markers)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: MapMarkers): Unit {
        MapMarker.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.markers)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so these steps run in the reverse order
      // of the forward encode to produce the same bytes, with markers first and unknown bytes
      // last.
      public override fun encode(writer: ReverseProtoWriter, `value`: MapMarkers): Unit {
        writer.writeBytes(value.unknownFields)
        MapMarker.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.markers)
      }

      public override fun decode(reader: ProtoReader): MapMarkers {
        val markers = mutableListOf<MapMarker>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one marker, so the wire order is kept and repeated records
            // accumulate.
            1 -> markers.add(MapMarker.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return MapMarkers(
          markers = markers,
          unknownFields = unknownFields
        )
      }

      // This returns a new message in which each marker has gone through MapMarker.ADAPTER.redact
      // and the unknown bytes are emptied, so none of them reach the redacted copy.
      public override fun redact(`value`: MapMarkers): MapMarkers = value.copy(
        markers = value.markers.redactElements(MapMarker.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
