package com.instacart.shopper.sourced.images

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.ConcurrentHashMap

class SourcedImagesCache(
    val scheduler: Scheduler
) {
    /**
     * Keyed by chat id, then by angle id, to ordered image paths.
     */
    val cache = ConcurrentHashMap<Long, ConcurrentHashMap<Int, List<String>>>()

    /**
     * The chat's cached images by angle id, read on the cache's scheduler.
     */
    fun cachedImagesObservable(chatId: Long): Observable<Map<Int, List<ShopperSourcedImage>>> =
        Observable.fromCallable(LoadImagesCallable(this, chatId)).subscribeOn(scheduler)

    /**
     * Replaces the angle's cached paths with the images' paths; callers subscribe on [scheduler].
     */
    fun saveImagesObservable(images: List<ShopperSourcedImage>, orderItemId: Long, angleId: Int): Completable =
        Completable.fromAction(SaveImagesAction(images, this, orderItemId, angleId))

    /**
     * Drops an uploaded file's path from the chat's cached images, so the photo no longer has a
     * local file.
     */
    fun setFileNull(chatId: Long, angleId: Int, path: String) {
        RemovePathAction(this, chatId, angleId, path).run()
    }
}
