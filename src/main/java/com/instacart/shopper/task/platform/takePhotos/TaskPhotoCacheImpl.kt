/*
 * Stores task photos as files in a folder named after the scope id, under the app cache directory.
 * Observers get a new listing of that folder each time the refresh subject fires. Saving and
 * removing change the files and then fire the subject, so subscribers see the change. On
 * construction, sibling folders with the task_photos_ prefix that were last modified more than a
 * day ago are deleted.
 */
package com.instacart.shopper.task.platform.takePhotos

import androidx.appcompat.view.ContextThemeWrapper

import com.instacart.shopper.core.utils.android.ext.cacheDirSafely
import com.instacart.shopper.log.Codeowner_sharedshopper_task_platformimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.UUID

import javax.inject.Named

internal class TaskPhotoCacheImpl(
    @Named("task_action_id") private val scopeId: Long?,
    private val context: ContextThemeWrapper
) : TaskPhotoCache {

    /**
     * Seeded with Unit, so each new subscriber gets a listing at once without waiting for a save
     * or remove.
     */
    private val refreshSubject = BehaviorSubject.createDefault(Unit)

    init {
        val calendar = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -1)
        }
        val yesterday = calendar.time

        // Reading cacheDirectory here also creates the current scope folder; a null listing
        // becomes an empty list.
        val existingImageCaches = cacheDirectory.parentFile?.listFiles()?.toList().orEmpty()
        // Selects old folders: with now at noon, a folder modified 30 hours ago is before
        // yesterday-noon and gets deleted, while one modified 20 hours ago is kept.
        val inCurrentSession = { cache: File -> cache.name.startsWith("task_photos_") && Date(cache.lastModified()).before(yesterday) }
        val filteredImageCaches = existingImageCaches.filter(inCurrentSession)

        if (filteredImageCaches.isNotEmpty()) {
            val team: Team? = Codeowner_sharedshopper_task_platformimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.d("Cleaning up ${filteredImageCaches.size} task photo folder(s)")
            filteredImageCaches.forEach {
                if (it.exists()) {
                    it.deleteRecursively()
                }
            }
        }
    }

    override fun observePhotos(): Observable<List<TaskPhotoCacheData.CachedPhoto>> {
        // The folder is read again on every refresh signal, on the thread that emits it.
        return refreshSubject.map {
            val photoCacheDir = cacheDirectory
            if (photoCacheDir.exists() && photoCacheDir.isDirectory) {
                val existingImageCaches = photoCacheDir.listFiles()?.toList().orEmpty()
                existingImageCaches
                    .filter { it.name.startsWith("task_photo") }
                    .sortedBy { it.name }
                    .map { TaskPhotoCacheData.CachedPhoto(it.absolutePath) }
            } else {
                listOf()
            }
        }
    }

    override fun savePhoto(originalImagePath: String): Completable {
        // Name parts are fixed when savePhoto is called, not on subscription, so subscribing twice
        // to the same Completable targets the same file name.
        val timeStamp = Date().time
        val id = UUID.randomUUID()
        val destination = "task_photo-$timeStamp-$id"

        return Completable.fromAction {
            val cacheDir = cacheDirectory
            val photoCacheFile = File(cacheDir, destination)
            val photoFile = File(originalImagePath)
            if (photoFile.exists()) {
                // renameTo returns false when a move is not possible, for example across file
                // systems; the fallback copies the file and then deletes the original.
                if (!photoFile.renameTo(photoCacheFile)) {
                    photoFile.copyTo(photoCacheFile)
                    photoFile.delete()
                }
            }
        }.doOnComplete {
            // The refresh fires only on success, and also when the source file was missing and
            // nothing was moved.
            refreshSubject.onNext(Unit)
        }
    }

    override fun removePhoto(absoluteImagePath: String): Completable {
        return Completable.fromAction {
            val photoFile = File(absoluteImagePath)
            if (photoFile.exists()) {
                photoFile.delete()
            }
        }.doOnComplete {
            refreshSubject.onNext(Unit)
        }
    }

    private val cacheDirectory: File
        get() {
            // A null scopeId becomes the literal text null in the folder name; the folder is
            // recreated whenever it is missing, on every access.
            val cacheDir = File(context.cacheDirSafely, "task_photos_$scopeId")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            return cacheDir
        }
}
