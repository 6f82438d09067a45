/*
 * Pairs each cached photo with its status to build use-case photos, keeping the cache's order and
 * one output entry per cached photo.
 */
package com.instacart.shopper.task.platform.takePhotos

import io.reactivex.rxjava3.functions.BiFunction

internal object ObservePhotosCombiner : BiFunction<
        List<TaskPhotoCacheData.CachedPhoto>,
        List<TaskPhotoStatusCacheData.PhotoStatus>,
        List<TakePhotosUseCaseData.Photo>> {
    override fun apply(
        photos: List<TaskPhotoCacheData.CachedPhoto>,
        statuses: List<TaskPhotoStatusCacheData.PhotoStatus>
    ): List<TakePhotosUseCaseData.Photo> {
        return photos.map { photo ->
            val photoStatus = statuses.firstOrNull { it.photoId == photo.absoluteImagePath }

            TakePhotosUseCaseData.Photo(
                path = photo.absoluteImagePath,
                status =
                    when (photoStatus?.status) {
                        // A photo with no matching status, or with a null status, is shown as
                        // Waiting.
                        null -> TakePhotosUseCaseData.Status.Waiting
                        TaskPhotoStatusCacheData.PhotoStatus.Status.Completed -> TakePhotosUseCaseData.Status.Completed
                        TaskPhotoStatusCacheData.PhotoStatus.Status.Failed -> TakePhotosUseCaseData.Status.Failed
                        is TaskPhotoStatusCacheData.PhotoStatus.Status.Processing -> TakePhotosUseCaseData.Status.Processing(
                            photoStatus.status.progress
                        )
                        TaskPhotoStatusCacheData.PhotoStatus.Status.Waiting -> TakePhotosUseCaseData.Status.Waiting
                    }
            )
        }
    }
}
