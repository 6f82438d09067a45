/*
 * Enqueues a one-time upload of a delivery's license scan when run as an RxJava Action; the scan
 * is stored as JSON in the job's input under the keys LicenseScanWorker reads.
 */
package com.instacart.shopper.license.capture.scan.worker

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.instacart.shopper.scan.IdentificationParsingData
import com.instacart.shopper.workers.networkRequiredConstraint
import io.reactivex.rxjava3.functions.Action

class EnqueueLicenseScanWork(
    private val impl: LicenseScanWorkerApiImpl,
    private val deliveryId: Long,
    private val data: IdentificationParsingData
) : Action {

    override fun run() {
        val workName = "license_scan:$deliveryId"

        val worker = OneTimeWorkRequestBuilder<LicenseScanWorker>()
            .setInputData(workDataOf(
                "delivery_id" to deliveryId,
                "identification_data" to impl.serializer.toJson(data)
            ))
            .setConstraints(networkRequiredConstraint)
            .build()

        // APPEND queues this job behind any unfinished job with the same per-delivery name, so
        // that delivery's uploads run one after another.
        impl.workManager.beginUniqueWork(workName, ExistingWorkPolicy.APPEND, worker).enqueue()
    }
}
