/*
 * Lists the events for the count screen's MVI flow: load, dismissing errors and sheets, back
 * handling, count changes, forward navigation carrying the categories, and finishing with an
 * optional result code.
 */
package com.instacart.shopper.staging.count.bags.and.items

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route

sealed class StagingCountBagsAndItemsEvent : MviEvent() {
    data object ScreenLoad : StagingCountBagsAndItemsEvent()
    data object DismissError : StagingCountBagsAndItemsEvent()
    data object DismissSheet : StagingCountBagsAndItemsEvent()
    data class BackendDrivenBackNavigation(val route: Route) : StagingCountBagsAndItemsEvent()
    data object OnBackPressed : StagingCountBagsAndItemsEvent()
    /**
     * Increment and decrement take the same CountModificationParams type, so only the event class
     * tells the direction.
     */
    data class IncrementCount(val params: CountModificationParams) : StagingCountBagsAndItemsEvent()
    data class DecrementCount(val params: CountModificationParams) : StagingCountBagsAndItemsEvent()

    data class NavigateForward(val route: Route, val packagingCategories: List<PackagingCategory>) :
        StagingCountBagsAndItemsEvent()

    /**
     * resultCode defaults to null, so FinishActivity() carries no result code.
     */
    data class FinishActivity(val resultCode: Int? = null) : StagingCountBagsAndItemsEvent()
}
