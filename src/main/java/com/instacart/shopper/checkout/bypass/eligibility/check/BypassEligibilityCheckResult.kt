/*
 * Results that carry either the loading text to show or an error whose throwable may be null.
 */
package com.instacart.shopper.checkout.bypass.eligibility.check

import com.instacart.shopper.mvi.MviResult

sealed class BypassEligibilityCheckResult: MviResult(){
    data class ScreenLoad(val loadingText: String): BypassEligibilityCheckResult()
    data class Error(val throwable: Throwable?): BypassEligibilityCheckResult()
}
