/*
 * Drops one chat's whole entry from the image cache; a missing chat does nothing.
 */
package com.instacart.shopper.sourced.images

import io.reactivex.rxjava3.functions.Action

internal class RemoveChatAction(
    private val cache: SourcedImagesCache,
    private val chatId: Long
) : Action {

    override fun run() {
        cache.cache.remove(chatId)
    }
}
