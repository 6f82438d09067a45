/*
 * Holds a proto3 response made of a repeated list of MapOverlay messages, plus any fields the
 * decoder did not recognize, as an immutable Wire message. The companion ADAPTER does all the
 * binary work. encodedSize and both encode methods write one field-1 record for each overlay and
 * then the kept unknown bytes, while decode collects every tag-1 record into the list and stores
 * other tags as unknown fields. equals and hashCode cover both the list and unknownFields, and
 * hashCode caches its result in the inherited hashCode field.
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

class GetMapOverlaysResponse(
  map_overlays: List<MapOverlay> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetMapOverlaysResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.incentives.v1.MapOverlay#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
    jsonName = "mapOverlays",
  )
  val map_overlays: List<MapOverlay> = immutableCopyOf("map_overlays", map_overlays)

  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(map_overlays: List<MapOverlay> = this.map_overlays, unknownFields: ByteString =
      this.unknownFields): GetMapOverlaysResponse = GetMapOverlaysResponse(map_overlays,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetMapOverlaysResponse) return false
    if (unknownFields != other.unknownFields) return false
    if(map_overlays != other.map_overlays) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means the hash has not been computed yet. If the combined hash really is 0, it is
    // recomputed on every call and gives the same value each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // With an unknownFields hash u and a list hash m, the result is u * 37 + m, computed in Int
      // arithmetic that wraps on overflow.
      result = result * 37 + map_overlays.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list adds no entry, so an empty response prints as GetMapOverlaysResponse{}.
    if (map_overlays.isNotEmpty()) result += """map_overlays=$map_overlays"""
    return result.joinToString(prefix = "GetMapOverlaysResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetMapOverlaysResponse> = object : ProtoAdapter<GetMapOverlaysResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetMapOverlaysResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.incentives.v1.GetMapOverlaysResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/incentives/v1/map_overlays.proto"
    ) {
      override fun encodedSize(value: GetMapOverlaysResponse): Int {
        var size = value.unknownFields.size
        // The repeated message field is not packed, so each overlay adds its own tag, length and
        // body. An empty list adds 0 bytes.
        size += MapOverlay.ADAPTER.asRepeated().encodedSizeWithTag(1, value.map_overlays)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetMapOverlaysResponse) {
        MapOverlay.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.map_overlays)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from back to front. Writing unknownFields first puts
      // them last, which gives the same byte order as the forward encode above.
      override fun encode(writer: ReverseProtoWriter, value: GetMapOverlaysResponse) {
        writer.writeBytes(value.unknownFields)
        MapOverlay.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.map_overlays)
      }

      override fun decode(reader: ProtoReader): GetMapOverlaysResponse {
        val map_overlays = mutableListOf<MapOverlay>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record holds one overlay, and repeated records are appended in the order
            // they appear on the wire.
            1 -> map_overlays.add(MapOverlay.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetMapOverlaysResponse(
          map_overlays = map_overlays,
          unknownFields = unknownFields
        )
      }

      // Each overlay is redacted through its own adapter, and unknownFields are dropped, so the
      // redacted message keeps only known, redacted content.
      override fun redact(value: GetMapOverlaysResponse): GetMapOverlaysResponse = value.copy(
        map_overlays = value.map_overlays.redactElements(MapOverlay.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
