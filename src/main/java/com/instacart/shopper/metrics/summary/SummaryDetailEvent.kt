package com.instacart.shopper.metrics.summary

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route

/**
 * Inputs the summary view model accepts: start loading, dismiss an error, or open a help center
 * screen.
 */
sealed class SummaryDetailEvent : MviEvent(){
    data object LoadEvent : SummaryDetailEvent()
    data object ClearError : SummaryDetailEvent()
    data class Navigate(
        val route: Route.HelpCenter.Screen,
    ): SummaryDetailEvent()
}
