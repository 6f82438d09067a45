package com.instacart.shopper.network

/**
 * IPFamily is the address family of an IP address, as used by [filterIpV4Maybe].
 */
internal enum class IPFamily {
    /**
     * IPv4 is declared before IPv6, so ordinal sorting puts IPv4 addresses first; reordering these
     * entries changes filterIpV4Maybe.
     */
    IPv4,
    IPv6,
}
