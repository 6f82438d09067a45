/*
 * Runs the driver bootstrap as a background WorkManager job. inject copies analytics, offline mode
 * and the repo from a PartnerPickWorkerParent, then workSingle calls the repo and reports the
 * outcome.
 */
package com.instacart.shopper.partner_pick.worker

import android.content.Context
import android.os.Bundle

import androidx.work.WorkerParameters

import com.instacart.shopper.partner_pick.PartnerPickRepo
import com.instacart.shopper.workers.ISRxWorker

import dagger.internal.Preconditions

import io.reactivex.rxjava3.core.Single

internal class PartnerPickDriverBoostrapWorker(context: Context, workerParameters: WorkerParameters) : ISRxWorker<PartnerPickWorkerParent>(context, workerParameters) {

    /**
     * Reading it in workSingle before inject assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repo: PartnerPickRepo

    override fun inject(bundle: Bundle?, parent: PartnerPickWorkerParent) {
        analyticsApi = Preconditions.checkNotNullFromComponent(parent.analyticsApi())
        offlineApi = parent.offlineMode()
        repo = parent.PartnerPickRepo()
    }

    override fun workSingle(): Single<Result> {
        // The emitted value is discarded, and any error becomes Result.failure, so WorkManager
        // marks the job failed instead of retrying it.
        return repo.bootstrapDriver()
                .map { Result.success() }
                .onErrorReturn { Result.failure() }
    }
}
