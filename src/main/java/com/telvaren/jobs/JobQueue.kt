package com.telvaren.jobs

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.single.SingleMap

import kotlin.Unit

/**
 * T is the element type of the pending-count streams.
 */
interface JobQueue<T: Any> {
    /** Adds a job to the job queue. */
    fun add(job: BaseJob): Completable

    /** Clears job queue. */
    fun clearQueue(): CompletableSubscribeOn

    /** Monitors changes in the job queue. */
    fun monitorQueue(): Observable<Unit>

    /** Returns a stream of pending job counts. */
    fun pendingJobCount(): ObservableDistinctUntilChanged<T, *>

    /**
     * Counts only pending jobs of the given types and yields a single value rather than a stream.
     */
    fun pendingJobCount(types: List<Any>): ObservableElementAtSingle<T>

    /**
     * The commando flag is read as a single Boolean.
     */
    fun isCommando(): SingleMap<*, Boolean>

    fun setCommando(commando: Boolean): CompletableFromAction
}
