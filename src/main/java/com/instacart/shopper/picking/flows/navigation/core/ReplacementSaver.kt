/*
 * Finishes a scan that matched neither the original nor an approved replacement by turning the
 * barcode search response into a result. When the search found items, the first one is stored as
 * the selected replacement option for the original order item, tagged with the scanner that picked
 * it. Otherwise the outcome is BarcodeNotFound with the scanned barcode.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.dao.picking.ReplacementOptionPickedVia
import com.instacart.shopper.dao.picking.SelectedReplacementOption
import com.instacart.shopper.picking.item.search.SearchResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ReplacementSaver(
    private val processor: ScanReplacementProcessor,
    private val scan: ReplacementAttributes.FromScan,
    private val scanner: ReplacementOptionPickedVia.Scanner,
) :
    Function<SearchResponse, Single<ProcessReplacementResult>> {

    override fun apply(t: SearchResponse): Single<ProcessReplacementResult> {
        val searchResponse = t
        if (searchResponse.items.isNotEmpty()) {
            // Only the first search hit is kept; any further items are ignored.
            val firstItem = searchResponse.items.first()
            val selectReplacement = SelectedReplacementOption(
                productId = firstItem.productId,
                originalOrderItemId = scan.originalOrderItemId,
                imageUrl = firstItem.imageUrl,
                name = firstItem.displayName,
                itemId = firstItem.id,
                pickedVia = scanner,
            )
            // ReplacementSaved is emitted only after the upsert completes; an upsert error fails
            // the Single instead.
            return processor.selectedReplacementOptionsRepo.upsertReplacementOption(selectReplacement)
                .andThen(Single.just<ProcessReplacementResult>(ProcessReplacementResult.ReplacementSaved))
        } else {
            return Single.just<ProcessReplacementResult>(
                ProcessReplacementResult.ProcessReplacementFailed.BarcodeNotFound(scan.scannedBarcode.barcode)
            )
        }
    }
}
