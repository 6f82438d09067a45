package com.instacart.shopper.batch_nudge.worker

import com.instacart.shopper.api.batch.BatchNudgePushData
import com.instacart.shopper.data.batch_nudge.BatchNudgeType
import io.reactivex.rxjava3.core.Completable

/**
 * Schedules the batch nudge work: the pull nudge for a batch, and the autocomplete requests that
 * report a dismissed nudge.
 */
interface BatchNudgeWorkerApi {

  fun enqueuePullNudge(workTime: Long, type: BatchNudgeType, push: BatchNudgePushData?): Completable

  fun updateNudge(batchId: Long, deliveryId: Long, nudgeId: String, dismissedBy: String?): Completable

  fun cancelAutocomplete(): Completable
}
