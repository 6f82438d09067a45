/*
 * Bundles the state of each row (chart, recommendations, text, bottom padding, divider flag and
 * optional guarantee offer) into one Recommendations.Content value, whose content type follows
 * only from whether a guarantee offer is present.
 */
package com.instacart.shopper.empty_state_recommendations.impl.usecase

import com.instacart.shopper.empty_state_recommendations.impl.BestTimeToShopChartState
import com.instacart.shopper.empty_state_recommendations.impl.EmptyStateBottomPaddingState
import com.instacart.shopper.empty_state_recommendations.impl.EmptyStateTextContentState
import com.instacart.shopper.empty_state_recommendations.impl.GuaranteeOfferState
import com.instacart.shopper.empty_state_recommendations.impl.RecommendationsState
import com.instacart.shopper.empty_state_recommendations.usecase.Recommendations

data class RowsContent(
    val bestTimeToShopState: BestTimeToShopChartState,
    val recommendationsState: RecommendationsState,
    val textContentState: EmptyStateTextContentState,
    val bottomPaddingState: EmptyStateBottomPaddingState,
    val showTextContentDivider: Boolean,
    val guaranteeOfferState: GuaranteeOfferState?
) : Recommendations.Content {
    override fun type(): Recommendations.Content.ContentType {
        // The other five fields play no part here: a null guaranteeOfferState gives
        // RECOMMENDATIONS, and any non-null offer gives GUARANTEE.
        return when (guaranteeOfferState) {
            null -> Recommendations.Content.ContentType.RECOMMENDATIONS
            else -> Recommendations.Content.ContentType.GUARANTEE
        }
    }
}
