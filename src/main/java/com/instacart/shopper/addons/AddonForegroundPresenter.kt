package com.instacart.shopper.addons

import io.reactivex.rxjava3.core.Completable

interface AddonForegroundPresenter {
    /**
     * replacedBatchId may be null. reason is a free-text explanation.
     */
    fun present(batchId: Long, replacedBatchId: Long?, reason: String): Completable
}
