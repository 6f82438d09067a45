/*
 * Uploads an alcohol refund reason for a delivery as a background WorkManager job built on RxJava.
 * inject must run before workSingle, because it pulls the analytics, offline and delivery APIs out
 * of the component that the parent supplies. workSingle then reads delivery_id, reason and an
 * optional description from inputData and posts them through deliveryRepo. A retriable error ends
 * in retry. Success, an unretriable error and input that cannot be posted all end in success, and
 * the last two are only logged.
 */
package com.instacart.shopper.license.capture.refund_reason.worker

import android.content.Context
import android.os.Bundle
import androidx.work.WorkerParameters
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.core.errors.isUnretriableNetworkException
import com.instacart.shopper.delivery.AlcoholRefundReason
import com.instacart.shopper.delivery.OrderDeliveryAlcoholRefundReason
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.license.capture.refund_reason.AlcoholRefundReasonComponent
import com.instacart.shopper.log.Codeowner_sharedshopper_license_captureimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.workers.ISRxWorker
import io.reactivex.rxjava3.core.Single

class AlcoholRefundReasonWorker(
    context: Context,
    workerParams: WorkerParameters
) : ISRxWorker<AlcoholRefundReasonComponent.Parent>(context, workerParams) {

    /**
     * Set in inject; reading it in workSingle before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deliveryRepo: OrderDeliveryApi

    override fun inject(bundle: Bundle?, parent: AlcoholRefundReasonComponent.Parent) {
        // The delivery id is read here but not used for injection.
        inputData.getLong("delivery_id", -1L)

        val alcoholRefundReasonComponent = parent.alcoholRefundReasonComponent()
        // The cast requires the component's client to be the generated ISAppComponentImpl; any
        // other type fails here with ClassCastException.
        val appComponent = alcoholRefundReasonComponent.client as  DaggerISAppComponent.ISAppComponentImpl
        val analyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        this.analyticsApi = analyticsApi
        offlineApi =
            appComponent.offlineModeImpl()
        deliveryRepo = appComponent.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
    }

    override fun workSingle(): Single<Result> {
        // A missing key yields -1, which the check below rejects; an id of 0 still passes.
        val currentDeliveryId = inputData.getLong("delivery_id", -1L)
        val reason = inputData.getString("reason")

        return if (currentDeliveryId >= 0 && reason != null) {
            // reason must be the exact name of an AlcoholRefundReason constant, because valueOf
            // throws otherwise, and that happens before onErrorReturn is attached. description may
            // be null. A completed post maps to success.
            deliveryRepo.postAlcoholRefundReason(
                currentDeliveryId,
                OrderDeliveryAlcoholRefundReason(
                    AlcoholRefundReason.valueOf(reason),
                    inputData.getString("description")
                )
            ).toSingleDefault(Result.success())
                .onErrorReturn { error ->
                    // Retry unless the failure is an unretriable network error.
                    if (!error.isUnretriableNetworkException()) {
                        Result.retry()
                    } else {
                        val team: Team? = Codeowner_sharedshopper_license_captureimpl.CODEOWNER
                        // The !! requires teamTimberLoggers to hold an entry for a non-null team;
                        // without a team the shared TimberLogger is used.
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.w(error, "could not upload license scan results ${inputData.keyValueMap}")
                        // Reporting success stops further attempts, so this upload is dropped and
                        // left only in the log.
                        Result.success()
                    }
                }
        } else {
            val team: Team? = Codeowner_sharedshopper_license_captureimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w("could not upload license scan results ${inputData.keyValueMap}")
            // This is not retried, since a rerun with the same inputData would fail the same
            // check.
            Single.just(Result.success())
        }
    }
}
