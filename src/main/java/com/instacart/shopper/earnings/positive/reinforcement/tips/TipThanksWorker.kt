/*
 * Runs under WorkManager to send tip thanks for one batch: it reads the batch id and delivery ids
 * from its input data, posts them through the earnings endpoint's sendThanks, and turns the
 * outcome into a work Result. earningsDayBatchApi is lateinit, so inject must run before
 * workSingle. TipThanksBroadcastReceiver enqueues this worker.
 */
package com.instacart.shopper.earnings.positive.reinforcement.tips

import android.content.Context
import android.os.Bundle
import androidx.work.WorkerParameters
import com.instacart.shopper.earnings.endpoint.EarningDayBatchApiImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_positive_reinforcementimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.workers.ISRxWorker
import dagger.internal.Preconditions
import io.reactivex.rxjava3.core.Single

class TipThanksWorker(appContext: Context, workerParameters: WorkerParameters) : ISRxWorker<TipThanksParent>(appContext, workerParameters) {

    lateinit var earningsDayBatchApi: EarningDayBatchApiImpl

    /**
     * Fills the base class's analyticsApi and offlineApi plus this class's API from the component;
     * the analytics value goes through Dagger's not-null precondition first.
     */
    override fun inject(foreignBundle: Bundle?, teamComponent: TipThanksParent) {
        analyticsApi = Preconditions.checkNotNullFromComponent(teamComponent.analyticsApi())
        offlineApi = teamComponent.offlineMode()
        earningsDayBatchApi = teamComponent.earningDayBatchApi()
    }

    public override fun workSingle(): Single<Result> {
        // A missing batch id falls back to an empty string and missing ids to an empty list, and
        // the request is still sent with them.
        val batchId: String = inputData.getString("batch_id") ?: ""
        val deliveryIds: List<String> = inputData.getStringArray("delivery_ids_array")?.toList() ?: emptyList()

        // Sends the body {delivery_ids: [...]} and counts only the first response. Any response
        // body maps to success, and any error, including an empty stream from firstOrError,
        // becomes Result.failure, so WorkManager does not retry.
        return earningsDayBatchApi.earningsEndpoint
            .sendThanks(batchId, mapOf("delivery_ids" to deliveryIds))
            .firstOrError()
            .map(TipThanksWorkerSuccessMapper)
            .onErrorReturnItem(Result.failure())
            .doOnSuccess {
                val team: Team? = Codeowner_sharedshopper_earnings_positive_reinforcementimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.d("TipThanksWorker: Success - batchId: $batchId, deliveryIds: $deliveryIds")
            }
            .doOnError(TipThanksWorkerErrorLogger)
    }
}
