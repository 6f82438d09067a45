// Stands in for the device-signal SDK's NetworkQuery: whether NFC is on and the layout of its
// antennas, as read from the adapter.
package com.alvotia.internal

data class NetworkQuery(val enabled: Boolean?, val antennaLayout: NfcAntennaLayout?)
