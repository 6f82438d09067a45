package com.instacart.shopper.addons

import io.reactivex.rxjava3.core.Completable

interface AddonForegroundPresenter {
    /**
     * replacedBatchId may be null. expiresAt is the add-on's ISO-8601 expiry.
     */
    fun present(batchId: Long, replacedBatchId: Long?, expiresAt: String?): Completable
}
