/*
 * Holds a proto3 map marker with a oneof icon choice (a design-system icon or an icon URL), a
 * LatLng location and two optional tooltips, plus the Wire ProtoAdapter that converts it to and
 * from protobuf bytes. The constructor rejects a marker that sets both icon choices, and every
 * path that builds a marker runs through that check: direct construction, copy and decode. Fields
 * in the oneof are written whenever they are non-null, even when they hold a default value, so
 * their presence survives a round trip. The other message fields are written only when non-null.
 * Unrecognized tags are kept in unknownFields and written back after the known fields.
 */
package instacart.fulfillment.public_apis.work_details.map_markers.v1

import com.google.type.LatLng
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon

import okio.ByteString

class MapMarker(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
        oneofName = "icon_data",
        schemaIndex = 0,
    )
    val icon: IDSIcon? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "iconUrl",
        oneofName = "icon_data",
        schemaIndex = 1,
    )
    val icon_url: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.google.type.LatLng#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val location: LatLng? = null,
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.work_details.map_markers.v1.MapTooltip#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val tooltip: MapTooltip? = null,
    @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.work_details.map_markers.v1.MapTooltip#ADAPTER",
        jsonName = "defaultMapMarkerTooltip",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val default_map_marker_tooltip: MapTooltip? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MapMarker, Nothing>(ADAPTER, unknownFields) {

    /**
     * This enforces the icon_data oneof. Passing both icon and icon_url throws
     * IllegalArgumentException. The same check applies to copy, so switching from one icon to the
     * other requires setting the old one to null in the same call.
     */
    init {
        require(countNonNull(icon, icon_url) <= 1) {
            "At most one of icon, icon_url may be non-null"
        }
    }

    @Deprecated(message = "Builders are not available in this build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        icon: IDSIcon? = this.icon,
        icon_url: String? = this.icon_url,
        location: LatLng? = this.location,
        tooltip: MapTooltip? = this.tooltip,
        default_map_marker_tooltip: MapTooltip? = this.default_map_marker_tooltip,
        unknownFields: ByteString = this.unknownFields,
    ): MapMarker = MapMarker(icon, icon_url, location, tooltip, default_map_marker_tooltip, unknownFields)

    /**
     * unknownFields take part in equality, so two markers with the same known fields but different
     * preserved bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MapMarker) return false
        if (unknownFields != other.unknownFields) return false
        if (icon != other.icon) return false
        if (icon_url != other.icon_url) return false
        if (location != other.location) return false
        if (tooltip != other.tooltip) return false
        if (default_map_marker_tooltip != other.default_map_marker_tooltip) return false
        return true
    }

    /**
     * The hash is cached in the superclass field, with 0 meaning "not yet computed". Each null
     * field contributes 0 before the running value is multiplied by 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (icon?.hashCode() ?: 0)
            result = result * 37 + (icon_url?.hashCode() ?: 0)
            result = result * 37 + (location?.hashCode() ?: 0)
            result = result * 37 + (tooltip?.hashCode() ?: 0)
            result = result * 37 + (default_map_marker_tooltip?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out entirely, so a default marker prints as MapMarker{}. icon_url goes
     * through sanitize before it is printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (icon != null) result += """icon=$icon"""
        if (icon_url != null) result += """icon_url=${sanitize(icon_url)}"""
        if (location != null) result += """location=$location"""
        if (tooltip != null) result += """tooltip=$tooltip"""
        if (default_map_marker_tooltip != null) result += """default_map_marker_tooltip=$default_map_marker_tooltip"""
        return result.joinToString(prefix = "MapMarker{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MapMarker> = object : ProtoAdapter<MapMarker>(
            FieldEncoding.LENGTH_DELIMITED, 
            MapMarker::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.work_details.map_markers.v1.MapMarker", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/work_details/map_markers/v1/map_markers.proto"
        ) {
            override fun encodedSize(value: MapMarker): Int {
                var size = value.unknownFields.size
                // The oneof fields have no null guard here because the adapter's
                // encodedSizeWithTag counts a null value as 0 bytes. A non-null icon_url is
                // counted even when it is empty: "" costs 2 bytes (one tag byte and one zero
                // length byte).
                size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon_url)
                if (value.location != null) size += LatLng.ADAPTER.encodedSizeWithTag(3, value.location)
                if (value.tooltip != null) size += MapTooltip.ADAPTER.encodedSizeWithTag(4, value.tooltip)
                if (value.default_map_marker_tooltip != null) size += MapTooltip.ADAPTER.encodedSizeWithTag(5,
                        value.default_map_marker_tooltip)
                return size
            }

            // The forward writer puts the location and tooltips first, then the oneof tags 1 and
            // 2, then the unknown bytes. This tag order on the wire is not ascending, and decode
            // accepts fields in any order.
            override fun encode(writer: ProtoWriter, value: MapMarker) {
                if (value.location != null) LatLng.ADAPTER.encodeWithTag(writer, 3, value.location)
                if (value.tooltip != null) MapTooltip.ADAPTER.encodeWithTag(writer, 4, value.tooltip)
                if (value.default_map_marker_tooltip != null) MapTooltip.ADAPTER.encodeWithTag(writer, 5,
                        value.default_map_marker_tooltip)
                IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon_url)
                writer.writeBytes(value.unknownFields)
            }

            // This is the mirror image of the forward encode. Writing from the end (unknown bytes,
            // icon_url, icon, then tooltips and location) gives the same final byte order as the
            // forward path.
            override fun encode(writer: ReverseProtoWriter, value: MapMarker) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon_url)
                IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
                if (value.default_map_marker_tooltip != null) MapTooltip.ADAPTER.encodeWithTag(writer, 5,
                        value.default_map_marker_tooltip)
                if (value.tooltip != null) MapTooltip.ADAPTER.encodeWithTag(writer, 4, value.tooltip)
                if (value.location != null) LatLng.ADAPTER.encodeWithTag(writer, 3, value.location)
            }

            // For repeated tags, the last value read wins. If the input carries both tag 1 and tag
            // 2, both variables end up set and the constructor's oneof check throws, so such input
            // fails to decode instead of choosing one.
            override fun decode(reader: ProtoReader): MapMarker {
                var icon: IDSIcon? = null
                var icon_url: String? = null
                var location: LatLng? = null
                var tooltip: MapTooltip? = null
                var default_map_marker_tooltip: MapTooltip? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> icon = IDSIcon.ADAPTER.decode(reader)
                        2 -> icon_url = ProtoAdapter.STRING.decode(reader)
                        3 -> location = LatLng.ADAPTER.decode(reader)
                        4 -> tooltip = MapTooltip.ADAPTER.decode(reader)
                        5 -> default_map_marker_tooltip = MapTooltip.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MapMarker(
                    icon = icon,
                    icon_url = icon_url,
                    location = location,
                    tooltip = tooltip,
                    default_map_marker_tooltip = default_map_marker_tooltip,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps icon_url unchanged but passes each nested message through its own
            // adapter's redact. Redacting the icon keeps the oneof valid, since icon_url is
            // untouched and at most one of the two was set to begin with.
            override fun redact(value: MapMarker): MapMarker = value.copy(
                icon = value.icon?.let(IDSIcon.ADAPTER::redact),
                location = value.location?.let(LatLng.ADAPTER::redact),
                tooltip = value.tooltip?.let(MapTooltip.ADAPTER::redact),
                default_map_marker_tooltip = value.default_map_marker_tooltip?.let(MapTooltip.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
