/*
 * Holds routing outcomes: a resolved route to open, or the error that ended the lookup.
 */
package com.instacart.shopper.checkout.self.padding.sms

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.navigation.Route

sealed class Result : MviResult() {
    class NavigateToResult(val route: Route) : Result()
    data class ErrorResult(val exception: Throwable) : Result()
}
