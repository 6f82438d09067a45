/*
 * Defines the closed set of results that earnings landing logic emits as MviResult values. They
 * cover navigation, one-off effects, paging of prior weekly earnings, the initial data load,
 * toasts, and peak pay coachmark and tracking signals.
 */
package com.instacart.shopper.earnings.landing

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.earnings.endpoint.models.ISEarningsBalance
import com.instacart.shopper.earnings.endpoint.models.ISWeeklyEarning
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.navigation.Route
import java.util.Date

sealed class EarningsResult : MviResult() {
    data class LaunchRoute(val route: Route) : EarningsResult()
    /**
     * Effect and the argument-less results below are plain classes, so each instance equals only
     * itself, unlike the data class results.
     */
    class Effect(val effect: EarningsEffect) : EarningsResult()

    class PageNextEarnings(val pageStartDate: Date) : EarningsResult()
    data class SetPaginationLoading(val isLoading: Boolean) : EarningsResult()

    /**
     * hasMore reports whether another page of prior weeks may exist.
     */
    data class AddPriorWeeklyEarnings(val priorWeeklyEarnings: List<ISWeeklyEarning>, val hasMore: Boolean) : EarningsResult()

    data class LoadData(
        val driver: ISDriver,
        val earningsBalance: ISEarningsBalance
    ) : EarningsResult()

    data class ShowToast(val message: TextSpec) : EarningsResult()

    class CompletePeakPayCoachmark : EarningsResult()

    class AddPeakPayCoachmark : EarningsResult()

    class TrackLandingTooltipClick : EarningsResult()

    class EarningsReferrerBound : EarningsResult()
}
