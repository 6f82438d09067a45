package com.instacart.shopper.automate.cyclecounts.api

import com.instacart.shopper.data.wms.cycle_count.CycleCountItem
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

/**
 * The cycle count items and sessions: starting a count resolves the route of the session it
 * opens.
 */
interface CycleCountRepo {
    /**
     * Consecutive equal emissions are suppressed.
     */
    fun observeItems(): Observable<List<CycleCountItem>>
    fun observeItemStateUpdates(): Completable
    fun fetchUpdatingLocally(): Completable
    fun startCycleCount(cycleCountId: Long?): Maybe<Route>
    fun startAnotherCycleCount(): Maybe<Route>
}
