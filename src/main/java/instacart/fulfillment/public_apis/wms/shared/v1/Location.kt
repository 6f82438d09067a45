/*
 * Holds a warehouse location as a proto3 message (numeric id, text code, temperature zone, color
 * category and an optional color value) together with the ADAPTER that converts it to and from
 * bytes. The size and encode methods skip any field that holds its default. Decode starts from
 * those same defaults, so a field left at its default is never written yet reads back unchanged.
 * Unrecognized tags, and enum numbers with no matching constant, are kept in unknownFields and
 * written after the known fields. Instances are immutable: copy builds changed versions, and
 * hashCode is computed once and cached.
 */
package instacart.fulfillment.public_apis.wms.shared.v1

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
 * Each WireField tag must match the number used in the adapter's encode and decode branches.
 * OMIT_IDENTITY means a field equal to 0, the empty string or its UNKNOWN constant is not written.
 * color_value is the only nullable field, and null means absent.
 */
class Location(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "warehouseLocationId",
        schemaIndex = 0,
    )
    val warehouse_location_id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "locationCode",
        schemaIndex = 1,
    )
    val location_code: String = "",
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.wms.shared.v1.Location${'$'}TemperatureZone#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "temperatureZone",
        schemaIndex = 2,
    )
    val temperature_zone: Location.TemperatureZone = Location.TemperatureZone.TEMPERATURE_ZONE_UNKNOWN,
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.wms.shared.v1.Location${'$'}LocationColor#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "colorType",
        schemaIndex = 3,
    )
    val color_type: Location.LocationColor = Location.LocationColor.COLOR_UNKNOWN,
    @field:WireField(
        tag = 5,
        adapter = "com.google.type.Color#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "colorValue",
        schemaIndex = 4,
    )
    val color_value: Color? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Location, Nothing>(ADAPTER, unknownFields) {
    // This always throws AssertionError, so changed messages must be made with copy instead.
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Every parameter defaults to this instance's value, so callers name only the fields they
    // change; redact relies on this to replace just color_value and unknownFields.
    fun copy(
        warehouse_location_id: Long = this.warehouse_location_id,
        location_code: String = this.location_code,
        temperature_zone: Location.TemperatureZone = this.temperature_zone,
        color_type: Location.LocationColor = this.color_type,
        color_value: Color? = this.color_value,
        unknownFields: ByteString = this.unknownFields,
    ): Location = Location(warehouse_location_id, location_code, temperature_zone, color_type,
                    color_value, unknownFields)

    // unknownFields are compared too, so two locations with equal known fields but different
    // unrecognized bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Location) return false
        if (unknownFields != other.unknownFields) return false
        if (warehouse_location_id != other.warehouse_location_id) return false
        if (location_code != other.location_code) return false
        if (temperature_zone != other.temperature_zone) return false
        if (color_type != other.color_type) return false
        if (color_value != other.color_value) return false
        return true
    }

    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose real hash is 0 is simply recomputed on each call.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is folded in as result * 37 + its hash, in declaration order, so
            // reordering these lines changes every hash value.
            result = result * 37 + warehouse_location_id.hashCode()
            result = result * 37 + location_code.hashCode()
            result = result * 37 + temperature_zone.hashCode()
            result = result * 37 + color_type.hashCode()
            // An absent color contributes 0.
            result = result * 37 + (color_value?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Builds text such as Location{warehouse_location_id=5, ...,
    // temperature_zone=TEMPERATURE_ZONE_FROZEN, color_type=COLOR_RED}, and omits color_value
    // entirely when it is null.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """warehouse_location_id=$warehouse_location_id"""
        result += """location_code=${sanitize(location_code)}"""
        result += """temperature_zone=$temperature_zone"""
        result += """color_type=$color_type"""
        if (color_value != null) result += """color_value=$color_value"""
        return result.joinToString(prefix = "Location{", separator = ", ", postfix = "}")
    }

    // Each constant's value is its number on the wire, and fromValue maps that number back to the
    // constant.
    enum class TemperatureZone(
        override val value: Int,
    ) : WireEnum {
        /**
         * Number 0 is the proto3 default: it is used as the field default in the constructor and
         * in decode, and it is never written.
         */
        TEMPERATURE_ZONE_UNKNOWN(0),
        TEMPERATURE_ZONE_AMBIENT(1),
        TEMPERATURE_ZONE_FROZEN(2),
        TEMPERATURE_ZONE_COOL(3),
        ;

        companion object {
            /**
             * TEMPERATURE_ZONE_UNKNOWN is passed as the identity value, and lookups delegate to
             * the companion's fromValue.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TemperatureZone> = object : EnumAdapter<TemperatureZone>(
        TemperatureZone::class, 
        Syntax.PROTO_3, 
        TEMPERATURE_ZONE_UNKNOWN) {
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

    // Wire numbers 0 to 6, where 0 (COLOR_UNKNOWN) is the default that is never encoded.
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
        COLOR_UNKNOWN) {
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

    companion object {
        /**
         * LENGTH_DELIMITED is the encoding used when a Location is nested inside another message;
         * the type URL identifies it when it is packed into an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Location> = object : ProtoAdapter<Location>(
            FieldEncoding.LENGTH_DELIMITED, 
            Location::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.wms.shared.v1.Location", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/wms/shared/v1/locations.proto"
        ) {
            // This must skip exactly the fields that encode skips, or a length prefix written for
            // a nested Location would not match its bytes. Example: only warehouse_location_id = 5
            // set gives 1 key byte + 1 varint byte = 2, plus the unknownFields size.
            override fun encodedSize(`value`: Location): Int {
                var size = value.unknownFields.size
                if (value.warehouse_location_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                        value.warehouse_location_id)
                if (value.location_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.location_code)
                if (value.temperature_zone != Location.TemperatureZone.TEMPERATURE_ZONE_UNKNOWN) size +=
                        Location.TemperatureZone.ADAPTER.encodedSizeWithTag(3, value.temperature_zone)
                if (value.color_type != Location.LocationColor.COLOR_UNKNOWN) size +=
                        Location.LocationColor.ADAPTER.encodedSizeWithTag(4, value.color_type)
                if (value.color_value != null) size +=
                        Color.ADAPTER.encodedSizeWithTag(5, value.color_value)
                return size
            }

            // Fields are written in tag order 1 to 5, then the preserved unknown bytes are written
            // last.
            override fun encode(writer: ProtoWriter, `value`: Location) {
                if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                        value.warehouse_location_id)
                if (value.location_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.location_code)
                if (value.temperature_zone != Location.TemperatureZone.TEMPERATURE_ZONE_UNKNOWN) Location.TemperatureZone.ADAPTER.encodeWithTag(writer, 3, value.temperature_zone)
                if (value.color_type != Location.LocationColor.COLOR_UNKNOWN) Location.LocationColor.ADAPTER.encodeWithTag(writer, 4, value.color_type)
                if (value.color_value != null) Color.ADAPTER.encodeWithTag(writer, 5,
                        value.color_value)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end, so this writes in the opposite
            // order: unknownFields first, then tags 5 down to 1. The bytes come out the same as
            // the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: Location) {
                writer.writeBytes(value.unknownFields)
                if (value.color_value != null) Color.ADAPTER.encodeWithTag(writer, 5,
                        value.color_value)
                if (value.color_type != Location.LocationColor.COLOR_UNKNOWN) Location.LocationColor.ADAPTER.encodeWithTag(writer, 4, value.color_type)
                if (value.temperature_zone != Location.TemperatureZone.TEMPERATURE_ZONE_UNKNOWN) Location.TemperatureZone.ADAPTER.encodeWithTag(writer, 3, value.temperature_zone)
                if (value.location_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.location_code)
                if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                        value.warehouse_location_id)
            }

            // Fields start at their defaults, so any tag missing from the input keeps its default;
            // if a tag repeats, the last value wins.
            override fun decode(reader: ProtoReader): Location {
                var warehouse_location_id: Long = 0L
                var location_code: String = ""
                var temperature_zone: Location.TemperatureZone =
                        Location.TemperatureZone.TEMPERATURE_ZONE_UNKNOWN
                var color_type: Location.LocationColor = Location.LocationColor.COLOR_UNKNOWN
                var color_value: Color? = null
                // forEachTag collects the bytes of every tag routed to readUnknownField or
                // addUnknownField and returns them as unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> warehouse_location_id = ProtoAdapter.INT64.decode(reader)
                        2 -> location_code = ProtoAdapter.STRING.decode(reader)
                        // An unrecognized zone number is stored as a VARINT unknown field under
                        // tag 3, so re-encoding keeps it; temperature_zone keeps its previous
                        // value.
                        3 -> try {
                          temperature_zone = Location.TemperatureZone.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Handled the same way as tag 3, so a newer color number survives a decode
                        // and re-encode round trip.
                        4 -> try {
                          color_type = Location.LocationColor.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A repeated tag 5 replaces the earlier Color instead of merging with it.
                        5 -> color_value = Color.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Location(
                    warehouse_location_id,
                    location_code,
                    temperature_zone,
                    color_type,
                    color_value,
                    unknownFields
                )
            }

            // Only the nested color is passed through Color's own redact, and all unknown bytes
            // are dropped; the id, code, zone and color category are returned unchanged.
            override fun redact(`value`: Location): Location = value.copy(
                color_value = value.color_value?.let(Color.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
