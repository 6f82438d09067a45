/*
 * Resumes item matching once orientation finishes by passing the barcode stored in the view state,
 * along with the state itself, to the view model.
 */
package com.instacart.shopper.picking.item.scan

import io.reactivex.rxjava3.core.Observable

internal class OnSourcedImagesOrientationStateFunction(private val vm: ItemScanActivityVM) : Function1<ItemScanViewState, Observable<ItemScanResult>> {

    override operator fun invoke(state: ItemScanViewState): Observable<ItemScanResult> {
        return vm.onMatchItem(barcode = state.barcode, state = state)
    }
}
