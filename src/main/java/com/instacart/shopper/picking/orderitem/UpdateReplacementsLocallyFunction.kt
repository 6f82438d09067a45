/*
 * Runs as the flatMap step after a replacements fetch. It writes to the order item DAO on the io
 * scheduler, and the payload is emitted only once that write completes, so a write error takes its
 * place.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload
import com.instacart.shopper.log.Codeowner_sharedshopper_daoimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Saves the first fetched replacements payload locally, then emits it.
 */
internal class UpdateReplacementsLocallyFunction(
    private val orderItem: ISOrderItem,
    private val repo: InStorePickingOrderItemRepoImpl
) : Function<List<ISOrderItemReplacementsPayload>, Observable<ISOrderItemReplacementsPayload>> {

    override fun apply(replacements: List<ISOrderItemReplacementsPayload>): Observable<ISOrderItemReplacementsPayload> {
        val orderItemId = orderItem.id
        // first() throws NoSuchElementException on an empty list, which surfaces as an error from
        // apply.
        val replacement = replacements.first()
        val orderItemDao = repo.orderItemDao
        val completable = Completable.fromAction {
            orderItemDao.insertOrReplaceReplacement(orderItemId, replacement)
        }
            .subscribeOn(Schedulers.io())
        val team = Codeowner_sharedshopper_daoimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // The debug line is logged when apply runs, before the deferred write is subscribed and
        // performed.
        logger.d("FUL-106136 - [OrderItemDaoImpl] upsertReplacements")
        return completable.andThen(Observable.just(replacement))
    }
}
