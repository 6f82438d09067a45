/*
 * Data source for virtual batch offers: a stream of batch plans, a refresh, lookup by id, and
 * decline, accept and hide actions.
 */
package com.instacart.shopper.virtual.batches

import android.content.Intent
import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface VirtualBatchRepo {
    fun shopperBatchPlan(): Observable<ShopperBatchPlan>

    fun refreshBatches(): Completable

    fun batch(batchId: Long, isShadowBatch: Boolean): Observable<ISOptional<VirtualBatch>>

    fun decline(batchId: Long, eventDescription: String, type: VirtualBatchDeclineType)

    /**
     * Emits one Intent on success. Here uuid and earnings may be null, unlike in hideVirtualBatch.
     */
    fun acceptBatch(batchId: Long, uuid: String?, earnings: String?): Single<Intent>

    fun hideVirtualBatch(uuid: String, earnings: String)
}
