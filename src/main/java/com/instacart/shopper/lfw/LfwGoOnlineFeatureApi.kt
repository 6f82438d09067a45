package com.instacart.shopper.lfw

import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged

/**
 * Feature flag for the Go Online flow for LFW drivers.
 */
interface LfwGoOnlineFeatureApi {
    fun isLfwGoOnlineEnabled(): Boolean
    /**
     * Emits the flag, skipping any value equal to the one just emitted.
     */
    fun observeIsLfwGoOnlineEnabled(): ObservableDistinctUntilChanged<Boolean, Boolean>
}
