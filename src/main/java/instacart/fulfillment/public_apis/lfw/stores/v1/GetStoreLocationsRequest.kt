/*
 * Describes a store-location query as an immutable proto3 message: LatLng fields named north_east,
 * south_west and shopper_location, a list of Long exclusions, and raw bytes for fields it does not
 * recognize. Its ADAPTER sizes, encodes, decodes and redacts the message. The three LatLng fields
 * go through LatLng's own adapter, and exclusions go through packed INT64 under tag 3. The decoder
 * collects values in locals and builds one instance at the end. Both encoders produce tags 1 to 4
 * in the same final byte order with the unknown bytes last.
 */
package instacart.fulfillment.public_apis.lfw.stores.v1

import com.google.type.LatLng
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

public class GetStoreLocationsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.google.type.LatLng#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "northEast",
    schemaIndex = 0
  )
  public val north_east: LatLng? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.google.type.LatLng#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "southWest",
    schemaIndex = 1
  )
  public val south_west: LatLng? = null,
  exclusions: List<Long> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.google.type.LatLng#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shopperLocation",
    schemaIndex = 3
  )
  public val shopper_location: LatLng? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetStoreLocationsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than the constructor, so the constructor argument always passes
   * through immutableCopyOf before being stored; the default is an empty list.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    schemaIndex = 2
  )
  public val exclusions: List<Long> = immutableCopyOf("exclusions", exclusions)

  /**
   * Omitted arguments keep the current values, and any exclusions list passed here goes through
   * the same constructor path as a new one.
   */
  public fun copy(
    north_east: LatLng? = this.north_east,
    south_west: LatLng? = this.south_west,
    exclusions: List<Long> = this.exclusions,
    shopper_location: LatLng? = this.shopper_location,
    unknownFields: ByteString = this.unknownFields
  ): GetStoreLocationsRequest = GetStoreLocationsRequest(north_east, south_west, exclusions,
      shopper_location, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStoreLocationsRequest) return false
    // Unknown bytes take part, so otherwise identical requests with different unrecognized fields
    // compare unequal; exclusions compare element by element in order.
    if (unknownFields != other.unknownFields) return false
    if (north_east != other.north_east) return false
    if (south_west != other.south_west) return false
    if (exclusions != other.exclusions) return false
    if (shopper_location != other.shopper_location) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Cached in the base class once non-zero; each field is folded in with multiplier 37 in
    // declaration order, with null LatLngs counted as 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (north_east?.hashCode() ?: 0)
      result = result * 37 + (south_west?.hashCode() ?: 0)
      result = result * 37 + exclusions.hashCode()
      result = result * 37 + (shopper_location?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (north_east != null) result += """north_east=$north_east"""
    if (south_west != null) result += """south_west=$south_west"""
    // An empty exclusions list is omitted, just like a null LatLng.
    if (exclusions.isNotEmpty()) result += """exclusions=$exclusions"""
    if (shopper_location != null) result += """shopper_location=$shopper_location"""
    return result.joinToString(prefix = "GetStoreLocationsRequest{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin callers and always throws, so instances come from the constructor or
   * copy().
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetStoreLocationsRequest> = object :
        ProtoAdapter<GetStoreLocationsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStoreLocationsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.stores.v1.GetStoreLocationsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/stores/v1/stores.proto"
    ) {
      public override fun encodedSize(`value`: GetStoreLocationsRequest): Int {
        var size = value.unknownFields.size
        if (value.north_east != null) size += LatLng.ADAPTER.encodedSizeWithTag(1, value.north_east)
        if (value.south_west != null) size += LatLng.ADAPTER.encodedSizeWithTag(2, value.south_west)
        // The packed size counts one tag and one length prefix, then one varint per value; for
        // example, [5, 300] gives 1 + 2 payload bytes plus 1 tag byte and 1 length byte, 5 in all,
        // and a negative value takes 10 varint bytes.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(3, value.exclusions)
        if (value.shopper_location != null) size += LatLng.ADAPTER.encodedSizeWithTag(4, value.shopper_location)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetStoreLocationsRequest): Unit {
        if (value.north_east != null) LatLng.ADAPTER.encodeWithTag(writer, 1, value.north_east)
        if (value.south_west != null) LatLng.ADAPTER.encodeWithTag(writer, 2, value.south_west)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.exclusions)
        if (value.shopper_location != null) LatLng.ADAPTER.encodeWithTag(writer, 4, value.shopper_location)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetStoreLocationsRequest):
          Unit {
        // The reverse writer fills from the end, so unknown bytes come first and tags follow from
        // 4 down to 1, giving the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.shopper_location != null) LatLng.ADAPTER.encodeWithTag(writer, 4, value.shopper_location)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.exclusions)
        if (value.south_west != null) LatLng.ADAPTER.encodeWithTag(writer, 2, value.south_west)
        if (value.north_east != null) LatLng.ADAPTER.encodeWithTag(writer, 1, value.north_east)
      }

      public override fun decode(reader: ProtoReader): GetStoreLocationsRequest {
        var north_east: LatLng? = null
        var south_west: LatLng? = null
        var shopper_location: LatLng? = null
        var exclusions: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> north_east = LatLng.ADAPTER.decode(reader)
            2 -> south_west = LatLng.ADAPTER.decode(reader)
            // Every value read under tag 3 is appended, so elements from one packed run and from
            // separate occurrences end up in one list in arrival order.
            3 -> {
              if (exclusions == null) {
                // Pre-size the list from the remaining packed field length
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                // Created only at the first tag-3 value; if none arrives, the list stays null and
                // the constructor receives emptyList().
                exclusions = ArrayList(initialCapacity)
              }
              // Non-null here because the branch above set it on first use.
              exclusions!!.add(ProtoAdapter.INT64.decode(reader))
            }
            // As with tags 1 and 2, a repeated tag 4 overwrites the earlier point.
            4 -> shopper_location = LatLng.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetStoreLocationsRequest(
          north_east = north_east,
          south_west = south_west,
          exclusions = exclusions ?: emptyList(),
          shopper_location = shopper_location,
          unknownFields = unknownFields
        )
      }

      // Redacts each present LatLng through its adapter, leaves exclusions unchanged and drops the
      // unknown bytes.
      public override fun redact(`value`: GetStoreLocationsRequest): GetStoreLocationsRequest =
          value.copy(
        north_east = value.north_east?.let(LatLng.ADAPTER::redact),
        south_west = value.south_west?.let(LatLng.ADAPTER::redact),
        shopper_location = value.shopper_location?.let(LatLng.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
