/*
 * Resolves the cache directory named cache_chat_photos for a camera navigation event, subscribing
 * on vm.ioScheduler rather than on the caller's thread.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.file.utils.DirectoryType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.io.File

class TakePhotoDirectoryMapper(
    private val vm: ISChatVM
) : Function<ChatEvent.NavigateCameraRoute, Single<File>> {
    override fun apply(event: ChatEvent.NavigateCameraRoute): Single<File> =
        vm.fileHelper.getDirectory(DirectoryType.Cache, "cache_chat_photos")
            .subscribeOn(vm.ioScheduler)
}
