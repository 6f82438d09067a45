package com.instacart.shopper.automate.cyclecounts.api

import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapSingle
import io.reactivex.rxjava3.internal.operators.mixed.ObservableConcatMapCompletable
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged

/**
 * Return types are concrete RxJava operator classes, so implementations must return exactly those
 * operators.
 */
interface CycleCountRepo {
    /**
     * Consecutive equal emissions are suppressed.
     */
    fun observeItems(): ObservableDistinctUntilChanged<*, *>
    fun observeItemStateUpdates(): ObservableConcatMapCompletable<*>
    fun fetchUpdatingLocally(): MaybeFlatMapCompletable<*>
    fun startCycleCount(cycleCountId: Long?): MaybeFlatMapSingle<*, *>
    fun startAnotherCycleCount(): MaybeFlatMapSingle<*, *>
}
