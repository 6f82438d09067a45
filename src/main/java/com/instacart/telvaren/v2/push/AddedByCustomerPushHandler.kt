/*
 * Turns a push carrying an order-item URL and a batch id into a queued background job that fetches
 * that order item. handlePush reads "url" and "batch_id", takes the numeric id out of the URL with
 * the regex, packs both longs through createWorkData and enqueues a FetchOrderItemWorker that
 * needs only a network connection. It returns true once the job is queued and false when either
 * field is missing or unparsable.
 */
package com.instacart.telvaren.v2.push

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.instacart.shopper.notification.PushHandler
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

class AddedByCustomerPushHandler(val workManager: WorkManagerImpl) : PushHandler {

    val regex: Regex = Regex("telvaren://order_item/([\\d]+)/add", RegexOption.IGNORE_CASE)

    override fun handlePush(data: Map<String, String>, isForeground: Boolean): Single<Boolean> {

        val url = data["url"] ?: return Single.just(false)
        val batchId = (data["batch_id"])?.toLongOrNull() ?: return Single.just(false)

        // toLongOrNull also turns digits too long for a Long into null, so the push is declined.
        val orderItemId = regex.matchEntire(url)?.let {
            it.groupValues[1].toLongOrNull()
        }

        if (orderItemId == null) {
            return Single.just(false)
        }

        val input = createWorkData(orderItemId, batchId)
        val workRequest = OneTimeWorkRequest.Builder(FetchOrderItemWorker::class.java)
            .setConstraints(Constraints(
                requiredNetworkType = NetworkType.CONNECTED,
                requiresBatteryNotLow = false,
                requiresCharging = false,
                requiresDeviceIdle = false,
                requiresStorageNotLow = false,
                contentTriggerUpdateDelayMillis = -1,
                contentTriggerMaxDelayMillis = -1,
                contentUriTriggers = setOf()
            ))
            .setInitialDelay(0, TimeUnit.SECONDS)
            .setInputData(input)
            .build()
        // The returned operation is not awaited, so true means queued, not fetched.
        workManager.enqueue(listOf(workRequest))
        return Single.just(true)
    }

    /**
     * These keys must be the ones FetchOrderItemWorker reads back.
     */
    private fun createWorkData(orderItemId: Long, batchId: Long): Data {
        return Data.Builder()
            .putLong(FetchOrderItemWorker.DATA_ORDER_ITEM_ID, orderItemId)
            .putLong(FetchOrderItemWorker.DATA_BATCH_ID, batchId)
            .build()
    }
}
