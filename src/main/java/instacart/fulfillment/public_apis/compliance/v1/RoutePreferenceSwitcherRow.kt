/*
 * Holds one route-preference row, with an id, a display name and a checked flag, as an immutable
 * proto3 message, and converts it to and from protobuf bytes through the ADAPTER in the companion.
 * Encoding skips any field that equals its default ("" or false), so a row with a default field
 * and a row missing that field decode to the same object. Decoding starts from those defaults and
 * overwrites only the tags it finds. Any other tag is kept as raw unknownFields bytes, which
 * encode writes back out, so those bytes survive a decode/encode round trip.
 */
package instacart.fulfillment.public_apis.compliance.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every property is a val, so a row never changes after it is built; use copy to get a changed
 * row.
 */
class RoutePreferenceSwitcherRow(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val name: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isChecked",
        schemaIndex = 2
    )
    val is_checked: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RoutePreferenceSwitcherRow, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws AssertionError, so new rows must come from the constructor, copy or
     * ADAPTER.decode.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoutePreferenceSwitcherRow) return false
        // Preserved unknown bytes take part in equality, so two rows with equal id, name and
        // is_checked but different unknownFields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (is_checked != other.is_checked) return false
        return true
    }

    public override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means "not computed yet". A row
        // whose hash really is 0 is recomputed on each call, and each recompute gives the same
        // value because every input is immutable.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + is_checked.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // The strings go through sanitize before being embedded, while is_checked is printed as
        // is; unknownFields is left out of the text entirely.
        result += """id=${sanitize(id)}"""
        result += """name=${sanitize(name)}"""
        result += """is_checked=$is_checked"""
        return result.joinToString(prefix = "RoutePreferenceSwitcherRow{", separator = ", ", postfix =
                "}")
    }

    public fun copy(
        id: String = this.id,
        name: String = this.name,
        is_checked: Boolean = this.is_checked,
        unknownFields: ByteString = this.unknownFields
    ): RoutePreferenceSwitcherRow = RoutePreferenceSwitcherRow(id, name, is_checked, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<RoutePreferenceSwitcherRow> = object :
                ProtoAdapter<RoutePreferenceSwitcherRow>(
            FieldEncoding.LENGTH_DELIMITED,
            RoutePreferenceSwitcherRow::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.compliance.v1.RoutePreferenceSwitcherRow",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/compliance/v1/route_preferences.proto"
        ) {
            // This must count exactly the bytes that encode writes, so it uses the same
            // default-skipping tests. For example, id="a", name="" and is_checked=true give 3
            // bytes for tag 1 (key, length, 'a') plus 2 bytes for tag 3 (key, value 1), so 5 bytes
            // plus unknownFields.size.
            public override fun encodedSize(value: RoutePreferenceSwitcherRow): Int {
                var size = value.unknownFields.size
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                if (value.is_checked != false) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_checked)
                return size
            }

            // Fields go out in ascending tag order, and the preserved unknown bytes are appended
            // after them.
            public override fun encode(writer: ProtoWriter, value: RoutePreferenceSwitcherRow):
                    Unit {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.is_checked != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_checked)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run backwards:
            // unknown bytes first, then tags 3, 2 and 1. The resulting layout matches the forward
            // encode.
            public override fun encode(writer: ReverseProtoWriter, value: RoutePreferenceSwitcherRow):
                    Unit {
                writer.writeBytes(value.unknownFields)
                if (value.is_checked != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                        value.is_checked)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            public override fun decode(reader: ProtoReader): RoutePreferenceSwitcherRow {
                var id: String = ""
                var name: String = ""
                var is_checked: Boolean = false
                // If a tag appears more than once, the last value wins. Bytes skipped by
                // readUnknownField are collected and returned as the unknownFields of the new row.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> is_checked = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RoutePreferenceSwitcherRow(
                    id = id,
                    name = name,
                    is_checked = is_checked,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared, because no field here is marked as redacted; id, name
            // and is_checked are copied over unchanged.
            public override fun redact(value: RoutePreferenceSwitcherRow):
                    RoutePreferenceSwitcherRow = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
