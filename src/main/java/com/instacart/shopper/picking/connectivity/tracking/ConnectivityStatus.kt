/*
 * Connectivity states: Unavailable, or Available split into Wifi, which carries a network name,
 * and Other.
 */
package com.instacart.shopper.picking.connectivity.tracking

sealed class ConnectivityStatus {
    data object Unavailable : ConnectivityStatus()
    sealed class Available : ConnectivityStatus() {
        data class Wifi(val wifiName: String) : Available()
        data object Other : Available()
    }
}
