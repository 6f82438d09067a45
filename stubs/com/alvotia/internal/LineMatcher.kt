// Stands in for the device-signal SDK's LineMatcher: for each line read, adds to found every key the
// line contains that is not in found yet.
package com.alvotia.internal

class LineMatcher(private val keys: Set<*>, private val found: MutableList<Any?>) : (String) -> Unit {
    override fun invoke(line: String) {
        for (key in keys) {
            if (key != null && line.contains(key.toString()) && key !in found) {
                found.add(key)
            }
        }
    }
}
