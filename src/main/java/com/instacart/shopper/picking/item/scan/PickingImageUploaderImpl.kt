/*
 * Moves a captured photo into the app cache and hands its new path to the picking image send
 * worker. Each call first deletes cached files whose name contains item_scan and that were last
 * modified over a day ago. It then moves the source photo to a fresh cache file created with that
 * same prefix. File work runs on the io scheduler. The resulting path is recorded per order item
 * in an in-memory map and then sent, and the returned Completable ends when the send ends.
 */
package com.instacart.shopper.picking.item.scan

import androidx.appcompat.view.ContextThemeWrapper

import com.instacart.shopper.core.utils.android.ext.getCacheDirSafely
import com.instacart.shopper.core.utils.android.ext.getUniqueFileName
import com.instacart.shopper.picking.item.replace.SendPickingImageWorkerApi
import com.instacart.shopper.picking.item.replace.oosfriction.workers.SendPickingImageWorkerApiImpl

import dagger.Reusable

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

@Reusable
internal class PickingImageUploaderImpl @Inject constructor(
    private val context: ContextThemeWrapper,
    private val sendImageWorker: SendPickingImageWorkerApiImpl
) : PickingImageUploader {
    // Image paths sent for each order item
    private val imageCache = mutableMapOf<Long, MutableList<String>>()

    override fun processImage(
        path: String,
        orderItemId: Long,
        photoType: SendPickingImageWorkerApi.PhotoType
    ): Completable {
        return Single.fromCallable {
            // Drop cached item scan images older than one day
            Calendar.getInstance().run {
                // Cutoff is now minus one calendar day; if it is 10:00 now, a file last modified
                // at 09:59 yesterday is deleted and one from 10:01 yesterday is kept.
                add(Calendar.DAY_OF_YEAR, -1)
                val lastDayOfLog = time

                val cleanupFiles =
                    context.getCacheDirSafely().listFiles { _, name -> name.contains("item_scan") }
                // listFiles can return null when the directory cannot be listed, and the safe call
                // then skips cleanup.
                cleanupFiles?.forEach { file ->
                    val fileLastModified = Date(file.lastModified())
                    if (file.exists() && (fileLastModified.before(lastDayOfLog))) {
                        file.delete()
                    }
                }
            }
            val cacheFile = context.getCacheDirSafely()
            val sourceFile = File(path)
            val compressedFile = cacheFile.getUniqueFileName("item_scan")

            // Rename is tried first; only when it fails is the file copied and the source deleted.
            // If the source does not exist, nothing moves, but the new path is still returned.
            if (sourceFile.exists() && !sourceFile.renameTo(compressedFile)) {
                sourceFile.copyTo(compressedFile)
                sourceFile.delete()
            }
            return@fromCallable compressedFile.absolutePath
        }
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { imagePath ->
                val sendImage = sendImageWorker.sendPickingImage(orderItemId, photoType, imagePath)
                // Guards the shared map, since calls for different photos can run on separate io
                // threads at once.
                synchronized(imageCache) {
                    // The first image for an order item creates and stores a new list; later ones
                    // append to it, so two calls for item 7 leave a list of two paths.
                    imageCache.getOrElse(orderItemId, { mutableListOf() }).also {
                        imageCache[orderItemId] = it
                        it.add(imagePath)
                    }
                }
                // The path is recorded before this Completable is subscribed, so it stays in the
                // map even if the send later fails; any send error passes straight through.
                sendImage.andThen(Completable.complete())
            }
    }
}
