package com.instacart.shopper.picking.bagscan.scan_bags

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.omega.state.meta.OmegaMeta
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Finds this screen's delivery and warehouse ids from the batch and meta, then hands the scanned
 * barcode to the scan handler; each handled scan becomes BarcodeScanPosted.
 */
internal class BarcodeScannedFlatMapFunction(
  private val vm: ScanBagsVM,
  private val event: Event.BarcodeScanned
) : Function<Pair<ISBatch, OmegaMeta?>, Observable<Result>> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(batchAndMeta: Pair<ISBatch, OmegaMeta?>): Observable<Result> {
    val deliveryAndWarehouse = BarcodeScanTripleMapper(vm).apply(batchAndMeta.first, batchAndMeta.second as Any)
    return BarcodeScanResultMapper(vm, event).apply(deliveryAndWarehouse) as Observable<Result>
  }
}
