package com.instacart.shopper.sourced.images

import java.util.concurrent.ConcurrentHashMap

internal class SaveImagesUpdate(
    private val angleId: Int,
    private val orderedDistinctPaths: List<String>,
) : (Long, ConcurrentHashMap<Int, List<String>>?) -> ConcurrentHashMap<Int, List<String>>? {
    override fun invoke(
        t: Long,
        current: ConcurrentHashMap<Int, List<String>>?
    ): ConcurrentHashMap<Int, List<String>>? {
        // If current null, create a new map
        // otherwise we preserve the original map
        var next = current
        if (next == null) {
            next = ConcurrentHashMap()
        }
        // Replaces any earlier list for this angle; an empty list is stored as is, and loading
        // skips it.
        next[angleId] = orderedDistinctPaths
        return next
    }
}
