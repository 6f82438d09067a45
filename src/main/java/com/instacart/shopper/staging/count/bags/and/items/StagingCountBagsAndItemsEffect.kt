/*
 * Lists the one-shot effects the activity handles. Two of them launch a route and one closes the
 * screen, and NavigateAndFinish does both.
 */
package com.instacart.shopper.staging.count.bags.and.items

import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class StagingCountBagsAndItemsEffect : MviEffect() {

  data class NavigateAndFinish(val route: Route) : StagingCountBagsAndItemsEffect()

  data class BackendDrivenBackNavigation(
    val route: Route,
    val transition: Direction
  ) : StagingCountBagsAndItemsEffect()

  /**
   * The activity's handler calls finish without setting this result code.
   */
  data class FinishActivity(val resultCode: Int? = null) : StagingCountBagsAndItemsEffect()
}
