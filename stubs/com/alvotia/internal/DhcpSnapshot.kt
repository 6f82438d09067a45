// Stands in for the device-signal SDK's DhcpSnapshot: the addresses of the DHCP lease (IPv4 addresses
// as the ints that DhcpInfo gives).
package com.alvotia.internal

data class DhcpSnapshot(
    val ipAddress: Int?,
    val gateway: Int?,
    val netmask: Int?,
    val dns1: Int?,
    val dns2: Int?,
    val serverAddress: Int?,
)
