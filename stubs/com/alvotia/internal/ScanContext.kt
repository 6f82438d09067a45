// Stands in for the device-signal SDK's ScanContext: the process-wide cache its scans keep results in.
package com.alvotia.internal

object ScanContext {
    @JvmField
    val cache: ScanCache = ScanCache()
}
