/*
 * Defines the one-off MviEffect outputs of the batch summary flow: going back, creating a
 * document, deep links, help center routes, errors, info sheets and a tip animation.
 */
package com.instacart.shopper.earnings.batchsummary.data

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class EarningsBatchSummaryEffect: MviEffect() {
    /**
     * A plain class rather than a data class, so equality is by identity and no two instances
     * compare equal.
     */
    class BackPressedEffect : EarningsBatchSummaryEffect()
    data class CreateDocumentEffect(val filename: String): EarningsBatchSummaryEffect()
    data class LaunchDeepLinkEffect(val route: String) : EarningsBatchSummaryEffect()
    data class OpenRouteEffect(val route: Route.HelpCenter.Screen) : EarningsBatchSummaryEffect()
    data class ShowErrorEffect(val throwable: Throwable) : EarningsBatchSummaryEffect()
    data class ShowInfoSheetEffect(val sheet: EarningsBatchSummary.Sheet.InfoSheet) :
        EarningsBatchSummaryEffect()

    data class ShowThanksForTipAnimationEffect(val offset: Int) : EarningsBatchSummaryEffect()
}
