/*
 * Turns a request to proceed to choosing an item as replacement into one effect. That effect
 * finishes the scan screen with the barcode, the replacement item and the view model's picking
 * type.
 */
package com.instacart.shopper.picking.item.scan

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ProceedToReplacementMapper(
    val vm: ItemScanActivityVM
) : Function<
        ItemScanEvent.OnProceedToChoosingItemAsReplacement,
        Observable<ItemScanResult.Effect>
        > {
    /**
     * Emits exactly one effect and then completes. Nothing is fetched, so the barcode and
     * replacement pass through unchanged from the event.
     */
    override fun apply(event: ItemScanEvent.OnProceedToChoosingItemAsReplacement): Observable<ItemScanResult.Effect> {
        return event
            .let {
                ItemScanViewEffect.FinishWithScanResult(
                    barcode = it.barcode,
                    replacementItem = it.replacementItem,
                    itemPickingType = vm.itemPickingType
                )
            }
            .let {
                Observable.just(
                    ItemScanResult.Effect(it)
                )
            }
    }
}
