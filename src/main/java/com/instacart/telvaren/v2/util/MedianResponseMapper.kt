package com.instacart.telvaren.v2.util

import io.reactivex.rxjava3.functions.Function

/**
 * Picks the response with the median clock offset. For example, five responses give index 2, and
 * four give index 2, which is the upper middle.
 */
class MedianResponseMapper(private val impl: ISTrueTimeImpl) : Function<List<LongArray>, LongArray> {
    override fun apply(responses: List<LongArray>): LongArray {
        return responses.sortedWith(ClockOffsetComparator())[responses.size / 2]
    }
}
