/*
 * Callback that gets true or false as scanning starts or stops.
 */
package com.instacart.shopper.scan

interface ScanStatus {
    fun onStatusChanged(isScanning: Boolean)
}
