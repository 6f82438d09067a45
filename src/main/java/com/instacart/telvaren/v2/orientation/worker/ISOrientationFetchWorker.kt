/*
 * Runs as a background worker that asks the injected orientation repository to fetch completed
 * orientations and save them locally, then turns the outcome into a work result. The repository is
 * lateinit and is set only by parent.inject in inject, so that call has to happen before
 * workSingle reads it. Completion logs a verbose line and yields Success.
 */
package com.instacart.telvaren.v2.orientation.worker

import android.content.Context
import android.os.Bundle

import androidx.work.WorkerParameters

import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.workers.ISRxWorker
import com.instacart.shopper.workers.toDataWithError

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class ISOrientationFetchWorker(
    context: Context,
    params: WorkerParameters,
): ISRxWorker<ApplicationParent>(context, params) {

    @Inject
    lateinit var orientationCompletedRepo: ISOrientationCompletedRepoApi

    override fun inject(savedInstanceState: Bundle?, parent: ApplicationParent) {
        parent.inject(this)
    }

    override fun workSingle(): Single<Result> {
        return orientationCompletedRepo
            .getCompletedOrientationsSavingLocally()
            .toSingleDefault<Result>(Result.Success())
            .doOnSuccess { TimberLogger.v("orientation fetch and save succeeded") }
            .onErrorReturn {
                // Every error is caught here, so the Single never errors. It becomes a Failure
                // whose output data carries the message, and no retry is requested.
                val err = "orientation fetch and save failed with $it"
                TimberLogger.w(err)
                Result.Failure(toDataWithError(err))
            }
    }
}
