/*
 * Holds the scan screen's only state: whether validation is in progress.
 */
package com.instacart.shopper.automate.scan

data class ScanViewState(
    val isLoading: Boolean = false
)
