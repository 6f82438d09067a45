package com.instacart.shopper.batch.transition.queued

import android.os.Parcel
import android.os.Parcelable

import com.instacart.shopper.navigation.Route

import kotlinx.parcelize.Parcelize

/**
 * Only the current batch id is put in the query, as a string; the queued work is passed in the extras.
 */
data class QueuedTransitionRoute(
    val currentBatchId: Long,
    val queuedWork: QueuedWork
): Route(path = "queued_transition", queryParams = listOf("batch_id" to currentBatchId.toString()), extras =  mapOf("queued_work" to queuedWork)) {

    /**
     * startWorkModal is null when no accepted-batch message should be committed.
     */
    @Parcelize
    data class QueuedWork(
        val queuedBatchId: Long,
        val nextMachineId: String,
        val startWorkModal: StartWorkModal?
    ): Parcelable {
        @Parcelize
        data class StartWorkModal(
            val imageUrl: String,
            val title: String,
            val description: String,
            val buttonLabel: String
        ): Parcelable
    }
}
