/*
 * Keeps out-of-stock photos for order items. processImage moves a photo into the app cache, hands
 * it to the image-sending worker, then appends its path to that item's list. Lists live in an
 * in-memory map of behavior relays keyed by order item id, created on first lookup by
 * observeCachedImages; clearAllImages and removeImage reach the map directly. Writes push a fresh
 * copied list, not a mutated one. The photo-sent flag is stored separately, in the item's
 * settings.
 */
package com.instacart.shopper.picking.item.replace.oosfriction

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.core.utils.android.ext.cacheDirSafely
import com.instacart.shopper.core.utils.android.ext.getUniqueFileName
import com.instacart.shopper.dao.setting.OrderItemSettingsDao
import com.instacart.shopper.dao.setting.OrderItemSettingsDaoImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_replaceimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.item.replace.SendPickingImageWorkerApi
import com.instacart.shopper.picking.item.replace.oosfriction.workers.SendPickingImageWorkerApiImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap

class OutOfStockFrictionRepoImpl(
    val context: ContextThemeWrapper,
    val orderItemsRepo: ISOrderItemsRepoApi,
    val settingsDao: OrderItemSettingsDaoImpl,
    val sendImageWorker: SendPickingImageWorkerApiImpl,
    val batchRepoApi: ISBatchRepoApi,
) : OutOfStockFrictionRepo {

    /**
     * Maps an order item id to a relay holding that item's cached image paths, in the order they
     * were added.
     */
    val imageCache = LinkedHashMap<Long, Relay<List<String>>>()

    override fun processImage(orderItemId: Long, imagePath: String) = SingleFlatMapCompletable(SingleFromCallable {
        // clean up cache
        val cachedImageThreshold = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -1)
        }.time
        // The result is null when the cache dir can't be listed, and the safe calls below then
        // skip logging and cleanup.
        val filesToRemove = context.cacheDirSafely.listFiles { _: File, s: String ->
            s.contains("oos_friction")
        }

        filesToRemove?.size?.takeIf { it > 0 }?.let {
            val team = Codeowner_sharedshopper_picking_item_replaceimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.d("Cleaning up $it files with prefix oos_friction")
        }

        filesToRemove?.forEach {
            val createdDate = Date(it.lastModified())
            if (it.exists() && createdDate.before(cachedImageThreshold)) {
                it.delete()
            }
        }

        context.cacheDirSafely.let { cacheDir ->
            val srcFile = File(imagePath)
            val destFile = cacheDir.getUniqueFileName("oos_friction")

            // When the source file is missing, nothing is moved, yet the destination path is still
            // returned and sent on.
            if (srcFile.exists() && !srcFile.renameTo(destFile)) {
                // Fallback when the file can't be moved.
                srcFile.copyTo(destFile)
                srcFile.delete()
            }

            destFile.absolutePath
        }
    }.subscribeOn(Schedulers.io())) { imageFile ->
        sendImageWorker.sendPickingImage(
            orderItemId = orderItemId,
            type = SendPickingImageWorkerApi.PhotoType.ITEM_OUT_OF_STOCK,
            imagePath = imageFile,
        ).andThen(
            observeCachedImages(orderItemId).let { relay ->
                relay.first(emptyList())
                    .map { it.toMutableList() }
                    .doOnSuccess {
                        // The path is appended only after the worker's completable finishes. It
                        // goes onto a copy of the relay's current list, so subscribers get a new
                        // list object.
                        it.add(imageFile)
                        relay.accept(it)
                    }
                    .ignoreElement()
            }
        )
    }

    override fun markOutOfStockPhotosSent(orderItemId: Long): Completable {
        return settingsDao.forId(orderItemId).set(OrderItemSettingsDao.OUT_OF_STOCK_PHOTO_SENT, true)
    }

    override fun observeCachedImages(orderItemId: Long): Relay<List<String>> {
        // The empty default means a subscriber gets a value at once, which first(emptyList()) and
        // firstOrError elsewhere rely on.
        return imageCache.getOrPut(orderItemId) { BehaviorRelay.createDefault(emptyList()) }
    }

    override fun getCachedImages(orderItemId: Long): ObservableElementAtSingle<List<String>> {
        return observeCachedImages(orderItemId).firstOrError() as ObservableElementAtSingle<List<String>>
    }

    override fun clearAllImages(orderItemId: Long): CompletableFromAction {
        return CompletableFromAction {
            // This replaces the relay instead of pushing an empty list, so anyone still subscribed
            // to the old relay keeps seeing its last list.
            imageCache[orderItemId] = BehaviorRelay.createDefault(emptyList())
        }
    }

    override fun removeImage(orderItemId: Long, uri: String): Completable {
        // With no relay for the id there is nothing to remove, and it completes at once; remove
        // drops only the first matching path.
        return imageCache[orderItemId]?.let {
            return@let it.first(emptyList())
                .map { existingList -> existingList.toMutableList() }
                .doOnSuccess { list ->
                    list.remove(uri)
                    // The relay is looked up again rather than reused, so the list goes to
                    // whichever relay the map holds at that moment.
                    imageCache[orderItemId]?.accept(list)
                }.ignoreElement()
        } ?: Completable.complete()
    }
}
