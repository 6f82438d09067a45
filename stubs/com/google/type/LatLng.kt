// Stand-in for the Wire-generated google.type.LatLng (google/type/latlng.proto), which the registry
// serves only as protobuf-java classes; the generated messages here call Wire's ADAPTER.
package com.google.type

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class LatLng(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  public val latitude: Double = 0.0,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  public val longitude: Double = 0.0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LatLng, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not available")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LatLng) return false
    return unknownFields == other.unknownFields && latitude == other.latitude &&
        longitude == other.longitude
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + latitude.hashCode()
      result = result * 37 + longitude.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String = "LatLng{latitude=$latitude, longitude=$longitude}"

  public fun copy(
    latitude: Double = this.latitude,
    longitude: Double = this.longitude,
    unknownFields: ByteString = this.unknownFields,
  ): LatLng = LatLng(latitude, longitude, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LatLng> = object : ProtoAdapter<LatLng>(
      FieldEncoding.LENGTH_DELIMITED,
      LatLng::class,
      "type.googleapis.com/google.type.LatLng",
      Syntax.PROTO_3,
      null,
      "google/type/latlng.proto"
    ) {
      override fun encodedSize(`value`: LatLng): Int {
        var size = value.unknownFields.size
        if (value.latitude != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.latitude)
        if (value.longitude != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.longitude)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LatLng) {
        if (value.latitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
        if (value.longitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: LatLng) {
        writer.writeBytes(value.unknownFields)
        if (value.longitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
        if (value.latitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
      }

      override fun decode(reader: ProtoReader): LatLng {
        var latitude = 0.0
        var longitude = 0.0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
            2 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LatLng(latitude = latitude, longitude = longitude, unknownFields = unknownFields)
      }

      override fun redact(`value`: LatLng): LatLng = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
