/*
 * Converts a Kotlin Instant to and from a two-field structure laid out like protobuf's Timestamp:
 * whole epoch seconds as a long at index 0 and nanoseconds within that second as an int at index
 * 1. Serialization writes both fields in index order. Deserialization accepts the fields in any
 * order until the decoder signals the end, and a field that never arrives stays at zero. The
 * metrics list serializer registers it as the contextual serializer for Instant.
 */
package com.instacart.monitoring.data

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Encodes an Instant with the field layout of a protobuf Timestamp (seconds + nanos).
@OptIn(ExperimentalTime::class)
internal object InstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "google.protobuf.Timestamp"
    ) {
        element("seconds", PrimitiveSerialDescriptor("seconds", PrimitiveKind.LONG))
        element("nanos", PrimitiveSerialDescriptor("nanos", PrimitiveKind.INT))
    }

    override fun deserialize(decoder: Decoder): Instant {
        val input = decoder.beginStructure(descriptor)
        var seconds = 0L
        var nanos = 0

        loop@ while (true) {
            // Reading stops at -1, the end-of-structure index. If only seconds=5 arrives, nanos
            // stays 0 and the result is 5 s after the epoch.
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> seconds = input.decodeLongElement(descriptor, 0)
                1 -> nanos = input.decodeIntElement(descriptor, 1)
                -1 -> break@loop
                else -> throw SerializationException("Unknown index $index")
            }
        }

        input.endStructure(descriptor)
        // The nanos value is added as an adjustment and carried into the seconds, so seconds=10
        // with nanos=1_500_000_000 decodes to 11.5 s.
        return Instant.fromEpochSeconds(seconds, nanos)
    }

    override fun serialize(encoder: Encoder, value: Instant) {
        val output = encoder.beginStructure(descriptor)
        // epochSeconds is floored, so nanosecondsOfSecond is never negative. An instant 0.5 s
        // before the epoch is written as seconds=-1, nanos=500000000.
        output.encodeLongElement(descriptor, 0, value.epochSeconds)
        output.encodeIntElement(descriptor, 1, value.nanosecondsOfSecond)
        output.endStructure(descriptor)
    }
}
