package com.instacart.shopper.workers

/**
 * Data class equality compares both flags, which distinctUntilChanged relies on.
 */
internal data class MainWorkerNetworkState(
    val isConnected: Boolean,
    val isValidated: Boolean
)
