/*
 * Removes the leftovers of every chat except the given one. It lists the chat-photo root folder
 * and keeps the subdirectories whose names parse as a Long chat id other than chatId. For each one
 * it drops that chat's cache entry, then deletes the folder if its listing is null or empty. Both
 * the root lookup and the cache removal block the calling thread; the removal waits until
 * RemoveChatAction has run on the cache's scheduler. Folders with non-numeric names are left
 * alone.
 */
package com.instacart.shopper.sourced.images

import com.instacart.shopper.file.utils.DirectoryType
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction

/**
 * Clears the cached images of all other chats and deletes their photo
 * directories when these are empty or can't be listed
 */
internal class DeleteOtherChatPhotosAction(
    private val impl: SourcedImagesCleanerImpl,
    private val chatId: Long,
) : Action {

    override fun run() {
        val allChatPhotos = impl.fileHelper.getDirectory(
            DirectoryType.Files,
            "sourced_images_chat_photos"
        ).blockingGet()

        val listFiles = allChatPhotos.listFiles()
        // A null listing, such as a missing root folder, means nothing is cleaned.
        if (listFiles != null) {
            listFiles
                .filter { it.isDirectory }
                .mapNotNull { dir ->
                    dir.name.toLongOrNull()
                        ?.let { leftOverDirChatId -> dir to leftOverDirChatId }
                }.filter { (_, leftOverChatId) ->
                    leftOverChatId != chatId
                }.forEach { (dir, leftOverChatId) ->
                    // Delete the in-memory reference
                    CompletableFromAction(RemoveChatAction(cache = impl.cache, chatId = leftOverChatId))
                        .subscribeOn(impl.cache.scheduler)
                        .blockingAwait()
                    val dirContent = dir.listFiles()
                    // Only directories without any listed files are removed
                    when {
                        dirContent == null -> {
                            dir.deleteRecursively()
                        }
                        dirContent.isEmpty() -> {
                            dir.deleteRecursively()
                        }
                        else -> {
                            // Skips only this folder, whose cache entry is already gone; the loop
                            // goes on to the next one.
                            return@forEach
                        }
                    }
                }
        }
    }
}
