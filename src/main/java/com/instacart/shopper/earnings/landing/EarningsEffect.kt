/*
 * Lists the one-off side effects of the earnings landing screen: creating a document, opening
 * instant cashout or a Route, loading data for a driver and balance, and paging earnings.
 */
package com.instacart.shopper.earnings.landing

import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.earnings.endpoint.models.ISEarningsBalance
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route
import java.util.Date

sealed class EarningsEffect : MviEffect() {
    data class CreateDocument(val filename: String) : EarningsEffect()
    object LaunchInstantCashoutScreen: EarningsEffect()

    data class LoadData(val driver: ISDriver, val earningsBalance: ISEarningsBalance) : EarningsEffect()
    data class LaunchRoute(val route: Route) : EarningsEffect()
    /**
     * This is not a data class, so two instances with the same date compare unequal.
     */
    class PageNextEarnings(val pageStartDate: Date) : EarningsEffect()
}
