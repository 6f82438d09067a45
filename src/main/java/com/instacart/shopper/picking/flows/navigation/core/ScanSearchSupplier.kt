/*
 * Builds, on demand, the barcode search that runs when a scan matches neither the original item
 * nor an approved replacement. It searches by the UPC taken from the scanned barcode within the
 * scan's batch, delivery and locale, then hands the response to ReplacementSaver.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.dao.picking.ReplacementOptionPickedVia
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.item.search.SearchIntent
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier
import java.util.concurrent.TimeUnit

class ScanSearchSupplier(
    private val processor: ScanReplacementProcessor,
    private val scan: ReplacementAttributes.FromScan,
    private val item: ISOrderItem,
    private val scanner: ReplacementOptionPickedVia.Scanner,
) :
    Supplier<Single<ProcessReplacementResult>> {
    override fun get(): Single<ProcessReplacementResult> {
        // If no response arrives within 30 seconds, timed on the IO scheduler, the Single fails
        // with a TimeoutException and processReplacement fails with it.
        return processor.searchItemRepo.fetchSearchItem(
            scan.scannedBarcode.extractUpc(),
            scan.batchId,
            scan.deliveryId,
            scan.isAlcoholAllowed,
            item,
            SearchIntent.REPLACE_CHANGE_OPTION,
            scan.scannedBarcode.barcode,
            item.item.id,
            scan.warehouseLocationLocale,
        )
            .timeout(30, TimeUnit.SECONDS, processor.ioScheduler)
            .flatMap(ReplacementSaver(processor, scan, scanner))
    }
}
