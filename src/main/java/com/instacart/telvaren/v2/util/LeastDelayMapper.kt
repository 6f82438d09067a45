/*
 * Picks, from one address's responses, the one with the smallest round-trip delay. An empty list
 * would throw on index 0.
 */
package com.instacart.telvaren.v2.util

import io.reactivex.rxjava3.functions.Function

class LeastDelayMapper(private val impl: ISTrueTimeImpl) : Function<List<LongArray>, LongArray> {
    override fun apply(responses: List<LongArray>): LongArray {
        return responses.sortedWith(RoundTripDelayComparator())[0]
    }
}
