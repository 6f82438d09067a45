/*
 * MapAnnotation is an immutable proto3 message that marks one point on a map with a location, a
 * location kind, a title and a logo URL. Its ADAPTER converts it to and from protobuf bytes.
 * Encoding skips every field left at its default: null location, LOCATION_TYPE_UNKNOWN, or an
 * empty string. Decoding starts from those same defaults, so a skipped field reads back unchanged.
 * Tags the decoder does not recognize are kept in unknownFields and written out again on
 * re-encode. equals and hashCode compare unknownFields too, so two values with equal named fields
 * can still differ.
 */
package instacart.fulfillment.public_apis.safety_alerts.v1

import com.google.type.LatLng
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class MapAnnotation(
  @field:WireField(
    tag = 1,
    adapter = "com.google.type.LatLng#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val location: LatLng? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.safety_alerts.v1.MapAnnotation${'$'}LocationType#ADAPTER",
    jsonName = "locationType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val location_type: LocationType = LocationType.LOCATION_TYPE_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val title: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "logoUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  public val logo_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MapAnnotation, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and HIDDEN deprecation keeps Kotlin callers from calling it at all; copy is the
   * way to derive a changed value.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MapAnnotation) return false
    if (unknownFields != other.unknownFields) return false
    if (location != other.location) return false
    if (location_type != other.location_type) return false
    if (title != other.title) return false
    if (logo_url != other.logo_url) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, where 0 means not yet computed; a value whose hash
    // really is 0 is recomputed on every call. Each field is folded in as result * 37 + fieldHash,
    // starting from the unknownFields hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (location?.hashCode() ?: 0)
      result = result * 37 + location_type.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + logo_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only location is left out when unset; the other fields print even at their defaults. Strings
    // go through sanitize, and unknownFields are not printed.
    if (location != null) result += """location=$location"""
    result += """location_type=$location_type"""
    result += """title=${sanitize(title)}"""
    result += """logo_url=${sanitize(logo_url)}"""
    return result.joinToString(prefix = "MapAnnotation{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value, including unknownFields, so a copy
   * re-encodes the same unrecognized bytes.
   */
  public fun copy(
    location: LatLng? = this.location,
    location_type: LocationType = this.location_type,
    title: String = this.title,
    logo_url: String = this.logo_url,
    unknownFields: ByteString = this.unknownFields,
  ): MapAnnotation = MapAnnotation(location, location_type, title, logo_url, unknownFields)

  /**
   * Each constant carries the number written on the wire, and 0 is the proto3 default that
   * encoding omits.
   */
  public enum class LocationType(
    public override val `value`: Int,
  ) : WireEnum {
    LOCATION_TYPE_UNKNOWN(0),
    LOCATION_TYPE_WAREHOUSE(1),
    LOCATION_TYPE_INCIDENT(2),
    LOCATION_TYPE_BUSINESS(3),
    LOCATION_TYPE_RESIDENTIAL(4),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<LocationType> = object : EnumAdapter<LocationType>(
        LocationType::class, 
        Syntax.PROTO_3,
        LOCATION_TYPE_UNKNOWN
      ) {
        // Returning null for an unmapped number makes the enum adapter throw
        // EnumConstantNotFoundException, which decode below catches.
        public override fun fromValue(`value`: Int): LocationType? = LocationType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): LocationType? = when (value) {
        0 -> LOCATION_TYPE_UNKNOWN
        1 -> LOCATION_TYPE_WAREHOUSE
        2 -> LOCATION_TYPE_INCIDENT
        3 -> LOCATION_TYPE_BUSINESS
        4 -> LOCATION_TYPE_RESIDENTIAL
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MapAnnotation> = object : ProtoAdapter<MapAnnotation>(
      FieldEncoding.LENGTH_DELIMITED, 
      MapAnnotation::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.safety_alerts.v1.MapAnnotation", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/safety_alerts/v1/safety_alerts.proto"
    ) {
      // Must count exactly the bytes that encode writes, so it uses the same skip-at-default tests
      // field by field.
      public override fun encodedSize(`value`: MapAnnotation): Int {
        var size = value.unknownFields.size
        if (value.location != null) size += LatLng.ADAPTER.encodedSizeWithTag(1, value.location)
        if (value.location_type != MapAnnotation.LocationType.LOCATION_TYPE_UNKNOWN)
            size += MapAnnotation.LocationType.ADAPTER.encodedSizeWithTag(2, value.location_type)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
        if (value.logo_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.logo_url)
        return size
      }

      // The forward writer emits the known fields in tag order and then appends the raw unknown
      // bytes.
      public override fun encode(writer: ProtoWriter, `value`: MapAnnotation): Unit {
        if (value.location != null) LatLng.ADAPTER.encodeWithTag(writer, 1, value.location)
        if (value.location_type != MapAnnotation.LocationType.LOCATION_TYPE_UNKNOWN)
            MapAnnotation.LocationType.ADAPTER.encodeWithTag(writer, 2, value.location_type)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        if (value.logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.logo_url)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in reverse
      // order. Writing unknownFields first places them last, which gives the same byte layout as
      // the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: MapAnnotation): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.logo_url)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        if (value.location_type != MapAnnotation.LocationType.LOCATION_TYPE_UNKNOWN)
            MapAnnotation.LocationType.ADAPTER.encodeWithTag(writer, 2, value.location_type)
        if (value.location != null) LatLng.ADAPTER.encodeWithTag(writer, 1, value.location)
      }

      public override fun decode(reader: ProtoReader): MapAnnotation {
        // These defaults match the values encode skips, so a field absent from the input comes
        // back equal to what was sent.
        var location_type: MapAnnotation.LocationType = MapAnnotation.LocationType.LOCATION_TYPE_UNKNOWN
        var title: String = ""
        var logo_url: String = ""
        var location: LatLng? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, the later occurrence replaces the earlier one here.
            1 -> location = LatLng.ADAPTER.decode(reader)
            2 -> try {
              location_type = MapAnnotation.LocationType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no constant, for example 9, is stored as a varint unknown
              // field instead of failing. location_type keeps its earlier value, and re-encoding
              // still writes the 9.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> title = ProtoAdapter.STRING.decode(reader)
            4 -> logo_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MapAnnotation(
          location = location,
          location_type = location_type,
          title = title,
          logo_url = logo_url,
          unknownFields = unknownFields
        )
      }

      // Redaction passes the nested location through LatLng's own redact and drops unknownFields.
      // The type, title and logo_url are kept unchanged.
      public override fun redact(`value`: MapAnnotation): MapAnnotation = value.copy(
        location = value.location?.let(LatLng.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
