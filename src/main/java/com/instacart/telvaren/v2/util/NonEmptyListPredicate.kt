package com.instacart.telvaren.v2.util

import io.reactivex.rxjava3.functions.Predicate

/**
 * Lets only non-empty response lists through, so the median step never indexes an empty list.
 */
object NonEmptyListPredicate : Predicate<List<LongArray>> {
    override fun test(responses: List<LongArray>): Boolean = !responses.isEmpty()
}
