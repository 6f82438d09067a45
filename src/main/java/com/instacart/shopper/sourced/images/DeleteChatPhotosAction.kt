package com.instacart.shopper.sourced.images

import com.instacart.shopper.file.utils.DirectoryType
import io.reactivex.rxjava3.functions.Action

/***
 * Deletes the directory containing the attached sourced images
 * for a specific chat.
 * The directory is only deleted when it exists and is empty or can't be listed.
 */
internal class DeleteChatPhotosAction(
    private val impl: SourcedImagesCleanerImpl,
    private val chatId: Long
) : Action {
    override fun run() {
        // blockingGet blocks the calling thread until the directory is resolved.
        val chatPhotoDir = impl.fileHelper.getDirectory(
            DirectoryType.Files,
            "sourced_images_chat_photos/${chatId}"
        ).blockingGet()

        when {
            !chatPhotoDir.exists() -> {
                // Missing folder - Ignore
                return
            }
            // listFiles returns null on an I/O error or when the path isn't a directory; both
            // count as empty.
            chatPhotoDir.listFiles().isNullOrEmpty() -> {
                // Delete the directory recursively
                chatPhotoDir.deleteRecursively()
            }
            else -> {
                // Keep a folder that still has files
                return
            }
        }
    }
}
