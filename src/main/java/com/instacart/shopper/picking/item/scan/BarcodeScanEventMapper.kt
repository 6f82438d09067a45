package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.scan.ScanResult
import io.reactivex.rxjava3.functions.Function

/**
 * A stateless object, so one shared instance wraps every scan result.
 */
internal object BarcodeScanEventMapper : Function<ScanResult, ItemScanEvent> {
    override fun apply(scanResult: ScanResult): ItemScanEvent = ItemScanEvent.BarcodeScanEvent(scanResult)
}
