/*
 * Adapts a two-argument key function into an index-only selector by first looking up the item at
 * that index.
 */
package com.instacart.shopper.earnings.landing.compose

import com.instacart.shopper.earnings.endpoint.models.ISWeeklyEarning

internal class WeeklyEarningsKeySelector(
    private val key: (currentIndex: Int, ISWeeklyEarning) -> Any,
    private val items: List<ISWeeklyEarning>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        // An index outside the list throws here, before the key function runs.
        val item = items[index]
        return key.invoke(index, item)
    }
}
