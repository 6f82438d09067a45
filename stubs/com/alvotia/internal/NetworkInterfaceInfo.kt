// Stand-in for the device-signal SDK's description of a network interface: its name and its
// addresses, and the converter that writes an address as text.
package com.alvotia.internal

import java.net.InetAddress

internal class NetworkInterfaceInfo(val interfaceName: String, val inetAddresses: List<String>)

internal object InetAddressConverter {
    val instance: (InetAddress) -> String? = { it.hostAddress }
}
