/*
 * Exposes the cached photos joined with their statuses by passing both cache streams through
 * ObservePhotosCombiner. combineLatest emits nothing until each cache has emitted at least once.
 */
package com.instacart.shopper.task.platform.takePhotos

import io.reactivex.rxjava3.core.Observable

class TakePhotosUseCaseImpl(
    internal val taskPhotoCache: TaskPhotoCache,
    private val taskPhotoStatusCache: TaskPhotoStatusCache,
    internal val taskPhotoProcessor: TaskPhotoProcessorImpl,
) {
    /** The cached photos with their latest statuses, again whenever either changes. */
    fun observePhotos(): Observable<List<TakePhotosUseCaseData.Photo>> =
        Observable.combineLatest(
            taskPhotoCache.observePhotos(),
            taskPhotoStatusCache.observeStatuses(),
            ObservePhotosCombiner
        )
}
