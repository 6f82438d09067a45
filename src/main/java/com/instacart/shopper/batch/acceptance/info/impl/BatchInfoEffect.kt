/*
 * One-shot view model effects for the info screen; the activity turns Navigate's deep-link route
 * into an activity start.
 */
package com.instacart.shopper.batch.acceptance.info.impl

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class BatchInfoEffect : MviEffect() {
    @kotlin.ConsistentCopyVisibility
    data class Navigate internal constructor(val route: Route.DeepLink) : BatchInfoEffect()
}
