/*
 * Results of the how-to-improve flow: a load state wrapped in ISLce, or a deeplink to navigate to.
 */
package com.instacart.shopper.metrics.how.to.improve

import com.instacart.shopper.mvi.MviResult
import com.telvaren.mvi.ISLce

sealed class HowToImproveResult : MviResult() {
    data class ScreenLoad(val lce: ISLce<HowToImprove>) : HowToImproveResult()

    data class Navigate(val deeplink: String) : HowToImproveResult()
}
