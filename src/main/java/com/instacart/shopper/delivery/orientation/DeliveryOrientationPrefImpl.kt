package com.instacart.shopper.delivery.orientation

import com.instacart.shopper.preferencestore.PreferenceStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Gives MarkSeenMapper access to the store of seen batch IDs.
 */
class DeliveryOrientationPrefImpl @Inject constructor(val preferenceStore: PreferenceStore) {

    /**
     * Whether the return policy orientation may be shown for this batch; read errors are logged
     * and passed on.
     */
    fun canShowReturnPolicyOrientation(batchId: Long): Single<Boolean> =
        preferenceStore.observeStringSet(SEEN_BATCHES_KEY, null)
            .firstOrError()
            .map(CanShowReturnPolicyOrientationMapper(batchId))
            .doOnError(CanShowReturnPolicyOrientationErrorHandler)

    /**
     * Records the batch as seen; write errors are logged and passed on.
     */
    fun markSeen(batchId: Long): Completable =
        preferenceStore.observeStringSet(SEEN_BATCHES_KEY, null)
            .firstOrError()
            .flatMapCompletable(MarkSeenMapper(batchId, this))
            .doOnError(MarkSeenErrorHandler)

    private companion object {
        // The key MarkSeenMapper writes.
        const val SEEN_BATCHES_KEY = "delivery_return2_orientation_policy"
    }
}
