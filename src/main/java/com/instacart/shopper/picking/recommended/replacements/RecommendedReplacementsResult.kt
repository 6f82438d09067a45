/*
 * Outcomes of the recommended-replacements MVI flow: an error whose cause may be null, loaded UI
 * content paired with its analytics data, a sheet delegate, or a forwarded navigation effect.
 */
package com.instacart.shopper.picking.recommended.replacements

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult

sealed class RecommendedReplacementsResult: MviResult() {
    data class Error(val throwable: Throwable?) : RecommendedReplacementsResult()
    data class ScreenLoad(
        val uiContent: RecommendedReplacementsUiContent,
        val analyticsData: AnalyticsData
    ): RecommendedReplacementsResult()
    data class ModalSheet(val sheetDelegate: SheetDelegate?): RecommendedReplacementsResult()
    /**
     * Effect accepts only the navigation-forwarding subtype, not any
     * RecommendedReplacementsEffect.
     */
    data class Effect(val effect: RecommendedReplacementsEffect.ForwardFlowNavigationEvent): RecommendedReplacementsResult()
}
