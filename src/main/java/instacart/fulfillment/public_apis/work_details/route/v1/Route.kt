/*
 * Route carries a drawing style and an ordered list of latitude/longitude points, and its
 * companion ADAPTER converts it to and from the proto3 wire format. The constructor stores the
 * points through immutableCopyOf, and equals, hashCode and toString all take style, points and
 * unknown fields into account. The ADAPTER sizes, writes (forward or reverse), reads and redacts
 * messages, and it uses the nested Style adapter for field 1 and LatLng.ADAPTER for each point.
 * Tags the decoder does not recognize are kept as raw bytes and written back after the known
 * fields.
 */
package instacart.fulfillment.public_apis.work_details.route.v1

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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * With OMIT_IDENTITY the default STYLE_UNKNOWN is never written, so a decoded message with no tag
 * 1 reads back as STYLE_UNKNOWN.
 */
class Route(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.work_details.route.v1.Route${'$'}Style#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val style: Style = Style.STYLE_UNKNOWN,
    path_points: List<LatLng> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Route, Nothing>(
    ADAPTER,
    unknownFields
) {
    @field:WireField(
        tag = 2,
        adapter = "com.google.type.LatLng#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "pathPoints",
        schemaIndex = 1,
    )
    /**
     * Declared in the body rather than the constructor so the incoming list passes through
     * immutableCopyOf before it is stored.
     */
    val path_points: List<LatLng> = immutableCopyOf("path_points", path_points)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws. Kotlin callers change a Route with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Parameters left out keep the current values. For example, copy(style = Style.STYLE_DOTTED)
     * keeps the same points and unknown fields.
     */
    fun copy(
        style: Style = this.style,
        path_points: List<LatLng> = this.path_points,
        unknownFields: ByteString = this.unknownFields
    ): Route = Route(style, path_points, unknownFields)

    /**
     * Unknown fields count too, so two routes with equal style and points but different
     * unrecognized bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Route) return false
        if (unknownFields != other.unknownFields) return false
        if (style != other.style) return false
        if (path_points != other.path_points) return false
        return true
    }

    /**
     * The hash is cached in super.hashCode, and 0 means it has not been computed yet. A hash that
     * really is 0 is therefore computed again on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + style.hashCode()
            result = result * 37 + path_points.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Style is always printed, and path_points only when the list is not empty. A route with no
     * points prints as Route{style=STYLE_SOLID}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """style=$style"""
        if (path_points.isNotEmpty()) result += """path_points=$path_points"""
        return result.joinToString(prefix = "Route{", separator = ", ", postfix = "}")
    }

    /**
     * Each constant's value is the integer that goes on the wire.
     */
    enum class Style(
        override val value: Int,
    ) : WireEnum {
        STYLE_UNKNOWN(0),
        STYLE_SOLID(1),
        STYLE_DOTTED(2);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Style> = object : EnumAdapter<Style>(
                Style::class,
                Syntax.PROTO_3,
                STYLE_UNKNOWN
            ) {
                // EnumAdapter relies on this lookup, so a constant added to the enum must also be
                // mapped in fromValue.
                override fun fromValue(value: Int): Style? = Style.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): Style? = when (value) {
                0 -> STYLE_UNKNOWN
                1 -> STYLE_SOLID
                2 -> STYLE_DOTTED
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Route> = object : ProtoAdapter<Route>(
            FieldEncoding.LENGTH_DELIMITED,
            Route::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.work_details.route.v1.Route",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/work_details/route/v1/route.proto"
        ) {
            // The size is the unknown bytes, plus style when it is not the default, plus one tag-2
            // entry per point. An empty route with no unknown fields has size 0.
            override fun encodedSize(value: Route): Int {
                var size = value.unknownFields.size
                if (value.style != Style.STYLE_UNKNOWN) size += Style.ADAPTER.encodedSizeWithTag(1,
                    value.style)
                size += LatLng.ADAPTER.asRepeated().encodedSizeWithTag(2, value.path_points)
                return size
            }

            // Fields are written in the order style, points, unknown bytes, and the total must
            // match encodedSize.
            override fun encode(writer: ProtoWriter, value: Route) {
                if (value.style != Style.STYLE_UNKNOWN) Style.ADAPTER.encodeWithTag(writer, 1,
                    value.style)
                LatLng.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.path_points)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills from the back, so the steps run in the opposite order to give
            // the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: Route) {
                writer.writeBytes(value.unknownFields)
                LatLng.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.path_points)
                if (value.style != Style.STYLE_UNKNOWN) Style.ADAPTER.encodeWithTag(writer, 1,
                    value.style)
            }

            // If tag 1 appears twice, the last value wins. Points are appended in the order they
            // arrive.
            override fun decode(reader: ProtoReader): Route {
                var style: Style = Style.STYLE_UNKNOWN
                val path_points = mutableListOf<LatLng>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            style = Style.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An unrecognized number such as 5 is kept as a varint unknown field
                            // instead of failing. Style stays at its previous value, and the
                            // number survives a re-encode.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> path_points.add(LatLng.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Route(
                    style = style,
                    path_points = path_points,
                    unknownFields = unknownFields
                )
            }

            // Style is kept and each point goes through LatLng's own redact. Unknown bytes are
            // dropped.
            override fun redact(value: Route): Route = value.copy(
                path_points = value.path_points.redactElements(LatLng.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
