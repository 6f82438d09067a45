package com.instacart.monitoring.network

import com.instacart.monitoring.data.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.protobuf.ProtoBuf

/**
 * Holds the Protocol Buffer instance used for serialization.
 *
 * A contextual serializer for Instant is registered.
 */
internal object ProtoBufConfig {
    /**
     * Default ProtoBuf instance configured for metrics serialization.
     *
     * Configuration:
     * - Contextual serialization for Instant
     * - encodeDefaults = false (omit default values)
     */
    val default =
        ProtoBuf {
            // Don't encode default values
            encodeDefaults = false

            // Instant properties marked contextual look up their serializer in this module;
            // without this entry, encoding or decoding them fails at runtime.
            serializersModule =
                SerializersModule {
                    contextual(Instant::class, InstantSerializer)
                }
        }
}
