/*
 * Posts one orientation's completion time to the server as a background worker, reading the
 * identifier and completed_at strings from its input data. Missing input, or ten or more earlier
 * attempts, yields Failure without any network call. Otherwise a one-item update request is sent.
 * A Success result maps to Success, while failures from either the result or the stream go through
 * handleError. The lateinit API is set only by inject.
 */
package com.instacart.telvaren.v2.orientation.worker

import android.content.Context
import android.os.Bundle

import androidx.work.WorkerParameters

import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.telvaren.v2.orientation.InvalidOrientationIdentifiers
import com.instacart.telvaren.v2.orientation.UpdateOrientationsRepoApi
import com.instacart.shopper.data.orientation.Orientation
import com.instacart.shopper.ext.asServerFormattedDate
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.workers.ISRxWorker
import com.instacart.shopper.workers.toDataWithError

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class ISOrientationPostCompletionToServerWorker(
    appContext: Context,
    params: WorkerParameters,
): ISRxWorker<ApplicationParent>(appContext, params) {

    @Inject
    lateinit var updateOrientationsApi: UpdateOrientationsRepoApi

    override fun inject(savedInstanceState: Bundle?, parent: ApplicationParent) {
        parent.inject(this)
    }

    companion object {
        @JvmStatic
        fun handleError(throwable: Throwable): Result {
            return if (throwable is InvalidOrientationIdentifiers) {
                TimberLogger.w(throwable)
                Result.Success()
            } else {
                val msg = "orientation post complete failed with exception $throwable"
                TimberLogger.w(msg)
                Result.Retry()
            }
        }
    }

    override fun workSingle(): Single<Result> {
        // orEmpty turns a missing key into an empty string, so the check below catches both an
        // absent key and an empty value.
        val orientationId = inputData.getString("identifier").orEmpty()
        val completedAt = inputData.getString("completed_at").orEmpty()

        if (orientationId.isEmpty() || completedAt.isEmpty()) {
            val msg = "The orientation identifier [" +
                orientationId +
                "] or completed at [" +
                completedAt +
                "] was null or empty"

            // Bad input fails at once, before the retry check, so it is never retried.
            return Single.just(Result.Failure(toDataWithError(msg)))
        }

        val logMsg = "orientation post worker create work called with " + " input data " + inputData.keyValueMap.entries
        TimberLogger.v(logMsg)

        // Give up once the retry limit is reached
        if (runAttemptCount >= 10) {
            // runAttemptCount starts at 0 on the first run. The eleventh run sees 10 and fails
            // here without calling the API.
            val msg = "orientation post complete for identifier " + orientationId + " has exceeded retry limit, failing"
            TimberLogger.w(msg)
            return Single.just(Result.Failure(toDataWithError(msg)))
        }

        return updateOrientationsApi
            .updateOrientations(UpdateOrientationsRepoApi.UpdateOrientationsRequest(listOf(Orientation(orientationId, completedAt.asServerFormattedDate()))))
            .map {
                // A Failure result carries its own throwable, which is handled exactly like a
                // stream error in onErrorReturn below.
                when(it) {
                    is UpdateOrientationsRepoApi.UpdateOrientationsResult.Success -> {
                        TimberLogger.v("orientation post complete succeeded")
                        Result.Success()
                    }
                    is UpdateOrientationsRepoApi.UpdateOrientationsResult.Failure -> {
                        handleError(it.throwable)
                    }
                }
            }.onErrorReturn {
                // Stream errors also go through handleError, so the Single always emits a Result
                // instead of erroring.
                handleError(it)
            }
    }
}
