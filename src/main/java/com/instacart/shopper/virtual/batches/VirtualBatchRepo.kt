package com.instacart.shopper.virtual.batches

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.observable.ObservableTakeUntilPredicate
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess

interface VirtualBatchRepo {
    fun shopperBatchPlan(): Observable<ShopperBatchPlan>

    fun refreshBatches(): CompletableEmpty

    fun batch(batchId: Long, isShadowBatch: Boolean): ObservableTakeUntilPredicate<VirtualBatch>

    fun decline(batchId: Long, eventDescription: String, type: VirtualBatchDeclineType)

    fun acceptBatch(batchId: Long, uuid: String?, earnings: String?): SingleDoOnSuccess<*>

    fun hideVirtualBatch(uuid: String, earnings: String)
}
