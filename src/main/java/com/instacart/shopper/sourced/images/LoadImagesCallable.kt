/*
 * Builds a read-only snapshot of one chat's cached image paths, grouped by angle id, and wraps
 * each path in a ShopperSourcedImage tagged with its PhotoAngle. Angle ids that match none of the
 * four angles below are dropped, and so are angles with no paths. A chat with no cache entry
 * yields an empty map. Example: {front id: [a, b], 99: [c]} becomes {front id: [image a, image
 * b]}.
 */
package com.instacart.shopper.sourced.images

import java.util.Collections
import java.util.concurrent.Callable

internal class LoadImagesCallable(
    private val cache: SourcedImagesCache,
    private val chatId: Long
) : Callable<Map<Int, List<ShopperSourcedImage>>> {
    override fun call(): Map<Int, List<ShopperSourcedImage>> {
        val cacheEntry = cache.cache[chatId] ?: return emptyMap()

        val map: MutableMap<Int, List<ShopperSourcedImage>> = mutableMapOf()

        for ((angleId, images) in cacheEntry) {

            val supportedAngle = when (angleId) {
                PhotoAngle.AngleFront.id -> PhotoAngle.AngleFront
                PhotoAngle.AngleBack.id -> PhotoAngle.AngleBack
                PhotoAngle.AngleNutrition.id -> PhotoAngle.AngleNutrition
                PhotoAngle.AngleAdditional.id -> PhotoAngle.AngleAdditional
                else -> null // Ignore
            } ?: continue

            val listMut = images.map { path ->
                ShopperSourcedImage(
                    imgSrc = path,
                    angle = supportedAngle
                )
            }

            if (listMut.isEmpty()) {
                //ignore
                continue
            }
            val list = Collections.unmodifiableList(listMut)

            map[angleId] = list
        }
        return Collections.unmodifiableMap(map)
    }

}
