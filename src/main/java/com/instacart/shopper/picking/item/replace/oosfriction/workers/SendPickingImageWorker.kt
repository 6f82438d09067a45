/*
 * Background job that uploads one picking photo. It reads the image path from its input data,
 * downscales the file in place, then posts it with the photo type and JSON metadata to the picking
 * photos endpoint. Dependencies are injected through the item-replace parent component before the
 * work runs. Any failure is logged and still reported as success, so the job is not retried.
 */
package com.instacart.shopper.picking.item.replace.oosfriction.workers

import android.content.Context
import android.os.Bundle
import androidx.work.WorkerParameters
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_replaceimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.moshi.serialization.MoshiSerializer
import com.instacart.shopper.network.toImagePart
import com.instacart.shopper.network.toRequestBody
import com.instacart.shopper.picking.item.replace.ItemReplaceComponent
import com.instacart.shopper.picking.item.replace.oosfriction.PhotoMetadata
import com.instacart.shopper.picking.item.replace.oosfriction.PickingPhotosEndpoint
import com.instacart.shopper.core.utils.android.image.ISImageUtils
import com.instacart.shopper.workers.ISRxWorker
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.io.File
import javax.inject.Inject

// Picks the code owner's team logger, falling back to the default logger.
private fun codeownerLogger(): Logger {
    val team = Codeowner_sharedshopper_picking_item_replaceimpl.CODEOWNER
    // A team set in CODEOWNER must have an entry in teamTimberLoggers, or the !! throws.
    return if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
}

class SendPickingImageWorker(
    context: Context, params: WorkerParameters
) : ISRxWorker<ItemReplaceComponent.Parent>(context, params) {

    @Inject
    lateinit var pickingPhotosEndpoint: PickingPhotosEndpoint
    @Inject
    lateinit var serializer: MoshiSerializer

    override fun inject(arguments: Bundle?, parent: ItemReplaceComponent.Parent) {
        parent.inject(this)
    }

    override fun workSingle(): Single<Result> {
        val chatImagePath = inputData.getString("chat_image_path")
        // A missing path gives an empty Maybe, which completes without uploading, and the job
        // still returns success.
        val maybePath = if (chatImagePath != null) Maybe.just(chatImagePath) else Maybe.empty<String>()
        return maybePath
            .doOnSuccess { path ->
                codeownerLogger().v("Picking Image Upload: Resizing image")
                // The same path is passed as input and output, so the resized image replaces the
                // original file before it is read for upload.
                ISImageUtils.downscaleBitmap(4096, 4096, path, path)
            }
            .flatMapCompletable { path ->
                val orderItemId = inputData.getLong("order_item_id", -1)
                // Reads -1 when the key holds no long, as when the enqueuing action stored null.
                val warehouseId = inputData.getLong("warehouse_id", -1)
                val photoType = inputData.getString("photo_type").toRequestBody()
                val imagePart = File(path).toImagePart("photo")
                val metadata =
                    PhotoMetadata(orderItemId, warehouseId)
                val photoMetadata =
                    serializer.toJson(metadata).toRequestBody()
                codeownerLogger().v("Picking Image Upload: Sending image.")
                pickingPhotosEndpoint.sendPickingPhoto(photoType, imagePart, photoMetadata)
            }
            .andThen(Single.just(Result.success()))
            .onErrorReturn { e ->
                codeownerLogger().w(
                    e,
                    "Picking Image Upload: image resize or send failed, skipping."
                )
                // Reporting success even on error lets later uploads appended to the same unique
                // chain still run, since a failed predecessor would fail its dependents.
                Result.success()
            }
    }

}
