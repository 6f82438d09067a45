/*
 * Maps X-Server-Flavor values to flavors; fromString lowercases its input, so "ENTERPRISE" yields
 * Enterprise and unknown text yields null.
 */
package com.instacart.shopper.network.serverflavor

internal enum class ServerFlavor(val value: String) {
    Default("public"),
    Enterprise("enterprise");

    companion object {
        fun fromString(s: String): ServerFlavor? {
            return entries.find { it.value == s.lowercase() }
        }
    }
}
