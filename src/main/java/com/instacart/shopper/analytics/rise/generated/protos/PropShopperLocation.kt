/*
 * Models a shopper's position as a protobuf message with two optional doubles: latitude under tag
 * 1 and longitude under tag 2. Bytes for tags it does not recognize are kept as unknownFields. The
 * companion ADAPTER does all the wire work: encodedSize and both encode paths write only non-null
 * fields, decode builds an instance from a reader, and redact returns a copy without unknown
 * fields. Instances never change after construction, and hashCode caches its result in the base
 * Message.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

@Suppress(
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
)
/**
 * A null coordinate means the field was absent on the wire, and DOUBLE_VALUE keeps that case
 * separate from an explicit 0.0.
 */
public class PropShopperLocation(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
        jsonName = "shopperLocationLatitude",
        schemaIndex = 0
    )
    public val shopper_location_latitude: Double? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
        jsonName = "shopperLocationLongitude",
        schemaIndex = 1
    )
    public val shopper_location_longitude: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PropShopperLocation, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws, so new instances come only from the constructor or from copy.
     */
    @Deprecated(message = "Builders are not available in Kotlin")
    public override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PropShopperLocation) return false
        // Unknown bytes count toward equality, so two locations with the same coordinates but
        // different retained unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (shopper_location_latitude != other.shopper_location_latitude) return false
        if (shopper_location_longitude != other.shopper_location_longitude) return false
        return true
    }

    public override fun hashCode(): Int {
        // Cached in Message.hashCode; 0 means not yet computed
        var result = super.hashCode
        // A computed hash of 0 looks the same as "not yet computed", so such an instance
        // recomputes on every call, though the result does not change.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (shopper_location_latitude?.hashCode() ?: 0)
            result = result * 37 + (shopper_location_longitude?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so latitude 1.5 with no longitude prints
        // PropShopperLocation{shopper_location_latitude=1.5}, and both null prints
        // PropShopperLocation{}.
        if (shopper_location_latitude != null) result += "shopper_location_latitude=" + shopper_location_latitude
        if (shopper_location_longitude != null) result += "shopper_location_longitude=" + shopper_location_longitude
        return result.joinToString(prefix = "PropShopperLocation{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to this instance's value, so copy(shopper_location_latitude = 2.0)
     * changes only the latitude.
     */
    public fun copy(
        shopper_location_latitude: Double? = this.shopper_location_latitude,
        shopper_location_longitude: Double? = this.shopper_location_longitude,
        unknownFields: ByteString = this.unknownFields,
    ): PropShopperLocation = PropShopperLocation(shopper_location_latitude, shopper_location_longitude,
            unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PropShopperLocation> = object :
                ProtoAdapter<PropShopperLocation>(
            FieldEncoding.LENGTH_DELIMITED, 
            PropShopperLocation::class, 
            "type.googleapis.com/instacart.events.emission.fulfillment.v1.PropShopperLocation",
            Syntax.PROTO_3, 
            null, 
            "instacart/events/emission/fulfillment/v1/prop_shopper_location.proto"
        ) {
            public override fun encodedSize(`value`: PropShopperLocation): Int {
                // Unknown fields are written back unchanged, so their byte count is added to the
                // tagged size of each present coordinate.
                var size = value.unknownFields.size
                if (value.shopper_location_latitude != null) size +=
                        ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(1, value.shopper_location_latitude)
                if (value.shopper_location_longitude != null) size +=
                        ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(2, value.shopper_location_longitude)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: PropShopperLocation): Unit {
                if (value.shopper_location_latitude != null)
                        ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 1, value.shopper_location_latitude)
                if (value.shopper_location_longitude != null)
                        ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.shopper_location_longitude)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run backwards
            // (unknown bytes, then tag 2, then tag 1) and give the same final byte order as the
            // forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: PropShopperLocation): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.shopper_location_longitude != null)
                        ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.shopper_location_longitude)
                if (value.shopper_location_latitude != null)
                        ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 1, value.shopper_location_latitude)
            }

            public override fun decode(reader: ProtoReader): PropShopperLocation {
                var shopper_location_latitude: Double? = null
                var shopper_location_longitude: Double? = null
                // forEachTag returns the bytes of every unmatched tag. If a tag repeats, the last
                // value read wins, and empty input leaves both coordinates null.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> shopper_location_latitude = ProtoAdapter.DOUBLE_VALUE.decode(reader)
                        2 -> shopper_location_longitude = ProtoAdapter.DOUBLE_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PropShopperLocation(
                    shopper_location_latitude = shopper_location_latitude,
                    shopper_location_longitude = shopper_location_longitude,
                    unknownFields = unknownFields
                )
            }

            // Present coordinates go through DOUBLE_VALUE.redact, nulls stay null, and unknown
            // bytes are dropped.
            public override fun redact(`value`: PropShopperLocation): PropShopperLocation = value.copy(
                shopper_location_latitude =
                        value.shopper_location_latitude?.let(ProtoAdapter.DOUBLE_VALUE::redact),
                shopper_location_longitude =
                        value.shopper_location_longitude?.let(ProtoAdapter.DOUBLE_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
