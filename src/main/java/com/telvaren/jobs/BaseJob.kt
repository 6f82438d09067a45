package com.telvaren.jobs

import io.reactivex.rxjava3.core.Completable

/**
 * inject defaults to a no-op, so jobs without dependencies need not override it.
 */
interface BaseJob {
    fun getId(): Long

    /** Injects any necessary dependencies into the job. */
    fun inject() {}

    fun executeWork(): Completable
}
