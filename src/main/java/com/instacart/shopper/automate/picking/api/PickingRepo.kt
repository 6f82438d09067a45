package com.instacart.shopper.automate.picking.api

import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable

interface PickingRepo {
    /**
     * Every argument has a default, so callers may pass none of them.
     */
    fun onCompletePicking(
        batchId: Int? = null,
        automatedPickOffsetMillis: List<Long> = emptyList(),
        isCarePickEnabled: Boolean = false
    ): ObservableFlatMapCompletableCompletable
}
