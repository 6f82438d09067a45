/*
 * Returns, on each call, a new list of three collector objects in fixed order.
 */
package com.alvotia.internal

object DefaultCollectors : () -> List<Collector> {
    override fun invoke(): List<Collector> {
        return listOf(
            FirstDefaultCollector,
            SecondDefaultCollector,
            ThirdDefaultCollector
        )
    }
}
