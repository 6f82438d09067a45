/*
 * Starts a screen load from the first batch emitted for the view model's batch id.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bags

import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ScreenLoadToBatchStream(
    private val vm: ForceMarkBagsVM
) : Function<Event.ScreenLoad, Observable<ISLce<Result>>> {

    override fun apply(t: Event.ScreenLoad): Observable<ISLce<Result>> {
        // Later batch updates don't reload the screen, and errors here aren't wrapped as
        // ISLce.Error.
        return vm.batchRepo.batchStream(vm.batchId.value, true)
            .firstOrError()
            .map(BatchFromOptional)
            .flatMapObservable(BatchToScreenLoadStream(vm))
    }
}
