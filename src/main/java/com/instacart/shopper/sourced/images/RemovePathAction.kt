/*
 * Removes one path from a chat's angle in the cache by applying RemovePathUpdate atomically
 * through the map's compute.
 */
package com.instacart.shopper.sourced.images

import io.reactivex.rxjava3.functions.Action

internal class RemovePathAction(
    private val cache: SourcedImagesCache,
    private val chatId: Long,
    private val angleId: Int,
    private val path: String
) : Action {

    override fun run() {
        cache.cache.compute(chatId, RemovePathUpdate(
            angleId = angleId,
            path = path
        )::invoke)
    }
}
