/*
 * Recovers from an item sync failure by logging the error as a warning and emitting an
 * OrderItemSynchUpdate with both counts zero, so the stream goes on instead of terminating.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.log.Codeowner_sharedshopper_shopping_listimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object ObserveServerItemSynchErrorHandler : Function<Throwable, Observable<ShoppingListResult>> {
    override fun apply(error: Throwable): Observable<ShoppingListResult> {
        error!!
        error as Throwable
        val team: Team? = Codeowner_sharedshopper_shopping_listimpl.CODEOWNER
        // Use the owning team's logger when one is registered
        val logger: Logger = if (team != null) {
            // A team with no entry in teamTimberLoggers makes this throw rather than fall back to
            // TimberLogger.
            teamTimberLoggers[team]!!
        } else {
            TimberLogger.Companion
        }
        logger.w(error)
        return Observable.just<ShoppingListResult>(ShoppingListResult.OrderItemSynchUpdate(0, 0))
    }
}
