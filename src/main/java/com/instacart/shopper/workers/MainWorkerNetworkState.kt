/*
 * Pairs whether the active network is connected and whether it is validated.
 */
package com.instacart.shopper.workers

data class MainWorkerNetworkState(
    val isConnected: Boolean,
    val isValidated: Boolean
)
