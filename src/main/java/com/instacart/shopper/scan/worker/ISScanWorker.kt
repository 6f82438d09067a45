/*
 * WorkManager worker that uploads one queued scan: it sends its input data map to the scan
 * endpoint and reports success when that call completes. Errors that isUnretriableNetworkException
 * accepts are logged and also reported as success, which drops the scan. Every other error asks
 * WorkManager to retry. scanEndpoint is set through parent.inject in inject and must be set before
 * workSingle reads it.
 */
package com.instacart.shopper.scan.worker

import android.content.Context
import android.os.Bundle
import androidx.work.WorkerParameters
import com.instacart.shopper.core.errors.isUnretriableNetworkException
import com.instacart.shopper.log.Codeowner_sharedshopper_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.scan.ISScanEndpoint
import com.instacart.shopper.scan.ScanParent
import com.instacart.shopper.workers.ISRxWorker
import io.reactivex.rxjava3.core.Single

class ISScanWorker(
    context: Context,
    workerParameters: WorkerParameters
) : ISRxWorker<ScanParent>(context, workerParameters) {

    lateinit var scanEndpoint: ISScanEndpoint

    override fun inject(bundle: Bundle?, parent: ScanParent) {
        parent.inject(this)
    }

    override fun workSingle(): Single<Result> {
        // The input data holds the string values that EnqueueScanWorkAction wrote, passed to the
        // endpoint as a general map.
        return scanEndpoint.sendShopperScanV3(@Suppress("UNCHECKED_CAST") (inputData.keyValueMap as Map<String, Any>))
            .toSingleDefault(Result.success())
            .onErrorReturn { exception ->
                if (exception.isUnretriableNetworkException()) {
                    val team = Codeowner_sharedshopper_scanimpl.CODEOWNER
                    // Logs through the owning team's logger when a team is set, otherwise through
                    // TimberLogger.
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.w(exception, "could not upload scan results ${inputData.keyValueMap}")
                    // Success ends the work for good, so an upload that can never succeed is not
                    // retried.
                    Result.success()
                } else {
                    // Retry keeps the scan queued, and WorkManager runs it again later under its
                    // backoff rules.
                    Result.retry()
                }
            }
    }
}
