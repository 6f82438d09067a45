/*
 * Defines a protobuf message that carries a location-tracking configuration and its binary codec,
 * using the Wire runtime. The message holds five scalar settings and an accuracy enum. The
 * companion ADAPTER measures, writes and reads the proto3 wire form. It omits any field that still
 * holds its default value and keeps tags it does not recognise as raw unknown-field bytes, so
 * those bytes survive a decode followed by a re-encode. The nested Accuracy enum has its own
 * adapter, which the message adapter calls for tag 6.
 */
package instacart.fulfillment.public_apis.locations.v1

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
import okio.ByteString

/**
 * Immutable proto3 message. OMIT_IDENTITY means a field equal to its default (false, 0 or UNKNOWN)
 * is never written, so a reader cannot tell an explicit default from an absent field.
 * unknownFields holds undecoded tag bytes from the input, so that they can be written out again.
 */
class TrackingConfig(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "needsTracking",
        schemaIndex = 0
    )
    val needs_tracking: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "frequencyMillis",
        schemaIndex = 1
    )
    val frequency_millis: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "displacementThreshold",
        schemaIndex = 2
    )
    val displacement_threshold: Int = 0,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "minSecondsBetweenUpdates",
        schemaIndex = 3
    )
    val min_seconds_between_updates: Int = 0,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "maxSecondsBetweenUpdates",
        schemaIndex = 4
    )
    val max_seconds_between_updates: Int = 0,
    @field:WireField(
        tag = 6,
        adapter = "instacart.fulfillment.public_apis.locations.v1.TrackingConfig${'$'}Accuracy#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val accuracy: Accuracy = Accuracy.UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TrackingConfig, Nothing>(ADAPTER, unknownFields) {
    // Always throws, so callers must use copy() to derive a changed instance.
    @Deprecated(message = "Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    // Two messages with identical fields but different preserved unknown bytes compare as unequal,
    // because unknownFields is checked first.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TrackingConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (needs_tracking != other.needs_tracking) return false
        if (frequency_millis != other.frequency_millis) return false
        if (displacement_threshold != other.displacement_threshold) return false
        if (min_seconds_between_updates != other.min_seconds_between_updates) return false
        if (max_seconds_between_updates != other.max_seconds_between_updates) return false
        if (accuracy != other.accuracy) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, and 0 means not yet computed. A hash that
        // really comes out as 0 is therefore recomputed on every call, which gives the same answer
        // but is not cached.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field in declaration order. Int
            // overflow wraps silently, which is fine for a hash.
            result = result * 37 + needs_tracking.hashCode()
            result = result * 37 + frequency_millis
            result = result * 37 + displacement_threshold
            result = result * 37 + min_seconds_between_updates
            result = result * 37 + max_seconds_between_updates
            result = result * 37 + accuracy.hashCode()
            super.hashCode = result
        }
        return result
    }

    // The output lists all six fields but never unknownFields, for example
    // TrackingConfig{needs_tracking=true, frequency_millis=5000, displacement_threshold=0,
    // min_seconds_between_updates=0, max_seconds_between_updates=0, accuracy=HIGH}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "needs_tracking=$needs_tracking"
        result += "frequency_millis=$frequency_millis"
        result += "displacement_threshold=$displacement_threshold"
        result += "min_seconds_between_updates=$min_seconds_between_updates"
        result += "max_seconds_between_updates=$max_seconds_between_updates"
        result += "accuracy=$accuracy"
        return result.joinToString(prefix = "TrackingConfig{", separator = ", ", postfix = "}")
    }

    // Any argument left out keeps the current value, including unknownFields, so a copy still
    // re-emits the preserved bytes unless they are passed explicitly.
    fun copy(
        needs_tracking: Boolean = this.needs_tracking,
        frequency_millis: Int = this.frequency_millis,
        displacement_threshold: Int = this.displacement_threshold,
        min_seconds_between_updates: Int = this.min_seconds_between_updates,
        max_seconds_between_updates: Int = this.max_seconds_between_updates,
        accuracy: Accuracy = this.accuracy,
        unknownFields: ByteString = this.unknownFields,
    ): TrackingConfig = TrackingConfig(
        needs_tracking = needs_tracking,
        frequency_millis = frequency_millis,
        displacement_threshold = displacement_threshold,
        min_seconds_between_updates = min_seconds_between_updates,
        max_seconds_between_updates = max_seconds_between_updates,
        accuracy = accuracy,
        unknownFields = unknownFields
    )

    // Each constant's value is its number on the wire. This is the number that is encoded and
    // matched during decoding, not the ordinal.
    enum class Accuracy(
        override val value: Int,
    ) : WireEnum {
        UNKNOWN(0),
        HIGH(1),
        ;

        companion object {
            /**
             * UNKNOWN is passed as the identity value, the proto3 default that the message adapter
             * skips when encoding.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Accuracy> = object : EnumAdapter<Accuracy>(
                Accuracy::class,
                Syntax.PROTO_3,
                Accuracy.UNKNOWN
            ) {
                override fun fromValue(value: Int): Accuracy? = Accuracy.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): Accuracy? = when (value) {
                0 -> UNKNOWN
                1 -> HIGH
                else -> null
            }
        }
    }

    companion object {
        /**
         * Messages are Serializable through the base class, and this pins the serial form's
         * version.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Length-delimited, because the message is nested as a byte block. The type URL and proto
         * path identify the schema, for example when the message is packed into an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TrackingConfig> = object : ProtoAdapter<TrackingConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            TrackingConfig::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.locations.v1.TrackingConfig",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/locations/v1/locations.proto"
        ) {
            // Must apply exactly the same skip conditions as both encode methods, or the computed
            // size will not match the written bytes. Example: needs_tracking=true adds 2 (1 tag
            // byte plus 1 value byte). frequency_millis=5000 adds 3 (1 tag byte plus a 2-byte
            // varint). The total is 5, plus the unknown bytes. A negative int32 is sign-extended
            // and takes 10 varint bytes.
            override fun encodedSize(`value`: TrackingConfig): Int {
                var size = `value`.unknownFields.size
                if (`value`.needs_tracking != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
                        `value`.needs_tracking)
                if (`value`.frequency_millis != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
                        `value`.frequency_millis)
                if (`value`.displacement_threshold != 0) size +=
                        ProtoAdapter.INT32.encodedSizeWithTag(3, `value`.displacement_threshold)
                if (`value`.min_seconds_between_updates != 0) size +=
                        ProtoAdapter.INT32.encodedSizeWithTag(4, `value`.min_seconds_between_updates)
                if (`value`.max_seconds_between_updates != 0) size +=
                        ProtoAdapter.INT32.encodedSizeWithTag(5, `value`.max_seconds_between_updates)
                if (`value`.accuracy != Accuracy.UNKNOWN) size += Accuracy.ADAPTER.encodedSizeWithTag(6,
                        `value`.accuracy)
                return size
            }

            // Writes the set fields in ascending tag order and appends the preserved unknown bytes
            // at the end.
            override fun encode(writer: ProtoWriter, `value`: TrackingConfig) {
                if (`value`.needs_tracking != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
                        `value`.needs_tracking)
                if (`value`.frequency_millis != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
                        `value`.frequency_millis)
                if (`value`.displacement_threshold != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
                        `value`.displacement_threshold)
                if (`value`.min_seconds_between_updates != 0) ProtoAdapter.INT32.encodeWithTag(writer,
                        4, `value`.min_seconds_between_updates)
                if (`value`.max_seconds_between_updates != 0) ProtoAdapter.INT32.encodeWithTag(writer,
                        5, `value`.max_seconds_between_updates)
                if (`value`.accuracy != Accuracy.UNKNOWN) Accuracy.ADAPTER.encodeWithTag(writer, 6,
                        `value`.accuracy)
                writer.writeBytes(`value`.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields are emitted in
            // descending tag order with the unknown bytes first. The final byte sequence is the
            // same as the forward encode's.
            override fun encode(writer: ReverseProtoWriter, `value`: TrackingConfig) {
                writer.writeBytes(`value`.unknownFields)
                if (`value`.accuracy != Accuracy.UNKNOWN) Accuracy.ADAPTER.encodeWithTag(writer, 6,
                        `value`.accuracy)
                if (`value`.max_seconds_between_updates != 0) ProtoAdapter.INT32.encodeWithTag(writer,
                        5, `value`.max_seconds_between_updates)
                if (`value`.min_seconds_between_updates != 0) ProtoAdapter.INT32.encodeWithTag(writer,
                        4, `value`.min_seconds_between_updates)
                if (`value`.displacement_threshold != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
                        `value`.displacement_threshold)
                if (`value`.frequency_millis != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
                        `value`.frequency_millis)
                if (`value`.needs_tracking != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
                        `value`.needs_tracking)
            }

            // Every local starts at its default, so a tag missing from the input leaves that field
            // at its default. If a tag repeats, the last value read wins.
            override fun decode(reader: ProtoReader): TrackingConfig {
                var needs_tracking: Boolean = false
                var frequency_millis: Int = 0
                var displacement_threshold: Int = 0
                var min_seconds_between_updates: Int = 0
                var max_seconds_between_updates: Int = 0
                var accuracy: Accuracy = Accuracy.UNKNOWN
                // forEachTag consumes tags until the message ends and returns the bytes collected
                // through readUnknownField and addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> needs_tracking = ProtoAdapter.BOOL.decode(reader)
                        2 -> frequency_millis = ProtoAdapter.INT32.decode(reader)
                        3 -> displacement_threshold = ProtoAdapter.INT32.decode(reader)
                        4 -> min_seconds_between_updates = ProtoAdapter.INT32.decode(reader)
                        5 -> max_seconds_between_updates = ProtoAdapter.INT32.decode(reader)
                        // An undefined accuracy number, for example 2, leaves accuracy at its
                        // prior value (UNKNOWN if unset). The raw varint is stored under tag 6, so
                        // re-encoding writes the 2 back. If that tag appeared earlier with a valid
                        // value, both that value and the unknown 2 are kept.
                        6 -> try {
                            accuracy = Accuracy.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unrecognized enum values are kept as unknown fields
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // All fields are read before this point, so the instance is built once and never
                // changed afterwards.
                return TrackingConfig(
                    needs_tracking = needs_tracking,
                    frequency_millis = frequency_millis,
                    displacement_threshold = displacement_threshold,
                    min_seconds_between_updates = min_seconds_between_updates,
                    max_seconds_between_updates = max_seconds_between_updates,
                    accuracy = accuracy,
                    unknownFields = unknownFields
                )
            }

            // Only the preserved unknown bytes are dropped. None of the six declared fields are
            // marked for redaction, so their values stay unchanged.
            override fun redact(`value`: TrackingConfig): TrackingConfig = `value`.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
