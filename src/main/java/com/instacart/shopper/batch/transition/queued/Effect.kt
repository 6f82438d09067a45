/*
 * Effects the screen reacts to: navigate to a route, or show an error whose throwable may be null.
 */
package com.instacart.shopper.batch.transition.queued

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class Effect : MviEffect() {
  class NavigateToEffect(val route: Route) : Effect()
  data class ErrorEffect(val throwable: Throwable? = null) : Effect()
}
