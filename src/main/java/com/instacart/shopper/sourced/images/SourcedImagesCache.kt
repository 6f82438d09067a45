package com.instacart.shopper.sourced.images

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.ConcurrentHashMap

class SourcedImagesCache(
    val scheduler: Scheduler
) {
    /**
     * Keyed by chat id, then by angle id, to ordered image paths.
     */
    val cache = ConcurrentHashMap<Long, ConcurrentHashMap<Int, List<String>>>()
}
