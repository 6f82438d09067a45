/*
 * Converts an interface into its name plus its converted addresses, dropping any address the
 * converter maps to null.
 */
package com.alvotia.internal

import java.net.NetworkInterface

internal object NetworkInterfaceMapper : (NetworkInterface) -> NetworkInterfaceInfo {
    override fun invoke(ni: NetworkInterface) = NetworkInterfaceInfo(
        interfaceName = ni.name,
        inetAddresses = ni.inetAddresses.iterator().asSequence().mapNotNull(InetAddressConverter.instance).toList(),
    )
}
