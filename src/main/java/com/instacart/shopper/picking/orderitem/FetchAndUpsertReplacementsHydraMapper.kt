/*
 * Stores fetched replacements through repo.orderItemDao and then emits the same list, so later
 * steps run only after the write has completed.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class FetchAndUpsertReplacementsHydraMapper(
    val repo: InStorePickingOrderItemRepoImpl,
) : Function<List<ISOrderItemReplacementsPayload>, Observable<List<ISOrderItemReplacementsPayload>>> {
    override fun apply(replacements: List<ISOrderItemReplacementsPayload>): Observable<List<ISOrderItemReplacementsPayload>> {
        if (replacements.isEmpty()) {
            // Nothing to upsert, emit a single empty payload
            return Observable.just(listOf(ISOrderItemReplacementsPayload()))
        }

        // The DAO write runs on Schedulers.io(); if it fails, the error passes downstream and the
        // list is never emitted.
        return repo.orderItemDao.upsertReplacements(replacements)
            .subscribeOn(Schedulers.io())
            // Pass along the replacements once they are stored
            .andThen(Observable.just(replacements))
    }
}
