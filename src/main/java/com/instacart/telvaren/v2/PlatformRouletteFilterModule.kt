/*
 * Builds a reader for a nested protobuf message with the serialization library's internal reader,
 * which the file-level suppression makes reachable; the parent tag chooses between tagless and
 * tagged input.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.instacart.telvaren.v2

import kotlinx.serialization.protobuf.internal.ProtobufReader

class PlatformRouletteFilterModule {
    companion object {
        // Reads a nested message, tagless when the parent tag is 19500
        @JvmStatic
        internal fun makeDelimited(reader: ProtobufReader, parentTag: Long): ProtobufReader {
            val input = if (parentTag == 19500L) reader.objectTaglessInput() else reader.objectInput()
            return ProtobufReader(input)
        }
    }
}
