package com.instacart.shopper.task.platform.takePhotos

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Manages cache operations for task photos.
 */
interface TaskPhotoCache {

    /**
     * Observe photos saved into cache
     */
    fun observePhotos(): Observable<List<TaskPhotoCacheData.CachedPhoto>>

    /**
     * Save the photo file to the cache.
     *
     * @param originalImagePath
     * Absolute file path of the original image.
     *
     * @return Completable
     * Complete on photo saving, error otherwise.
     */
    fun savePhoto(originalImagePath: String): Completable

    /**
     * Removes the photo file from the cache.
     *
     * @param absoluteImagePath
     * Absolute file path of the image.
     *
     * @return Completable
     * Complete on photo deletion, error otherwise.
     */
    fun removePhoto(absoluteImagePath: String): Completable
}
