/*
 * Streams the replacement options stored for an order item, and runs a scan or search replacement
 * pick against the original order item. It holds the two processors that
 * ProcessReplacementFunction reads back through this instance.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.dao.picking.SelectedReplacementOption
import com.instacart.shopper.dao.picking.toSelectedReplacementOption
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.squareup.sqldelight.runtime.rx3.asObservable
import com.squareup.sqldelight.runtime.rx3.mapToList
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ReplacementOptionsUseCaseImpl(
    val selectedReplacementOptionsRepo: SelectedReplacementOptionsRepoImpl,
    val orderItemsRepoApi: ISOrderItemsRepoApi,
    val scanReplacementProcessor: ScanReplacementProcessor,
    val searchReplacementProcessor: SearchReplacementProcessor,
) {

    /**
     * Re-runs the query on the dao's IO scheduler whenever the table changes, maps rows to domain
     * options, and drops lists equal to the previous one, so observers see only real changes. An
     * item with no options emits an empty list.
     */
    fun observeSelectedReplacementOptions(originalOrderItemId: Long): Observable<List<SelectedReplacementOption>> {
        val dao = selectedReplacementOptionsRepo.dao
        return dao.db.selectedReplacementOptionsDboQueries
            .selectByOriginalOrderItemId(originalOrderItemId)
            .asObservable(dao.ioScheduler)
            .mapToList()
            .map { rows -> rows.map { it.toSelectedReplacementOption() } }
            .distinctUntilChanged()
    }

    /**
     * Reads the original order item and hands it to the scan or search processor that the
     * attributes name. A missing order item fails with OrderItemNotFoundException.
     */
    @Suppress("UNCHECKED_CAST")
    fun processReplacement(attributes: ReplacementAttributes): Single<ProcessReplacementResult> {
        // Both attribute kinds carry the original order item id. Because this when is an
        // expression, a new attribute kind would need its own branch here.
        val originalOrderItemId = when (attributes) {
            is ReplacementAttributes.FromScan -> attributes.originalOrderItemId
            is ReplacementAttributes.FromSearch -> attributes.originalOrderItemId
        }
        // The mapped value is an untyped Single. The cast in flatMap restores its type and
        // subscribes to it, so the result arrives only after the lookup or save it describes
        // finishes.
        return orderItemsRepoApi.orderItemMaybe(originalOrderItemId)
            .orThrowIfNotFound(originalOrderItemId, "process replacement")
            .toSingle()
            .map(ProcessReplacementFunction<Any, Any>(attributes, this))
            .flatMap { it as Single<ProcessReplacementResult> }
    }
}
