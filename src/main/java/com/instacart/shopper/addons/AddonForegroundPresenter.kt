package com.instacart.shopper.addons

import io.reactivex.rxjava3.internal.operators.mixed.ObservableSwitchMapCompletable

interface AddonForegroundPresenter {
    /**
     * replacedBatchId may be null. reason is a free-text explanation.
     */
    fun present(batchId: Long, replacedBatchId: Long?, reason: String): ObservableSwitchMapCompletable
}
