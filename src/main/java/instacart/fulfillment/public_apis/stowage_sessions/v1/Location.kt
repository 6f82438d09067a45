/*
 * Location is an immutable proto3 protobuf message with five fields: a warehouse location id, a
 * location code, a temperature zone, a color type and an optional Color, plus any unknown bytes
 * kept from the input. The companion ADAPTER turns it into bytes and back, and each of the two
 * nested enums has its own adapter that handles fields 3 and 4. When encoding, a field is skipped
 * when it holds its default value, so a default Location encodes to just its unknown bytes. When
 * decoding, unrecognised tags and enum numbers go into unknownFields, so a decode and re-encode
 * keeps them. equals, hashCode, toString, copy and redact all cover the same five fields.
 */
package instacart.fulfillment.public_apis.stowage_sessions.v1

import com.google.type.Color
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor default is the proto3 zero value: 0, the empty string, the UNKNOWN enum
 * constants, or no Color. OMIT_IDENTITY marks these defaults as values that are left off the wire.
 */
class Location(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "warehouseLocationId",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  val warehouse_location_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "locationCode",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  val location_code: String = "",
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.stowage_sessions.v1.Location${'$'}TemperatureZone#ADAPTER",
    jsonName = "temperatureZone",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY
  )
  val temperature_zone: TemperatureZone = TemperatureZone.TEMPERATURE_ZONE_UNKNOWN,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.stowage_sessions.v1.Location${'$'}LocationColor#ADAPTER",
    jsonName = "colorType",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY
  )
  val color_type: LocationColor = LocationColor.COLOR_UNKNOWN,
  @field:WireField(
    tag = 5,
    adapter = "com.google.type.Color#ADAPTER",
    jsonName = "colorValue",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY
  )
  val color_value: Color? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Location, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each constant's value is its protobuf field number; TEMPERATURE_ZONE_UNKNOWN (0) is the
   * default and is never written by the encoders below.
   */
  enum class TemperatureZone(
    override val value: Int,
  ) : WireEnum {
    TEMPERATURE_ZONE_UNKNOWN(0),
    TEMPERATURE_ZONE_AMBIENT(1),
    TEMPERATURE_ZONE_FROZEN(2),
    TEMPERATURE_ZONE_COOL(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TemperatureZone> = object : EnumAdapter<TemperatureZone>(
          TemperatureZone::class, 
          Syntax.PROTO_3, 
          TEMPERATURE_ZONE_UNKNOWN
      ) {
        // A null result here makes the EnumAdapter throw EnumConstantNotFoundException, which
        // decode catches for field 3.
        override fun fromValue(value: Int): TemperatureZone? = TemperatureZone.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): TemperatureZone? = when (value) {
        0 -> TEMPERATURE_ZONE_UNKNOWN
        1 -> TEMPERATURE_ZONE_AMBIENT
        2 -> TEMPERATURE_ZONE_FROZEN
        3 -> TEMPERATURE_ZONE_COOL
        else -> null
      }
    }
  }

  /**
   * LocationColor works the same way as TemperatureZone; COLOR_UNKNOWN (0) is its default.
   */
  enum class LocationColor(
    override val value: Int,
  ) : WireEnum {
    COLOR_UNKNOWN(0),
    COLOR_PURPLE(1),
    COLOR_BLUE(2),
    COLOR_GREEN(3),
    COLOR_YELLOW(4),
    COLOR_BLACK(5),
    COLOR_RED(6),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<LocationColor> = object : EnumAdapter<LocationColor>(
          LocationColor::class, 
          Syntax.PROTO_3, 
          COLOR_UNKNOWN
      ) {
        override fun fromValue(value: Int): LocationColor? = LocationColor.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): LocationColor? = when (value) {
        0 -> COLOR_UNKNOWN
        1 -> COLOR_PURPLE
        2 -> COLOR_BLUE
        3 -> COLOR_GREEN
        4 -> COLOR_YELLOW
        5 -> COLOR_BLACK
        6 -> COLOR_RED
        else -> null
      }
    }
  }

  /**
   * This always throws; callers should use copy to derive changed instances.
   */
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Location) return false
    // Two messages with the same five fields but different preserved unknown bytes compare
    // unequal.
    if (unknownFields != other.unknownFields) return false
    return warehouse_location_id == other.warehouse_location_id &&
        location_code == other.location_code &&
        temperature_zone == other.temperature_zone &&
        color_type == other.color_type &&
        color_value == other.color_value
  }

  override fun hashCode(): Int {
    // Computed once and cached in the inherited hashCode field.
    var result = hashCode
    // Zero means "not yet computed", so a message whose real hash works out to 0 is recomputed on
    // every call. The multiply-by-37 chain covers the same fields as equals, which keeps equal
    // messages hashing equally.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + warehouse_location_id.hashCode()
      result = result * 37 + location_code.hashCode()
      result = result * 37 + temperature_zone.hashCode()
      result = result * 37 + color_type.hashCode()
      result = result * 37 + (color_value?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """warehouse_location_id=$warehouse_location_id"""
    result += """location_code=${sanitize(location_code)}"""
    result += """temperature_zone=$temperature_zone"""
    result += """color_type=$color_type"""
    // The four scalar fields always print, even at their defaults, but a null color_value is left
    // out of the text entirely.
    if (color_value != null) result += """color_value=$color_value"""
    return result.joinToString(prefix = "Location{", separator = ", ", postfix = "}")
  }

  /**
   * copy carries unknownFields over unless told otherwise, so unrecognised data survives edits.
   */
  fun copy(
    warehouse_location_id: Long = this.warehouse_location_id,
    location_code: String = this.location_code,
    temperature_zone: TemperatureZone = this.temperature_zone,
    color_type: LocationColor = this.color_type,
    color_value: Color? = this.color_value,
    unknownFields: ByteString = this.unknownFields,
  ): Location = Location(warehouse_location_id, location_code, temperature_zone, color_type,
      color_value, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Location> = object : ProtoAdapter<Location>(
      FieldEncoding.LENGTH_DELIMITED, 
      Location::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.stowage_sessions.v1.Location", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/stowage_sessions/v1/stowage_sessions.proto"
    ) {
      // These skip conditions must match encode exactly, or the length prefix written for an
      // enclosing message would be wrong. For example, warehouse_location_id = 5 adds 2 bytes: one
      // tag byte and one varint byte. A negative id takes 10 varint bytes.
      override fun encodedSize(value: Location): Int {
        var size = value.unknownFields.size
        if (value.warehouse_location_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.warehouse_location_id)
        if (value.location_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.location_code)
        if (value.temperature_zone != TemperatureZone.TEMPERATURE_ZONE_UNKNOWN) size += TemperatureZone.ADAPTER.encodedSizeWithTag(3, value.temperature_zone)
        if (value.color_type != LocationColor.COLOR_UNKNOWN) size += LocationColor.ADAPTER.encodedSizeWithTag(4, value.color_type)
        if (value.color_value != null) size += Color.ADAPTER.encodedSizeWithTag(5, value.color_value)
        return size
      }

      // Fields are written in ascending tag order, and the preserved unknown bytes go last.
      override fun encode(writer: ProtoWriter, value: Location) {
        if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.warehouse_location_id)
        if (value.location_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.location_code)
        if (value.temperature_zone != TemperatureZone.TEMPERATURE_ZONE_UNKNOWN) TemperatureZone.ADAPTER.encodeWithTag(writer, 3, value.temperature_zone)
        if (value.color_type != LocationColor.COLOR_UNKNOWN) LocationColor.ADAPTER.encodeWithTag(writer, 4, value.color_type)
        if (value.color_value != null) Color.ADAPTER.encodeWithTag(writer, 5, value.color_value)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse order. The
      // unknown bytes are written first so that they end up last, giving the same byte layout as
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: Location) {
        writer.writeBytes(value.unknownFields)
        if (value.color_value != null) Color.ADAPTER.encodeWithTag(writer, 5, value.color_value)
        if (value.color_type != LocationColor.COLOR_UNKNOWN) LocationColor.ADAPTER.encodeWithTag(writer, 4, value.color_type)
        if (value.temperature_zone != TemperatureZone.TEMPERATURE_ZONE_UNKNOWN) TemperatureZone.ADAPTER.encodeWithTag(writer, 3, value.temperature_zone)
        if (value.location_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.location_code)
        if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.warehouse_location_id)
      }

      // The locals start at the defaults, so a field missing from the input decodes to its
      // default. If a tag appears more than once, the last value read wins.
      override fun decode(reader: ProtoReader): Location {
        var warehouse_location_id: Long = 0L
        var location_code: String = ""
        var temperature_zone: TemperatureZone = TemperatureZone.TEMPERATURE_ZONE_UNKNOWN
        var color_type: LocationColor = LocationColor.COLOR_UNKNOWN
        var color_value: Color? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> warehouse_location_id = ProtoAdapter.INT64.decode(reader)
            2 -> location_code = ProtoAdapter.STRING.decode(reader)
            // Unrecognized enum values are kept as unknown varint fields.
            3 -> try {
              temperature_zone = TemperatureZone.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The field keeps its UNKNOWN default, and the raw number is stored under the same
              // tag as a varint, so re-encoding puts it back on the wire.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              color_type = LocationColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A second occurrence of tag 5 replaces the earlier Color instead of merging with it.
            5 -> color_value = Color.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Location(
          warehouse_location_id = warehouse_location_id,
          location_code = location_code,
          temperature_zone = temperature_zone,
          color_type = color_type,
          color_value = color_value,
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown bytes and delegates color_value to Color's own redact. The
      // scalar and enum fields carry no redaction marking, so copy keeps them unchanged.
      override fun redact(value: Location): Location = value.copy(
        color_value = value.color_value?.let(Color.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // This pins the Java serialization version for Location instances.
    private const val serialVersionUID: Long = 0L
  }
}
