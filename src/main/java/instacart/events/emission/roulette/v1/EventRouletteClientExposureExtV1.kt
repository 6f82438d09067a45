/*
 * Holds a proto3 message with two optional fields, a PropCommonExposure under tag 1 and a
 * free-form struct map under tag 2, and keeps any unrecognised bytes as unknownFields. The
 * companion ADAPTER does all wire work: it sizes, encodes forward or in reverse, decodes tag by
 * tag and redacts. equals, hashCode and toString each cover the same three parts, so a new field
 * has to be added to each of them and to every adapter method.
 */
package instacart.events.emission.roulette.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOfStruct
import okio.ByteString

class EventRouletteClientExposureExtV1(
    @field:WireField(
        tag = 1,
        adapter = "instacart.events.emission.roulette.v1.PropCommonExposure#ADAPTER",
        jsonName = "commonExposure",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val common_exposure: PropCommonExposure? = null,
    input_raw: Map<String, *>? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventRouletteClientExposureExtV1, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP",
        jsonName = "inputRaw",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    /**
     * The constructor argument is passed through immutableCopyOfStruct, labelled "input_raw",
     * before it is stored, which is why this property is declared in the class body rather than in
     * the constructor list.
     */
    val input_raw: Map<String, *>? = immutableCopyOfStruct("input_raw", input_raw)

    /**
     * Any argument left out keeps its current value, so copy(input_raw = null) clears only tag 2
     * and keeps common_exposure and unknownFields.
     */
    public fun copy(
        common_exposure: PropCommonExposure? = this.common_exposure,
        input_raw: Map<String, *>? = this.input_raw,
        unknownFields: ByteString = this.unknownFields,
    ): EventRouletteClientExposureExtV1 = EventRouletteClientExposureExtV1(common_exposure, input_raw,
        unknownFields)

    @Deprecated(message = "Builders are not available in Kotlin")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventRouletteClientExposureExtV1) return false
        // unknownFields takes part in equality, so two messages with the same known fields but
        // different unread bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (common_exposure != other.common_exposure) return false
        if (input_raw != other.input_raw) return false
        return true
    }

    public override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means "not yet computed". With
        // both fields null and an unknownFields hash of h, the result is (h*37+0)*37+0 = 1369h; a
        // message whose true hash is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (common_exposure?.hashCode() ?: 0)
            result = result * 37 + (input_raw?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with both fields null prints
        // "EventRouletteClientExposureExtV1{}".
        if (common_exposure != null) result += """common_exposure=$common_exposure"""
        if (input_raw != null) result += """input_raw=$input_raw"""
        return result.joinToString(prefix = "EventRouletteClientExposureExtV1{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<EventRouletteClientExposureExtV1> = object :
            ProtoAdapter<EventRouletteClientExposureExtV1>(
            FieldEncoding.LENGTH_DELIMITED, 
            EventRouletteClientExposureExtV1::class, 
            "type.googleapis.com/instacart.events.emission.roulette.v1.EventRouletteClientExposureExtV1", 
            Syntax.PROTO_3, 
            null, 
            "instacart/events/emission/roulette/v1/event_roulette_client_dot_exposure_ext_v1.proto"
        ) {
            public override fun encodedSize(`value`: EventRouletteClientExposureExtV1): Int {
                // The size starts from the raw unknown bytes; encodedSizeWithTag contributes
                // nothing for a null field.
                var size = value.unknownFields.size
                size += PropCommonExposure.ADAPTER.encodedSizeWithTag(1, value.common_exposure)
                size += ProtoAdapter.STRUCT_MAP.encodedSizeWithTag(2, value.input_raw)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: EventRouletteClientExposureExtV1): Unit {
                PropCommonExposure.ADAPTER.encodeWithTag(writer, 1, value.common_exposure)
                ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 2, value.input_raw)
                // Known fields are written in tag order, and the preserved unknown bytes are
                // appended after them.
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: EventRouletteClientExposureExtV1):
                Unit {
                // A ReverseProtoWriter fills its buffer from the end, so the steps run opposite to
                // the forward encoder to give the same byte layout.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 2, value.input_raw)
                PropCommonExposure.ADAPTER.encodeWithTag(writer, 1, value.common_exposure)
            }

            public override fun decode(reader: ProtoReader): EventRouletteClientExposureExtV1 {
                var common_exposure: PropCommonExposure? = null
                var input_raw: Map<String, *>? = null
                // forEachTag returns the bytes that readUnknownField collected; if tag 1 or 2
                // appears twice, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> common_exposure = PropCommonExposure.ADAPTER.decode(reader)
                        2 -> input_raw = ProtoAdapter.STRUCT_MAP.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EventRouletteClientExposureExtV1(
                    common_exposure = common_exposure,
                    input_raw = input_raw,
                    unknownFields = unknownFields
                )
            }

            // Each field is redacted by its own adapter, and unknownFields is emptied, so
            // unrecognised bytes never survive redaction.
            public override fun redact(`value`: EventRouletteClientExposureExtV1):
                EventRouletteClientExposureExtV1 = value.copy(
                common_exposure = value.common_exposure?.let(PropCommonExposure.ADAPTER::redact),
                input_raw = value.input_raw?.let(ProtoAdapter.STRUCT_MAP::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed at 0 for Java serialization of the message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
