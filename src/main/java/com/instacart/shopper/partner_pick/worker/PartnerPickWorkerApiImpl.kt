/*
 * Schedules PartnerPickDriverBoostrapWorker as one unique WorkManager job that needs a network
 * connection.
 */
package com.instacart.shopper.partner_pick.worker

import android.annotation.SuppressLint

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.impl.WorkManagerImpl

import io.reactivex.rxjava3.core.Single

@SuppressLint("RestrictedApi")
class PartnerPickWorkerApiImpl(private val workManager: WorkManagerImpl) {

    fun bootstrapDriver(): Single<Operation> {
        // Nothing is enqueued until the Single is subscribed, and each subscription enqueues
        // again.
        return Single.fromSupplier {
            // WorkManager holds the job until the device has a connected network.
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            // REPLACE under a fixed unique name cancels any pending or running bootstrap job
            // first, so at most one is active.
            workManager.enqueueUniqueWork(
                    "partner_pick_driver_bootstrap",
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.Builder(PartnerPickDriverBoostrapWorker::class.java)
                            .setConstraints(constraints)
                            .build()
            )
        }
    }
}
