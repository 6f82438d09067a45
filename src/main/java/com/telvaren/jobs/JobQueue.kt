package com.telvaren.jobs

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import kotlin.Unit

/**
 * T is the type of the jobs the queue holds.
 */
interface JobQueue<T: Any> {
    /** Adds a job to the job queue. */
    fun add(job: BaseJob): Completable

    /** Clears job queue. */
    fun clearQueue(): Completable

    /** Monitors changes in the job queue. */
    fun monitorQueue(): Observable<Unit>

    /** Returns a stream of pending job counts. */
    fun pendingJobCount(): Observable<Int>

    /**
     * Counts only pending jobs of the given types and yields a single value rather than a stream.
     */
    fun pendingJobCount(types: List<Any>): Single<Int>

    /**
     * The commando flag is read as a single Boolean.
     */
    fun isCommando(): Single<Boolean>

    fun setCommando(commando: Boolean): Completable
}
