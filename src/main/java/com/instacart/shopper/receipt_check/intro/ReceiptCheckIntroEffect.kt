/*
 * One-off effects from the intro view model; the activity launches route and finishes itself when
 * finish is true.
 */
package com.instacart.shopper.receipt_check.intro

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class ReceiptCheckIntroEffect : MviEffect() {
    data class StartActivity(val route: Route.ReceiptCheck, val finish: Boolean) :
        ReceiptCheckIntroEffect()
}
