/*
 * Queues scan uploads through WorkManager. sendScan turns the scan map into string values, and
 * EnqueueScanWorkAction enqueues one ISScanWorker request per scan. All requests share one unique
 * work name with APPEND, so uploads run one after another in the order they were queued, each
 * waiting for a network connection.
 */
package com.instacart.shopper.scan.worker

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import com.instacart.shopper.workers.networkRequiredConstraint
import io.reactivex.rxjava3.functions.Action

class ISScanWorkerApiImpl(
    val workManager: WorkManagerImpl
) {
    /**
     * Queues the scan's fields for upload; fields without a value are left out and the others
     * travel as text.
     */
    fun sendScan(params: Map<String, Any?>) {
        // For example, {id=7, note=null} becomes {id="7"}. The action runs at once on the caller's
        // thread.
        EnqueueScanWorkAction(this, params.filterValues { it != null }.mapValues { it.value.toString() }).run()
    }
}

internal class EnqueueScanWorkAction(
    val impl: ISScanWorkerApiImpl,
    val uploadShopperScan: Map<String, String>
) : Action {
    override fun run() {
        // APPEND chains the new request behind pending work of the same name. In WorkManager, if
        // an earlier request fails or is cancelled, the requests appended after it are failed or
        // cancelled too.
        impl.workManager.beginUniqueWork(
            "TAG_SEND_SHOPPER_SCANS",
            ExistingWorkPolicy.APPEND,
            OneTimeWorkRequestBuilder<ISScanWorker>()
                .setConstraints(networkRequiredConstraint)
                .setInputData(workDataOf(*uploadShopperScan.map { Pair(it.key, it.value) }.toTypedArray()))
                .build()
        ).enqueue()
    }
}
