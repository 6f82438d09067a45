// Stands in for the device-signal SDK's SetUtils: set helpers of its collectors.
package com.alvotia.internal

import java.util.Collections

object SetUtils {
    /** The entries trimmed, without blank ones. */
    @JvmStatic
    fun normalize(values: Set<*>): Set<String> =
        values.mapNotNullTo(LinkedHashSet()) { it?.toString()?.trim()?.takeIf(String::isNotEmpty) }

    /** A read-only copy. */
    @JvmStatic
    fun <T> toImmutable(values: Set<T>): Set<T> = Collections.unmodifiableSet(LinkedHashSet(values))
}
