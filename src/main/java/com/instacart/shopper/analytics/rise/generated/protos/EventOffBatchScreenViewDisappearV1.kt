/*
 * Models an analytics event for a screen disappearing, holding an optional screen name and the
 * seconds since that screen appeared, and serializes it as a proto3 protocol buffer message
 * through the Wire library. The companion ADAPTER does all the wire work: it computes sizes,
 * encodes forward or in reverse, decodes, and redacts. The Message base class holds that adapter.
 * Tags that decode does not recognize are kept in unknownFields and written back on encode, so
 * re-encoding a decoded message keeps them. Instances are immutable, and copy makes changed
 * versions.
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

/**
 * Both fields use the protobuf wrapper adapters, so an absent value (null) stays distinct from an
 * empty string or 0.0, which proto3 scalars could not tell apart.
 */
class EventOffBatchScreenViewDisappearV1(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "screenName",
        label = WireField.Label.OPTIONAL,
        schemaIndex = 0,
        tag = 1)
    val screen_name: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
        jsonName = "timeSinceViewAppearSeconds",
        label = WireField.Label.OPTIONAL,
        schemaIndex = 1,
        tag = 2)
    val time_since_view_appear_seconds: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EventOffBatchScreenViewDisappearV1, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws, so callers must use copy or the constructor instead of a builder.
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two messages are equal only if both fields and the preserved unknown bytes all match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventOffBatchScreenViewDisappearV1) return false
        if (unknownFields != other.unknownFields) return false
        if (screen_name != other.screen_name) return false
        if (time_since_view_appear_seconds != other.time_since_view_appear_seconds) return false
        return true
    }

    /**
     * The result is cached in the base class's hashCode field, with 0 meaning not yet computed. A
     * hash that really works out to 0 is therefore recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + screen_name.hashCode()
            result = result * 37 + time_since_view_appear_seconds.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out. For example, a screen_name of "Home" with no time gives
     * EventOffBatchScreenViewDisappearV1{screen_name=Home}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (screen_name != null) result += """screen_name=$screen_name"""
        if (time_since_view_appear_seconds != null) result +=
                """time_since_view_appear_seconds=$time_since_view_appear_seconds"""
        return result.joinToString(prefix = "EventOffBatchScreenViewDisappearV1{", separator = ", ",
            postfix = "}")
    }

    fun copy(
        screen_name: String? = this.screen_name,
        time_since_view_appear_seconds: Double? = this.time_since_view_appear_seconds,
        unknownFields: ByteString = this.unknownFields
    ): EventOffBatchScreenViewDisappearV1 = EventOffBatchScreenViewDisappearV1(screen_name,
        time_since_view_appear_seconds, unknownFields)

    companion object {
        // @JvmField exposes ADAPTER as a plain static field to Java callers.
        @JvmField
        val ADAPTER: ProtoAdapter<EventOffBatchScreenViewDisappearV1> = object :
                ProtoAdapter<EventOffBatchScreenViewDisappearV1>(
                FieldEncoding.LENGTH_DELIMITED,
                EventOffBatchScreenViewDisappearV1::class,
                "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventOffBatchScreenViewDisappearV1",
                Syntax.PROTO_3,
                null,
                "instacart/events/emission/fulfillment/v1/event_off_batch_screen_dot_view_disappear_v1.proto"
            ) {
            // This must count exactly the bytes that encode writes, because length-delimited
            // framing depends on it. Null fields add nothing, and unknown bytes are counted as
            // they are.
            override fun encodedSize(value: EventOffBatchScreenViewDisappearV1): Int {
                var size = value.unknownFields.size
                size += if (value.screen_name != null)
                    ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.screen_name) else 0
                size += if (value.time_since_view_appear_seconds != null)
                    ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(2, value.time_since_view_appear_seconds) else 0
                return size
            }

            // The output order is tag 1, then tag 2, then the raw unknown bytes.
            override fun encode(writer: ProtoWriter, value: EventOffBatchScreenViewDisappearV1) {
                if (value.screen_name != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.screen_name)
                if (value.time_since_view_appear_seconds != null)
                    ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2,
                        value.time_since_view_appear_seconds)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite
            // order. The result is the same byte order as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: EventOffBatchScreenViewDisappearV1) {
                writer.writeBytes(value.unknownFields)
                if (value.time_since_view_appear_seconds != null)
                    ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2,
                        value.time_since_view_appear_seconds)
                if (value.screen_name != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.screen_name)
            }

            override fun decode(reader: ProtoReader): EventOffBatchScreenViewDisappearV1 {
                var screen_name: String? = null
                var time_since_view_appear_seconds: Double? = null
                // forEachTag returns the bytes of every field sent to readUnknownField. This is
                // how unknown tags survive the decode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, the last value read overwrites the
                        // earlier ones.
                        1 -> screen_name = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> time_since_view_appear_seconds =
                                ProtoAdapter.DOUBLE_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EventOffBatchScreenViewDisappearV1(
                    screen_name = screen_name,
                    time_since_view_appear_seconds = time_since_view_appear_seconds,
                    unknownFields = unknownFields
                )
            }

            // Each present field is passed through its wrapper adapter's redact, and null fields
            // stay null. Unknown fields are dropped, because their contents cannot be inspected.
            override fun redact(value: EventOffBatchScreenViewDisappearV1): EventOffBatchScreenViewDisappearV1 = value.copy(
                screen_name = value.screen_name?.let(ProtoAdapter.STRING_VALUE::redact),
                time_since_view_appear_seconds =
                        value.time_since_view_appear_seconds?.let(ProtoAdapter.DOUBLE_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Message is Java-serializable, and this fixes the stream version for the class.
        private const val serialVersionUID: Long = 0L
    }
}
