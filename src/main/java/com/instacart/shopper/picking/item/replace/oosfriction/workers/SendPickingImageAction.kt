/*
 * Turns one photo upload request into a WorkManager job. When run, it packs the image path, photo
 * type key and order item id into input data, then appends a one-time SendPickingImageWorker to a
 * shared unique work chain.
 */
package com.instacart.shopper.picking.item.replace.oosfriction.workers

import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.instacart.shopper.picking.item.replace.SendPickingImageWorkerApi
import io.reactivex.rxjava3.functions.Action
import java.util.concurrent.TimeUnit

class SendPickingImageAction(
    private val orderItemId: Long,
    private val photoType: SendPickingImageWorkerApi.PhotoType,
    private val impl: SendPickingImageWorkerApiImpl,
    private val chatImagePath: String
) : Action {

    override fun run() {
        val workRequest = OneTimeWorkRequest.Builder(SendPickingImageWorker::class.java)

        val inputData = Data.Builder()
            .apply {
                putString("chat_image_path", chatImagePath)
                putString("photo_type", photoType.key)
                // The worker reads this key with getLong, so a null here makes it fall back to -1.
                putString("warehouse_id", null)
                putLong("order_item_id", orderItemId)
            }
            .build()

        workRequest.setInputData(inputData)
        workRequest.setInitialDelay(0, TimeUnit.MILLISECONDS)
        workRequest.setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
        // APPEND queues each new request behind those already in this named chain, so uploads run
        // one after another instead of replacing each other.
        impl.workManager.beginUniqueWork("picking_image_send_operations", ExistingWorkPolicy.APPEND, workRequest.build())
            .enqueue()
    }
}
