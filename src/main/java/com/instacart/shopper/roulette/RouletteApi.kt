package com.instacart.shopper.roulette

import com.instacart.shopper.common.UserLogoutCallback
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate
import java.util.LinkedHashMap

interface RouletteApi : UserLogoutCallback {
    /**
     * Completes once the first poll in the latest session has finished
     *
     * .take(1) is included
     */
    fun awaitInitialPollComplete(withTimeout: Boolean): Completable

    fun getLatestClientParams(): Map<String, Any>

    /**
     * Reads the current state without waiting; false until the first poll of a session has
     * finished.
     */
    fun isInitialPollComplete(): Boolean

    /**
     * @param latestClientParams - also kept so that they can be read back through [getLatestClientParams]
     */
    fun beginPolling(latestClientParams: Map<String, Any>)

    /**
     * Each subscription sends newParams, which replace those returned by getLatestClientParams.
     */
    fun updateParams(newParams: LinkedHashMap<String, Any>): CompletableCreate
}
