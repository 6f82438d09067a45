/*
 * Builds a lazy-list key string from the index and the item's string form.
 */
package com.instacart.shopper.earnings.landing.compose

import com.instacart.shopper.earnings.endpoint.models.ISWeeklyEarning

internal object WeeklyEarningsKey : (Int, ISWeeklyEarning) -> String {
    override fun invoke(index: Int, item: ISWeeklyEarning): String {
        // For index 2, the key is "2_" followed by the item's toString text.
        return "${index}_$item"
    }
}
