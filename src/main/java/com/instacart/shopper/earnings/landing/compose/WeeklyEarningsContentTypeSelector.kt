/*
 * Gives a lazy-list content type for each index; it reads the item at that index and then returns
 * null.
 */
package com.instacart.shopper.earnings.landing.compose

import com.instacart.shopper.earnings.endpoint.models.ISWeeklyEarning

internal class WeeklyEarningsContentTypeSelector(
    private val items: List<ISWeeklyEarning>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
