package com.instacart.shopper.network

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Throws IllegalArgumentException for any address that is neither an Inet4Address nor an
 * Inet6Address.
 */
internal fun familyOf(address: InetAddress): IPFamily {
    if (address is Inet4Address) {
        return IPFamily.IPv4
    }
    if (address is Inet6Address) {
        return IPFamily.IPv6
    }
    throw IllegalArgumentException("unknown address family")
}

/** For time.google.com keeps only the IPv4 addresses; for other hosts orders the IPv4 addresses first. */
@Throws(UnknownHostException::class)
internal fun Array<InetAddress>.filterIpV4Maybe(hostname: String): List<InetAddress> {
    return if (hostname == "time.google.com") {
        // IPv6 results are dropped entirely for this host, not just moved later.
        filterTo(mutableListOf()) { familyOf(it) == IPFamily.IPv4 }
            .ifEmpty {
                // An empty IPv4 list fails as UnknownHostException, so callers handle it like any
                // failed lookup.
                throw UnknownHostException("No IPv4 addresses found. All addresses: " + joinToString { it.hostName })
            }
    } else {
        // Otherwise reorder the list whilst keeping the order, with IPv4 address first.
        sortedWith { a, b -> familyOf(a).compareTo(familyOf(b)) }
    }
}
