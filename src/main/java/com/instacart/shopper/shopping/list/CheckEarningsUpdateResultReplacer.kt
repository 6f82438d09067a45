/*
 * Discards the incoming view state and returns the earnings result captured at construction, so a
 * state stream can be turned into that fixed result.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.Function

class CheckEarningsUpdateResultReplacer(
    private val earnings: ShoppingListResult.EarningsUpdateResult
) : Function<Any, ShoppingListResult> {

    override fun apply(t: Any): ShoppingListResult {
        t as ShoppingListState
        return earnings
    }
}
