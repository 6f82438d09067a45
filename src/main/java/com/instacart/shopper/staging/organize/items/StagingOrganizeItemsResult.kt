/*
 * A closed set of MviResult subtypes for the outcomes of the staging organize-items screen: new UI
 * state, navigation, finishing or failure.
 */
package com.instacart.shopper.staging.organize.items

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.navigation.Route

sealed class StagingOrganizeItemsResult : MviResult() {
  data class ScreenLoad(val uiState: OrganizeItemsState.UIState) : StagingOrganizeItemsResult()
  data class Navigate(val route: Route) : StagingOrganizeItemsResult()
  data class BackendDrivenBackNavigation(val route: Route) : StagingOrganizeItemsResult()
  data class FinishActivity(val resultCode: Int = 0) : StagingOrganizeItemsResult()
  /**
   * throwable is nullable, so an error can be emitted without a cause.
   */
  data class Error(val throwable: Throwable?) : StagingOrganizeItemsResult()
}
