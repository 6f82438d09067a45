/*
 * Holds an analytics event as two proto3 strings, source in tag 1 and name in tag 2, along with
 * any unknown bytes read from the wire. The companion ADAPTER follows the proto3 default rule: an
 * empty string is never written, and a missing tag decodes to an empty string. The size, forward
 * encode and reverse encode methods must skip the same fields, or the length prefixes will not
 * match the bytes written. Equality and the cached hash cover both strings and the unknown bytes,
 * while redact removes only the unknown bytes.
 */
package instacart.fulfillment.public_apis.onboarding.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.collections.joinToString

/**
 * A wrapped analytics event with its source and name.
 */
class AnalyticEvent(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val source: String = "",
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val name: String = "",
    unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : Message<AnalyticEvent, Nothing>(ADAPTER, unknownFields) {
    public fun copy(
        source: String = this.source,
        name: String = this.name,
        unknownFields: okio.ByteString = this.unknownFields,
    ): AnalyticEvent = AnalyticEvent(source, name, unknownFields)

    /**
     * Unknown bytes take part in the comparison, so events with the same source and name can still
     * be unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AnalyticEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (source != other.source) return false
        if (name != other.name) return false
        return true
    }

    /**
     * The hash is memoized in the inherited hashCode field, with 0 meaning "not yet computed"; a
     * true hash of 0 is therefore recomputed on each call.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + source.hashCode()
            result = result * 37 + name.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Both fields are always listed, even when empty, and each value is passed through sanitize
     * before it is joined.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """source=${sanitize(source)}"""
        result += """name=${sanitize(name)}"""
        return result.joinToString(prefix = "AnalyticEvent{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AnalyticEvent> = object :
                ProtoAdapter<AnalyticEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            AnalyticEvent::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.shared.v1.AnalyticEvent",
            PROTO_3,
            null,
            "instacart/fulfillment/public_apis/onboarding/shared/v1/widgets.proto"
        ) {
            public override fun encodedSize(`value`: AnalyticEvent): Int {
                var size = value.unknownFields.size
                // Empty strings are skipped. For example, an event with source "" and name
                // "checkout" counts only the tag-2 entry plus the unknown bytes.
                if (value.source != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.source)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: AnalyticEvent) {
                if (value.source != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: AnalyticEvent) {
                writer.writeBytes(value.unknownFields)
                // Written in reverse order (unknown bytes, then tag 2, then tag 1) because the
                // reverse writer prepends, which yields the same byte layout as the forward
                // encode.
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.source != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source)
            }

            public override fun decode(reader: ProtoReader): AnalyticEvent {
                // These defaults make an absent tag decode to "", so a missing field cannot be
                // told apart from one that was sent empty; if a tag repeats, the last value wins.
                var source: String = ""
                var name: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> source = ProtoAdapter.STRING.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AnalyticEvent(
                  source = source,
                  name = name,
                  unknownFields = unknownFields
                )
            }

            // Source and name are kept as they are; only the unknown bytes are cleared.
            public override fun redact(`value`: AnalyticEvent): AnalyticEvent = value.copy(
              unknownFields = okio.ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
