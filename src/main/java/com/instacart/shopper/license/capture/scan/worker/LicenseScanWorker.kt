/*
 * Runs the background upload of a license scan: it reads the delivery id and JSON scan data from
 * the job input, decodes the data and posts it for that delivery. The lateinit fields must be set
 * through Parent.inject before workSingle runs. Success and unretriable network errors both end
 * the job as Success, other errors ask WorkManager to retry, and missing input is logged and
 * dropped as Success.
 */
package com.instacart.shopper.license.capture.scan.worker

import android.content.Context
import android.os.Bundle
import androidx.work.WorkerParameters
import com.instacart.shopper.core.errors.isUnretriableNetworkException
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.log.Codeowner_sharedshopper_license_captureimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.moshi.serialization.MoshiSerializer
import com.instacart.shopper.scan.IdentificationParsingData
import com.instacart.shopper.workers.ISRxWorker
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class LicenseScanWorker(
    context: Context,
    workerParameters: WorkerParameters
) : ISRxWorker<LicenseScanWorker.Parent>(context, workerParameters) {

    @Inject lateinit var deliveryRepo: OrderDeliveryApi
    @Inject lateinit var serializer: MoshiSerializer

    override fun inject(args: Bundle?, parent: Parent) {
        parent.inject(this)
    }

    override fun workSingle(): Single<Result> {
        // -1 marks a missing id so the check below rejects it, while an id of 0 still passes.
        val deliveryId = inputData.getLong("delivery_id", -1L)
        val jsonData = inputData.getString("identification_data")

        return if (deliveryId >= 0L && jsonData != null) {
            val body = serializer.fromJson(jsonData, IdentificationParsingData::class.java)

            return deliveryRepo.postIdentityDocumentScans(deliveryId, body)
                .toSingleDefault<Result>(Result.Success())
                .onErrorReturn { t ->
                    when {
                        // Errors that retrying cannot fix are logged with the job input and
                        // reported as Success, so WorkManager drops the job instead of repeating
                        // it.
                        isUnretriableNetworkException(t) -> {
                            val team: Team? = Codeowner_sharedshopper_license_captureimpl.CODEOWNER
                            // The owning team's logger is used when a team is set, else
                            // TimberLogger; the !! throws if that team has no entry.
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            logger.w(t, "could not upload license scan results ${inputData.keyValueMap}")
                            Result.Success()
                        }
                        else -> {
                            Result.Retry()
                        }
                    }
                }
        } else {
            val team: Team? = Codeowner_sharedshopper_license_captureimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w("could not upload license scan results ${inputData.keyValueMap}")
            Single.just(Result.Success())
        }
    }

    interface Parent {
        fun inject(worker: LicenseScanWorker)
    }
}
