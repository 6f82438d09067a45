/*
 * A compute function that filters one path out of an angle's list and removes the angle once its
 * list is empty. When the chat has no angles left it returns null, so compute drops the chat
 * entry. Example: {1: [p]} minus p becomes {}, then null.
 */
package com.instacart.shopper.sourced.images

import java.util.concurrent.ConcurrentHashMap

internal class RemovePathUpdate(
    private val angleId: Int,
    private val path: String
) : (Long, ConcurrentHashMap<Int, List<String>>?) -> ConcurrentHashMap<Int, List<String>>? {
    override fun invoke(t: Long, current: ConcurrentHashMap<Int, List<String>>?): ConcurrentHashMap<Int, List<String>>? {
        current ?: return null
        var existingListForAngle = current[angleId]?.filter { it != path }
        if (existingListForAngle == null) {
            existingListForAngle = emptyList()
        }
        if (existingListForAngle.isEmpty()) {
            // Remove the images for this angle from the map
            current.remove(angleId)
        } else {
            // we preserve the original insertion order
            current[angleId] = existingListForAngle
        }
        if (current.isEmpty()) {
            return null
        }
        return current
    }
}
