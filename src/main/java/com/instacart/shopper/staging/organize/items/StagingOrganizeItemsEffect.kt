/*
 * Effects the view model emits to the activity. Each ends it: after opening a route, after opening
 * one with a transition direction, or after setting a result code that defaults to 0.
 */
package com.instacart.shopper.staging.organize.items

import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class StagingOrganizeItemsEffect : MviEffect() {
    data class NavigateAndFinish(val route: Route) : StagingOrganizeItemsEffect()
    data class BackendDrivenBackNavigation(val route: Route, val transition: Direction) : StagingOrganizeItemsEffect()
    data class FinishActivity(val resultCode: Int = 0) : StagingOrganizeItemsEffect()
}
