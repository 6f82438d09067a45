package com.instacart.shopper.sourced.images

import com.instacart.shopper.file.utils.FileHelperImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler

/**
 * Holds the file helper and cache used by the photo delete actions.
 */
class SourcedImagesCleanerImpl(
    val fileHelper: FileHelperImpl,
    val cache: SourcedImagesCache,
    val ioScheduler: Scheduler,
) {

    /**
     * Clears the cached images and empty photo folders of every chat other than this one.
     */
    fun cleanObservable(chatId: Long): Completable =
        Completable.fromAction(DeleteOtherChatPhotosAction(this, chatId)).subscribeOn(ioScheduler)

    /**
     * Deletes the chat's photo folder once it holds no more files.
     */
    fun removeImageLocalPath(chatId: Long) {
        DeleteChatPhotosAction(this, chatId).run()
    }
}
