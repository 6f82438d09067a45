/*
 * Holds a protobuf message with a repeated list of StoreMarker messages under tag 1, a packed list
 * of 64-bit ids under tag 2, and the raw bytes of any fields this class does not know. The
 * companion ADAPTER turns instances into wire bytes and back. encodedSize and the two encode
 * methods write the lists and then the unknown bytes, and decode gathers tags into lists before
 * building one instance. Because the fields are read-only, changes go through copy and redact,
 * which build new instances, while equals and hashCode compare and cache all three parts.
 */
package instacart.fulfillment.public_apis.lfw.stores.v1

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
import okio.ByteString

class GetStoreLocationsResponse(
  store_markers: List<StoreMarker> = emptyList(),
  nearby_zone_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetStoreLocationsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.lfw.stores.v1.StoreMarker#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "storeMarkers",
    schemaIndex = 0
  )
  /**
   * The caller's list passes through immutableCopyOf under the field name, so the message's view
   * is read-only.
   */
  val store_markers: List<StoreMarker> = immutableCopyOf("store_markers", store_markers)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "nearbyZoneIds",
    schemaIndex = 1
  )
  /**
   * PACKED means the ids go out as one length-delimited run of varints under tag 2, rather than
   * one tag per id.
   */
  val nearby_zone_ids: List<Long> = immutableCopyOf("nearby_zone_ids", nearby_zone_ids)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * newBuilder always throws, and DeprecationLevel.HIDDEN hides it from Kotlin callers, so derive
   * changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in the comparison, so two messages with equal lists but different
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStoreLocationsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (store_markers != other.store_markers) return false
    if (nearby_zone_ids != other.nearby_zone_ids) return false
    return true
  }

  /**
   * super.hashCode doubles as a cache in which 0 means "not computed yet", so a message whose real
   * hash is 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + store_markers.hashCode()
      result = result * 37 + nearby_zone_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Empty lists are left out and unknown fields are never printed, so an empty message prints as
   * GetStoreLocationsResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (store_markers.isNotEmpty()) result += """store_markers=$store_markers"""
    if (nearby_zone_ids.isNotEmpty()) result += """nearby_zone_ids=$nearby_zone_ids"""
    return result.joinToString(prefix = "GetStoreLocationsResponse{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    store_markers: List<StoreMarker> = this.store_markers,
    nearby_zone_ids: List<Long> = this.nearby_zone_ids,
    unknownFields: ByteString = this.unknownFields
  ): GetStoreLocationsResponse = GetStoreLocationsResponse(store_markers, nearby_zone_ids,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetStoreLocationsResponse> = object :
        ProtoAdapter<GetStoreLocationsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStoreLocationsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.stores.v1.GetStoreLocationsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/stores/v1/stores.proto"
    ) {
      // The size starts from the unknown bytes because both encode methods write them back
      // unchanged.
      override fun encodedSize(value: GetStoreLocationsResponse): Int {
        var size = value.unknownFields.size
        size += StoreMarker.ADAPTER.asRepeated().encodedSizeWithTag(1, value.store_markers)
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.nearby_zone_ids)
        return size
      }

      // The forward writer emits tag 1 and then tag 2, with the unknown bytes last.
      override fun encode(writer: ProtoWriter, value: GetStoreLocationsResponse) {
        StoreMarker.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.store_markers)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.nearby_zone_ids)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end, so the steps run backwards (unknown
      // bytes, then tag 2, then tag 1) to yield the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetStoreLocationsResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.nearby_zone_ids)
        StoreMarker.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.store_markers)
      }

      override fun decode(reader: ProtoReader): GetStoreLocationsResponse {
        val store_markers = mutableListOf<StoreMarker>()
        // The list stays null until the first tag 2 arrives, so a message without ids ends as
        // emptyList() at construction and allocates no list.
        var nearby_zone_ids: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> store_markers.add(StoreMarker.ADAPTER.decode(reader))
            // The lambda adds one id per call, so ids read across several tag 2 occurrences pile
            // up in one list.
            2 -> {
              // The cap at Int.MAX_VALUE keeps toInt from wrapping. A 10-byte run gives a capacity
              // of 10, even if it holds only five two-byte varints.
              if (nearby_zone_ids == null) {
                // Presize from the remaining field length; each value takes at least one byte.
                val initialCapacity = reader.nextFieldMinLengthInBytes()
                    .coerceAtMost(Int.MAX_VALUE.toLong())
                    .toInt()
                nearby_zone_ids = ArrayList(initialCapacity)
              }
              // The list is non-null here because the branch above assigned it on the first tag 2.
              nearby_zone_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetStoreLocationsResponse(
          store_markers = store_markers,
          nearby_zone_ids = nearby_zone_ids ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Each store marker is redacted through StoreMarker's adapter and the unknown bytes are
      // dropped, but the ids are kept as they are.
      override fun redact(value: GetStoreLocationsResponse): GetStoreLocationsResponse =
          value.copy(
        store_markers = value.store_markers.redactElements(StoreMarker.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
