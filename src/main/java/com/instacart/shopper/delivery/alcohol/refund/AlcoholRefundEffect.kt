/*
 * One-shot effects from the view model: on FinishOk the activity sets its result and closes, and
 * on ContactCare it opens the carried help-center route.
 */
package com.instacart.shopper.delivery.alcohol.refund

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class AlcoholRefundEffect : MviEffect() {
    class FinishOk : AlcoholRefundEffect()
    data class ContactCare(val route: Route.HelpCenter.Screen) : AlcoholRefundEffect()
}
