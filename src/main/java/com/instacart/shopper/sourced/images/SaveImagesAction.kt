/*
 * Saves a chat angle's image paths, dropping null sources and duplicates in first-seen order, and
 * replaces that angle's earlier paths. Example: [a, null, b, a] stores [a, b].
 */
package com.instacart.shopper.sourced.images

import io.reactivex.rxjava3.functions.Action

internal class SaveImagesAction(
    private val images: List<ShopperSourcedImage>,
    private val cache: SourcedImagesCache,
    private val chatId: Long,
    private val angleId: Int
) : Action {

    override fun run() {
        val imagesSrc = images
            .mapNotNull { it.imgSrc }
        val orderedDistinctPaths = imagesSrc.distinct()
        cache.cache.compute(chatId, SaveImagesUpdate(
            angleId = angleId,
            orderedDistinctPaths = orderedDistinctPaths,
        )::invoke)
    }
}
