/*
 * Looks up the item for a detected barcode and pairs each search response with a flag taken from
 * the picking meta. The view state supplies the locale, alcohol permission, order item and
 * expected item, and the scan supplies the search term and raw code.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.omega.state.OmegaStatePicking
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.picking.item.search.SearchResponse
import com.instacart.shopper.scan.ScanResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class SearchItemFunction(private val vm: ItemScanActivityVM, private val state: ItemScanViewState, private val scanResult: ScanResult.BarcodeDetected) : Function<OmegaMeta, Observable<Pair<SearchResponse, Boolean>>> {

    override fun apply(t: OmegaMeta): Observable<Pair<SearchResponse, Boolean>> {
        // The flag is true only when the meta is the picking variant and its flag is true, so any
        // other meta type yields false.
        val removeForcemarkWhenWrongItemScanned = (t as? OmegaStatePicking.MetaPicking)?.removedForcemarkWhenWrongItemScanned == true

        val locale = state.stateRpcData?.warehouseLocationLocale
        val isAlcoholAllowed = state.stateRpcData?.isAlcoholAllowed

        // The search term is the UPC extracted from the barcode, while code is the raw barcode.
        // With no response within 12 seconds the stream fails with a timeout error, timed on the
        // view model's computation scheduler.
        return vm.searchItemRepo.fetchSearchItem(
            searchTerm = scanResult.barcode.extractUpc(),
            batchId = vm.batchId.value,
            deliveryId = vm.deliveryId,
            isAlcoholAllowed = isAlcoholAllowed,
            orderItem = state.orderItem,
            searchIntent = vm.scanIntent(state),
            code = scanResult.barcode.barcode,
            expectedItemId = state.matchItem?.id,
            warehouseLocationLocale = locale
        )
            .timeout(12L, TimeUnit.SECONDS, vm.computationScheduler)
            .toObservable()
            .map(SearchItemPairFunction(removeForcemarkWhenWrongItemScanned))
    }
}
