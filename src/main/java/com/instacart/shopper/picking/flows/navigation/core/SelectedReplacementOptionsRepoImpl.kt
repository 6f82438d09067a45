/*
 * Checks a selected replacement option's IDs, then writes it through the DAO as a Completable that
 * runs on the DAO's IO scheduler.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.dao.picking.SelectedReplacementOption
import com.instacart.shopper.dao.picking.SelectedReplacementOptionsDaoImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import javax.inject.Inject

class SelectedReplacementOptionsRepoImpl @Inject constructor(
    val dao: SelectedReplacementOptionsDaoImpl
) {

    fun upsertReplacementOption(option: SelectedReplacementOption): Completable {
        // The product check runs first, so an option with both IDs at zero or below reports only
        // the product error, and the DAO is never reached.
        if (option.productId <= 0) {
            return Completable.error(IllegalArgumentException("Product ID must be > 0"))
        }
        if (option.originalOrderItemId <= 0) {
            return Completable.error(IllegalArgumentException("Original order item ID must be > 0"))
        }

        // The write runs only on subscription, and an exception thrown by the DAO fails the
        // Completable.
        return CompletableFromAction { dao.upsertReplacementOption(option) }
            .subscribeOn(dao.ioScheduler)
    }
}
