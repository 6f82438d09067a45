/*
 * Defines an immutable proto3 delivery-address message, along with its nested Geofence message and
 * AddressType enum, each with a companion ProtoAdapter that converts between instances and
 * protobuf bytes. Encoding skips every field that holds its proto3 default (0, empty string,
 * ADDRESS_TYPE_UNKNOWN, null or an empty list) and writes the stored unknownFields after the known
 * fields. Decoding starts each field at that same default, fills in recognized tags as they arrive
 * and collects all other tags into unknownFields. equals, hashCode and both encoders carry those
 * unknown bytes along. encodedSize must agree byte for byte with encode, because a nested message
 * is written behind a length prefix taken from its size.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

import com.google.type.LatLng
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.WireField.Label.REPEATED
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

class DeliveryAddress(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = OMIT_IDENTITY,
        jsonName = "addressId",
        schemaIndex = 0
    )
    val address_id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryAddress${'$'}AddressType#ADAPTER",
        label = OMIT_IDENTITY,
        jsonName = "addressType",
        schemaIndex = 1
    )
    val address_type: AddressType = AddressType.ADDRESS_TYPE_UNKNOWN,
    @field:WireField(
        tag = 3,
        adapter = "com.google.type.LatLng#ADAPTER",
        label = OMIT_IDENTITY,
        schemaIndex = 2
    )
    val location: LatLng? = null,
    apartment_number: String = "",
    street_address: String = "",
    city: String = "",
    state: String = "",
    country: String = "",
    zip_code: String = "",
    dropoff_location: String = "",
    door_code: String = "",
    floor_number: String = "",
    @field:WireField(
        tag = 12,
        adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
        label = OMIT_IDENTITY,
        jsonName = "deliveryInstructions",
        schemaIndex = 12
    )
    val delivery_instructions: CompositeText? = null,
    address_location_photo_url: String = "",
    navigation_location: LatLng? = null,
    smart_geocode_location: LatLng? = null,
    @field:WireField(
        tag = 16,
        adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryAddress${'$'}Geofence#ADAPTER",
        label = OMIT_IDENTITY,
        schemaIndex = 16
    )
    val geofence: Geofence? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DeliveryAddress, Nothing>(ADAPTER, unknownFields) {
    // An empty string is the default and is never written, so an explicitly empty apartment number
    // and an absent one decode to the same value.
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        jsonName = "apartmentNumber",
        schemaIndex = 3
    )
    val apartment_number: String = apartment_number

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        jsonName = "streetAddress",
        schemaIndex = 4
    )
    val street_address: String = street_address

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 5
    )
    val city: String = city

    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 6
    )
    val state: String = state

    // Country sits at schemaIndex 7, between state and zip_code, and both encoders write it in
    // that position, so tag 17 appears before tag 8 in the output. Its field key needs two varint
    // bytes (17 shl 3 or 2 = 138, above 127), one more than tags 1 to 15.
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 7
    )
    val country: String = country

    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        jsonName = "zipCode",
        schemaIndex = 8
    )
    val zip_code: String = zip_code

    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        jsonName = "dropoffLocation",
        schemaIndex = 9
    )
    val dropoff_location: String = dropoff_location

    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        jsonName = "doorCode",
        schemaIndex = 10
    )
    val door_code: String = door_code

    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        jsonName = "floorNumber",
        schemaIndex = 11
    )
    val floor_number: String = floor_number

    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        jsonName = "addressLocationPhotoUrl",
        schemaIndex = 13
    )
    val address_location_photo_url: String = address_location_photo_url

    // A null navigation_location means absent: the field is left out of encoding and toString, and
    // it decodes back to null.
    @field:WireField(
        tag = 14,
        adapter = "com.google.type.LatLng#ADAPTER",
        label = OMIT_IDENTITY,
        jsonName = "navigationLocation",
        schemaIndex = 14
    )
    val navigation_location: LatLng? = navigation_location

    @field:WireField(
        tag = 15,
        adapter = "com.google.type.LatLng#ADAPTER",
        label = OMIT_IDENTITY,
        jsonName = "smartGeocodeLocation",
        schemaIndex = 15
    )
    val smart_geocode_location: LatLng? = smart_geocode_location

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )
    // Always throws, so a changed message has to be derived with copy and named arguments.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields first and then every declared field in schema order. Two addresses
    // whose known fields match but that were decoded from bytes carrying different unrecognized
    // tags are therefore not equal. Nested messages compare through their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeliveryAddress) return false
        if (unknownFields != other.unknownFields) return false
        if (address_id != other.address_id) return false
        if (address_type != other.address_type) return false
        if (location != other.location) return false
        if (apartment_number != other.apartment_number) return false
        if (street_address != other.street_address) return false
        if (city != other.city) return false
        if (state != other.state) return false
        if (country != other.country) return false
        if (zip_code != other.zip_code) return false
        if (dropoff_location != other.dropoff_location) return false
        if (door_code != other.door_code) return false
        if (floor_number != other.floor_number) return false
        if (delivery_instructions != other.delivery_instructions) return false
        if (address_location_photo_url != other.address_location_photo_url) return false
        if (navigation_location != other.navigation_location) return false
        if (smart_geocode_location != other.smart_geocode_location) return false
        if (geofence != other.geofence) return false
        return true
    }

    // Computes the hash once and caches it in the hashCode field inherited from Message; every
    // property is a val, so the cached value stays valid. A computed result of exactly 0 looks the
    // same as "not yet computed", so such a message rehashes on each call. Null nested messages
    // contribute 0, and each step multiplies the running value by 37, so field order changes the
    // result.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + address_id.hashCode()
            result = result * 37 + address_type.hashCode()
            result = result * 37 + (location?.hashCode() ?: 0)
            result = result * 37 + apartment_number.hashCode()
            result = result * 37 + street_address.hashCode()
            result = result * 37 + city.hashCode()
            result = result * 37 + state.hashCode()
            result = result * 37 + country.hashCode()
            result = result * 37 + zip_code.hashCode()
            result = result * 37 + dropoff_location.hashCode()
            result = result * 37 + door_code.hashCode()
            result = result * 37 + floor_number.hashCode()
            result = result * 37 + (delivery_instructions?.hashCode() ?: 0)
            result = result * 37 + address_location_photo_url.hashCode()
            result = result * 37 + (navigation_location?.hashCode() ?: 0)
            result = result * 37 + (smart_geocode_location?.hashCode() ?: 0)
            result = result * 37 + (geofence?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // All ten string fields are listed even when empty, each passed through sanitize. Null nested
    // messages are omitted entirely. An all-default address therefore still prints address_id=0
    // and address_type=ADDRESS_TYPE_UNKNOWN, plus the ten string entries.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """address_id=$address_id"""
        result += """address_type=$address_type"""
        if (location != null) result += """location=$location"""
        result += """apartment_number=${sanitize(apartment_number)}"""
        result += """street_address=${sanitize(street_address)}"""
        result += """city=${sanitize(city)}"""
        result += """state=${sanitize(state)}"""
        result += """country=${sanitize(country)}"""
        result += """zip_code=${sanitize(zip_code)}"""
        result += """dropoff_location=${sanitize(dropoff_location)}"""
        result += """door_code=${sanitize(door_code)}"""
        result += """floor_number=${sanitize(floor_number)}"""
        if (delivery_instructions != null) result += """delivery_instructions=$delivery_instructions"""
        result += """address_location_photo_url=${sanitize(address_location_photo_url)}"""
        if (navigation_location != null) result += """navigation_location=$navigation_location"""
        if (smart_geocode_location != null) result += """smart_geocode_location=$smart_geocode_location"""
        if (geofence != null) result += """geofence=$geofence"""
        return result.joinToString(prefix = "DeliveryAddress{", separator = ", ", postfix = "}")
    }

    // Returns a new instance and leaves this one unchanged. Any argument left out keeps the
    // current value, including unknownFields. The new instance starts with an uncached hash. The
    // adapter's redact relies on this to replace only a few fields.
    fun copy(
        address_id: Long = this.address_id,
        address_type: AddressType = this.address_type,
        location: LatLng? = this.location,
        apartment_number: String = this.apartment_number,
        street_address: String = this.street_address,
        city: String = this.city,
        state: String = this.state,
        country: String = this.country,
        zip_code: String = this.zip_code,
        dropoff_location: String = this.dropoff_location,
        door_code: String = this.door_code,
        floor_number: String = this.floor_number,
        delivery_instructions: CompositeText? = this.delivery_instructions,
        address_location_photo_url: String = this.address_location_photo_url,
        navigation_location: LatLng? = this.navigation_location,
        smart_geocode_location: LatLng? = this.smart_geocode_location,
        geofence: Geofence? = this.geofence,
        unknownFields: ByteString = this.unknownFields
    ): DeliveryAddress = DeliveryAddress(address_id, address_type, location, apartment_number, street_address, city,
        state, country, zip_code, dropoff_location, door_code, floor_number, delivery_instructions,
        address_location_photo_url, navigation_location, smart_geocode_location, geofence, unknownFields)

    // Each constant's value is the number written on the wire. ADDRESS_TYPE_UNKNOWN (0) is the
    // proto3 default, which is why the encoders skip it and decode falls back to it.
    enum class AddressType(
        override val `value`: Int
    ) : WireEnum {
        ADDRESS_TYPE_UNKNOWN(0),
        ADDRESS_TYPE_BUSINESS(1),
        ADDRESS_TYPE_RESIDENTIAL(2);

        companion object {
            /**
             * EnumAdapter gets ADDRESS_TYPE_UNKNOWN as its identity value and looks constants up
             * through fromValue. A number that fromValue cannot map makes decoding throw
             * EnumConstantNotFoundException, which the DeliveryAddress decoder catches.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<AddressType> = object : EnumAdapter<AddressType>(
                AddressType::class,
                Syntax.PROTO_3,
                ADDRESS_TYPE_UNKNOWN
            ) {
                override fun fromValue(`value`: Int): AddressType? = AddressType.fromValue(value)
            }

            /**
             * Maps 0, 1 and 2 to their constants and returns null for any other number, for
             * example 3 or -1.
             */
            @JvmStatic
            fun fromValue(`value`: Int): AddressType? = when (value) {
                0 -> ADDRESS_TYPE_UNKNOWN
                1 -> ADDRESS_TYPE_BUSINESS
                2 -> ADDRESS_TYPE_RESIDENTIAL
                else -> null
            }
        }
    }

    // Holds a scalar radius under tag 1 and a repeated list of points under tag 2. The empty list
    // is the default and encodes to nothing, so "no points" and "points absent" look the same on
    // the wire.
    class Geofence(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = OMIT_IDENTITY,
            jsonName = "geofenceRadiusMeters",
            schemaIndex = 0
        )
        val geofence_radius_meters: Long = 0L,
        geofence_locations: List<LatLng> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Geofence, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 2,
            adapter = "com.google.type.LatLng#ADAPTER",
            label = REPEATED,
            jsonName = "geofenceLocations",
            schemaIndex = 1
        )
        /**
         * The constructor argument goes through immutableCopyOf with the field name before being
         * stored. decode passes in a mutable list that it builds and then no longer touches.
         */
        val geofence_locations: List<LatLng> = immutableCopyOf("geofence_locations",
                geofence_locations)

        @Deprecated(
            message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Kotlin list equality is element-wise and order-sensitive, so the same points in a
         * different order make two geofences unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Geofence) return false
            if (unknownFields != other.unknownFields) return false
            if (geofence_radius_meters != other.geofence_radius_meters) return false
            if (geofence_locations != other.geofence_locations) return false
            return true
        }

        /**
         * Uses the same caching scheme as DeliveryAddress.hashCode: the hash is computed once, and
         * a result of 0 is recomputed on each call.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + geofence_radius_meters.hashCode()
                result = result * 37 + geofence_locations.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * The radius is always printed, even when it is 0, while the locations appear only when
         * the list is non-empty. For example, radius 50 with no points prints
         * Geofence{geofence_radius_meters=50}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """geofence_radius_meters=$geofence_radius_meters"""
            if (geofence_locations.isNotEmpty()) result += """geofence_locations=$geofence_locations"""
            return result.joinToString(prefix = "Geofence{", separator = ", ", postfix = "}")
        }

        /**
         * Keeps every field not passed, including unknownFields; redact below uses it to swap only
         * the points and the unknown bytes.
         */
        fun copy(
            geofence_radius_meters: Long = this.geofence_radius_meters,
            geofence_locations: List<LatLng> = this.geofence_locations,
            unknownFields: ByteString = this.unknownFields
        ): Geofence = Geofence(geofence_radius_meters, geofence_locations, unknownFields)

        companion object {
            // DeliveryAddress's adapter calls this one for tag 16 when sizing, encoding, decoding
            // and redacting.
            @JvmField
            val ADAPTER: ProtoAdapter<Geofence> = object : ProtoAdapter<Geofence>(
                FieldEncoding.LENGTH_DELIMITED, 
                Geofence::class, 
                
                "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryAddress.Geofence",
                PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
            ) {
                // Each point becomes its own tagged, length-delimited entry through asRepeated,
                // and an empty list adds nothing. A radius of 100 costs 2 bytes: key 8 (tag 1,
                // varint) plus a one-byte varint, since 100 is below 128.
                override fun encodedSize(value: Geofence): Int {
                    var size = value.unknownFields.size
                    if (value.geofence_radius_meters != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.geofence_radius_meters)
                    size += LatLng.ADAPTER.asRepeated().encodedSizeWithTag(2, value.geofence_locations)
                    return size
                }

                // Writes in the order radius, points, unknown bytes. The skip conditions must
                // match encodedSize, or a parent's length prefix would not fit the bytes written.
                override fun encode(writer: ProtoWriter, value: Geofence) {
                    if (value.geofence_radius_meters != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.geofence_radius_meters)
                    LatLng.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.geofence_locations)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter builds its output from the end backwards, so writing
                // unknownFields first and tag 1 last produces the same byte order as the forward
                // encoder.
                override fun encode(writer: ReverseProtoWriter, value: Geofence) {
                    writer.writeBytes(value.unknownFields)
                    LatLng.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.geofence_locations)
                    if (value.geofence_radius_meters != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.geofence_radius_meters)
                }

                // Points under tag 2 are appended in arrival order. If tag 1 appears more than
                // once, the last value read is kept. Any other tag goes to readUnknownField and
                // ends up in the ByteString that forEachTag returns.
                override fun decode(reader: ProtoReader): Geofence {
                    var geofence_radius_meters: Long = 0L
                    val geofence_locations = mutableListOf<LatLng>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> geofence_radius_meters = ProtoAdapter.INT64.decode(reader)
                            2 -> geofence_locations.add(LatLng.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Geofence(
                        geofence_radius_meters = geofence_radius_meters,
                        geofence_locations = geofence_locations,
                        unknownFields = unknownFields
                    )
                }

                // Redacts each point through LatLng's adapter and drops unknownFields; the radius
                // is kept unchanged.
                override fun redact(value: Geofence): Geofence = value.copy(
                    geofence_locations = value.geofence_locations.redactElements(LatLng.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        /**
         * The constructor passes this adapter to the Message superclass, so encoding, sizing and
         * redaction of any DeliveryAddress route through this object.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<DeliveryAddress> = object : ProtoAdapter<DeliveryAddress>(
            FieldEncoding.LENGTH_DELIMITED, 
            DeliveryAddress::class, 
            
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryAddress",
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
        ) {
            // Adds the unknown bytes to the size of each non-default field, using exactly the skip
            // conditions of both encoders. For example, address_id 5 and city "Oslo", with nothing
            // else set, give 2 + 6 = 8 bytes: key 8 plus varint 5, then key 50, length 4 and four
            // characters. A negative address_id takes a 10-byte varint.
            override fun encodedSize(value: DeliveryAddress): Int {
                var size = value.unknownFields.size
                if (value.address_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.address_id)
                if (value.address_type != AddressType.ADDRESS_TYPE_UNKNOWN) size += AddressType.ADAPTER.encodedSizeWithTag(2, value.address_type)
                if (value.location != null) size += LatLng.ADAPTER.encodedSizeWithTag(3, value.location)
                if (value.apartment_number != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.apartment_number)
                if (value.street_address != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.street_address)
                if (value.city != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.city)
                if (value.state != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.state)
                if (value.country != "") size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.country)
                if (value.zip_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.zip_code)
                if (value.dropoff_location != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.dropoff_location)
                if (value.door_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.door_code)
                if (value.floor_number != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.floor_number)
                if (value.delivery_instructions != null) size += CompositeText.ADAPTER.encodedSizeWithTag(12, value.delivery_instructions)
                if (value.address_location_photo_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.address_location_photo_url)
                if (value.navigation_location != null) size += LatLng.ADAPTER.encodedSizeWithTag(14, value.navigation_location)
                if (value.smart_geocode_location != null) size += LatLng.ADAPTER.encodedSizeWithTag(15, value.smart_geocode_location)
                if (value.geofence != null) size += Geofence.ADAPTER.encodedSizeWithTag(16, value.geofence)
                return size
            }

            // Writes fields in schema order, which puts country (tag 17) between state and
            // zip_code, then appends unknownFields so preserved unknown data follows the known
            // fields.
            override fun encode(writer: ProtoWriter, value: DeliveryAddress) {
                if (value.address_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.address_id)
                if (value.address_type != AddressType.ADDRESS_TYPE_UNKNOWN) AddressType.ADAPTER.encodeWithTag(writer, 2, value.address_type)
                if (value.location != null) LatLng.ADAPTER.encodeWithTag(writer, 3, value.location)
                if (value.apartment_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.apartment_number)
                if (value.street_address != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.street_address)
                if (value.city != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.city)
                if (value.state != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.state)
                if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.country)
                if (value.zip_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.zip_code)
                if (value.dropoff_location != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.dropoff_location)
                if (value.door_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.door_code)
                if (value.floor_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.floor_number)
                if (value.delivery_instructions != null) CompositeText.ADAPTER.encodeWithTag(writer, 12, value.delivery_instructions)
                if (value.address_location_photo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.address_location_photo_url)
                if (value.navigation_location != null) LatLng.ADAPTER.encodeWithTag(writer, 14, value.navigation_location)
                if (value.smart_geocode_location != null) LatLng.ADAPTER.encodeWithTag(writer, 15, value.smart_geocode_location)
                if (value.geofence != null) Geofence.ADAPTER.encodeWithTag(writer, 16, value.geofence)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encoder. Because this writer prepends, fields are visited in
            // exactly reverse schema order, from unknownFields to address_id, and the finished
            // bytes match the forward layout. A new field has to be added to both encoders in
            // mirrored positions, and to encodedSize.
            override fun encode(writer: ReverseProtoWriter, value: DeliveryAddress) {
                writer.writeBytes(value.unknownFields)
                if (value.geofence != null) Geofence.ADAPTER.encodeWithTag(writer, 16, value.geofence)
                if (value.smart_geocode_location != null) LatLng.ADAPTER.encodeWithTag(writer, 15, value.smart_geocode_location)
                if (value.navigation_location != null) LatLng.ADAPTER.encodeWithTag(writer, 14, value.navigation_location)
                if (value.address_location_photo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.address_location_photo_url)
                if (value.delivery_instructions != null) CompositeText.ADAPTER.encodeWithTag(writer, 12, value.delivery_instructions)
                if (value.floor_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.floor_number)
                if (value.door_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.door_code)
                if (value.dropoff_location != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.dropoff_location)
                if (value.zip_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.zip_code)
                if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.country)
                if (value.state != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.state)
                if (value.city != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.city)
                if (value.street_address != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.street_address)
                if (value.apartment_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.apartment_number)
                if (value.location != null) LatLng.ADAPTER.encodeWithTag(writer, 3, value.location)
                if (value.address_type != AddressType.ADDRESS_TYPE_UNKNOWN) AddressType.ADAPTER.encodeWithTag(writer, 2, value.address_type)
                if (value.address_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.address_id)
            }

            // Each local starts at its proto3 default, so fields absent from the input come out as
            // defaults. If a scalar or message tag appears more than once, the later value
            // overwrites the earlier one instead of being merged.
            override fun decode(reader: ProtoReader): DeliveryAddress {
                var address_id: Long = 0L
                var address_type: AddressType = AddressType.ADDRESS_TYPE_UNKNOWN
                var location: LatLng? = null
                var apartment_number: String = ""
                var street_address: String = ""
                var city: String = ""
                var state: String = ""
                var country: String = ""
                var zip_code: String = ""
                var dropoff_location: String = ""
                var door_code: String = ""
                var floor_number: String = ""
                var delivery_instructions: CompositeText? = null
                var address_location_photo_url: String = ""
                var navigation_location: LatLng? = null
                var smart_geocode_location: LatLng? = null
                var geofence: Geofence? = null
                // forEachTag runs the lambda once per field key. It returns the bytes of every
                // field handed to readUnknownField or addUnknownField, and those bytes become the
                // message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> address_id = ProtoAdapter.INT64.decode(reader)
                        // An unmapped number such as 7 leaves address_type at its earlier value
                        // (ADDRESS_TYPE_UNKNOWN unless set before). The number is stored as a
                        // varint under tag 2, so re-encoding the message still emits it.
                        2 -> try {
                            address_type = AddressType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unrecognised enum values are kept as unknown fields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> location = LatLng.ADAPTER.decode(reader)
                        4 -> apartment_number = ProtoAdapter.STRING.decode(reader)
                        5 -> street_address = ProtoAdapter.STRING.decode(reader)
                        6 -> city = ProtoAdapter.STRING.decode(reader)
                        7 -> state = ProtoAdapter.STRING.decode(reader)
                        // Branches are matched by tag value, so placing 17 between 7 and 8 has no
                        // effect on decoding.
                        17 -> country = ProtoAdapter.STRING.decode(reader)
                        8 -> zip_code = ProtoAdapter.STRING.decode(reader)
                        9 -> dropoff_location = ProtoAdapter.STRING.decode(reader)
                        10 -> door_code = ProtoAdapter.STRING.decode(reader)
                        11 -> floor_number = ProtoAdapter.STRING.decode(reader)
                        12 -> delivery_instructions = CompositeText.ADAPTER.decode(reader)
                        13 -> address_location_photo_url = ProtoAdapter.STRING.decode(reader)
                        14 -> navigation_location = LatLng.ADAPTER.decode(reader)
                        15 -> smart_geocode_location = LatLng.ADAPTER.decode(reader)
                        16 -> geofence = Geofence.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Decoded values go through the public constructor, so the string fields pass
                // through the same property initializers as for instances built in code.
                return DeliveryAddress(
                    address_id = address_id,
                    address_type = address_type,
                    location = location,
                    apartment_number = apartment_number,
                    street_address = street_address,
                    city = city,
                    state = state,
                    country = country,
                    zip_code = zip_code,
                    dropoff_location = dropoff_location,
                    door_code = door_code,
                    floor_number = floor_number,
                    delivery_instructions = delivery_instructions,
                    address_location_photo_url = address_location_photo_url,
                    navigation_location = navigation_location,
                    smart_geocode_location = smart_geocode_location,
                    geofence = geofence,
                    unknownFields = unknownFields
                )
            }

            // Replaces each nested message with its adapter's redacted form and clears
            // unknownFields. address_id, address_type and all string fields are copied unchanged,
            // because copy keeps every argument not given here.
            override fun redact(value: DeliveryAddress): DeliveryAddress = value.copy(
                location = value.location?.let(LatLng.ADAPTER::redact),
                delivery_instructions = value.delivery_instructions?.let(CompositeText.ADAPTER::redact),
                navigation_location = value.navigation_location?.let(LatLng.ADAPTER::redact),
                smart_geocode_location = value.smart_geocode_location?.let(LatLng.ADAPTER::redact),
                geofence = value.geofence?.let(Geofence.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
