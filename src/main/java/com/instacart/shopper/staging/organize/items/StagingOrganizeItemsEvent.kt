/*
 * Defines the events the organize-items staging screen's MVI flow accepts: loading, dismissing an
 * error, finishing the activity with a result code, and navigating by route.
 */
package com.instacart.shopper.staging.organize.items

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route

sealed class StagingOrganizeItemsEvent : MviEvent() {

    data object ScreenLoad : StagingOrganizeItemsEvent()

    data object DismissError : StagingOrganizeItemsEvent()

    data class FinishActivity(val resultCode: Int = 0) : StagingOrganizeItemsEvent()

    data class BackendDrivenBackNavigation(val route: Route) : StagingOrganizeItemsEvent()

    data class Navigate(val route: Route) : StagingOrganizeItemsEvent()
}
