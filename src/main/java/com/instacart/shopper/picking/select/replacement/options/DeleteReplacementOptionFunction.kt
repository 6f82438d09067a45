/*
 * Deletes one selected replacement option, keyed by original order item id and product id, through
 * the repository's DAO. Failures are mapped by DeleteReplacementOptionErrorFunction into a single
 * error result.
 */
package com.instacart.shopper.picking.select.replacement.options

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class DeleteReplacementOptionFunction(
    private val vm: SelectReplacementOptionsVM
) : Function<SelectReplacementOptionsEvent.DeleteReplacementOption, Observable<SelectReplacementOptionsResult>> {

    override fun apply(event: SelectReplacementOptionsEvent.DeleteReplacementOption): Observable<SelectReplacementOptionsResult> {
        val dao = vm.replacementOptionsUseCase.selectedReplacementOptionsRepo.dao
        val originalOrderItemId = event.originalOrderItemId
        // fromAction defers the delete until subscription, and subscribeOn runs it on the DAO's io
        // scheduler. andThen switches to an empty Observable, so a successful delete completes
        // without emitting any result.
        return Completable.fromAction { dao.deleteSelectedReplacementOption(originalOrderItemId, event.productId) }
            .subscribeOn(dao.ioScheduler)
            .andThen(Observable.empty<SelectReplacementOptionsResult>())
            .onErrorReturn(DeleteReplacementOptionErrorFunction(vm, event))
    }
    
}
