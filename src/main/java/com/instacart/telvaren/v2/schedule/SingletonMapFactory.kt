/*
 * Builds a one-entry map of k to v; note the value parameter comes first.
 */
package com.instacart.telvaren.v2.schedule

object SingletonMapFactory {
    fun singletonMap(v: Any?, k: String): Map<String, Any?> = mapOf(k to v)
}
