/*
 * Handles a store marker tap by choosing a result from the batch list mode, then always turning
 * map zone clicks off.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.batch.evaluation.batch_list_map.state.BatchListMode
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class StoreMarkerClickMapper(
    private val vm: BatchListMapVM
) : Function<StoreMarkerClickEvent, Observable<ISLce<BatchListMapResult>>> {

    override fun apply(event: StoreMarkerClickEvent):
        Observable<ISLce<BatchListMapResult>> {
        // BATCH_LIST only records an analytics action; BATCH shrinks the sheet only while online.
        val result: BatchListMapResult = when (event.mode) {
            BatchListMode.BATCH_LIST -> {
                vm.acceptanceAnalytics.trackAction("store_marker_tapped")
                NoOpResult
            }
            BatchListMode.BATCH -> {
                if (vm.lfwGoOnlineRepo.isOnline()) {
                    ViewEffectResult(ReduceSheetHeightEffect)
                } else {
                    NoOpResult
                }
            }
        }
        // Two items are emitted in order, the mode result and then clickable false, each wrapped
        // by BatchListResultMapper; a BATCH tap while offline gives NoOpResult, then clickable
        // false.
        return Observable.just(
            result,
            MapZoneClickableResult(clickable = false)
        ).map(BatchListResultMapper)
    }
}
