// Stands in for the device-signal SDK's PatternSet: the given patterns as regular expressions; a
// pattern that doesn't compile is left out.
package com.alvotia.internal

class PatternSet(patterns: Set<*>) {
    @JvmField
    val patterns: ArrayList<Regex> = patterns.mapNotNullTo(ArrayList()) { p -> runCatching { Regex(p.toString()) }.getOrNull() }
}
