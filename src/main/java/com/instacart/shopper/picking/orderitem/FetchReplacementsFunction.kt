/*
 * Resolves an order item's replacements. A value already present is emitted as is. Otherwise
 * replacements are fetched for this one item and passed to UpdateReplacementsLocallyFunction,
 * which stores the first payload and emits it.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class FetchReplacementsFunction(
    private val orderItem: ISOrderItem,
    private val repo: InStorePickingOrderItemRepoImpl
) : Function<ISOptional<ISOrderItemReplacementsPayload>, Observable<ISOrderItemReplacementsPayload>> {

    override fun apply(replacements: ISOptional<ISOrderItemReplacementsPayload>): Observable<ISOrderItemReplacementsPayload> {
        return if (replacements.isPresent) {
            Observable.just(replacements.value())
        } else {
            // Passing false as delayErrors means a fetch or store error ends the stream at once.
            repo.fetchReplacementsHydra(listOf(orderItem.id))
                .flatMap(
                    UpdateReplacementsLocallyFunction(orderItem, repo),
                    false
                )
        }
    }
}
