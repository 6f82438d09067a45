/*
 * Holds a warehouse location's numeric id and optional coordinates, and converts them to and from
 * protobuf bytes through the companion ADAPTER. Decoding reads tag 1 as a 64-bit integer and tag 2
 * as a nested LatLng message, handing the nested work to LatLng's own adapter, and encoding writes
 * them back under the same tags. Unrecognised tags are kept in unknownFields, re-emitted after the
 * known fields and counted in equality and hashing.
 */
package instacart.fulfillment.public_apis.omega.screens.shared.v1

import com.google.type.LatLng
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
 * @param id id of physical warehouse location
 * @param lat_lng where is the warehouse located
 */
public class WarehouseLocation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.google.type.LatLng#ADAPTER",
    jsonName = "latLng",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val lat_lng: LatLng? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WarehouseLocation, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws, so copy is the way to change fields.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    id: Long = this.id,
    lat_lng: LatLng? = this.lat_lng,
    unknownFields: ByteString = this.unknownFields,
  ): WarehouseLocation = WarehouseLocation(id, lat_lng, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WarehouseLocation) return false
    // Unknown bytes are compared too, so equal ids and coordinates alone do not make two instances
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (lat_lng != other.lat_lng) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, where 0 means not yet computed, so a true hash of 0 is
    // recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + (lat_lng?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    if (lat_lng != null) result += """lat_lng=$lat_lng"""
    return result.joinToString(prefix = "WarehouseLocation{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WarehouseLocation> = object :
        ProtoAdapter<WarehouseLocation>(
      FieldEncoding.LENGTH_DELIMITED, 
      WarehouseLocation::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.shared.v1.WarehouseLocation", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/shared/v1/warehouse_location.proto"
    ) {
      public override fun encodedSize(`value`: WarehouseLocation): Int {
        var size = value.unknownFields.size
        // An id of 0 is skipped, so an absent id and 0 decode the same, while a negative id,
        // written as a varint, takes ten bytes plus its tag.
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        // Null coordinates are skipped, and the size with tag counts the nested message's length
        // prefix as well as its body.
        if (value.lat_lng != null) size += LatLng.ADAPTER.encodedSizeWithTag(2, value.lat_lng)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: WarehouseLocation): Unit {
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        if (value.lat_lng != null) LatLng.ADAPTER.encodeWithTag(writer, 2, value.lat_lng)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front, with unknown bytes first, then tag 2 and then tag 1, so the
      // finished bytes match the forward encode order.
      public override fun encode(writer: ReverseProtoWriter, `value`: WarehouseLocation): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.lat_lng != null) LatLng.ADAPTER.encodeWithTag(writer, 2, value.lat_lng)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): WarehouseLocation {
        var id: Long = 0L
        var lat_lng: LatLng? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            // A repeated tag 2 replaces the earlier coordinates rather than merging with them.
            2 -> lat_lng = LatLng.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WarehouseLocation(
          id = id,
          lat_lng = lat_lng,
          unknownFields = unknownFields
        )
      }

      // The id is left unchanged, coordinates go through LatLng's redact when present, and unknown
      // bytes are dropped.
      public override fun redact(`value`: WarehouseLocation): WarehouseLocation = value.copy(
        lat_lng = value.lat_lng?.let { LatLng.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
