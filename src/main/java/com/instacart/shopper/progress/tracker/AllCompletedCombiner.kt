package com.instacart.shopper.progress.tracker

import io.reactivex.rxjava3.functions.Function

internal object AllCompletedCombiner : Function<Array<Any?>, Boolean> {

    // true when every Boolean entry is true, or when there are none
    override fun apply(combinedArray: Array<Any?>): Boolean {
        // Entries that are not Booleans, including nulls, are ignored.
        val completedStreams: List<Boolean> = combinedArray.mapNotNull { it as? Boolean }
        return if (completedStreams.isNotEmpty()) {
            completedStreams.all { it }
        } else {
            true
        }
    }
}
