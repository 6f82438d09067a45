/*
 * Bundles what one empty-state screen shows: a header icon, a normal and a low-demand header text,
 * an optional trailing header action, best-time charts, recommendation and text sections, map
 * stores, an optional guarantee offer and an optional toast.
 */
package com.instacart.shopper.empty_state_recommendations.impl.repository

import com.instacart.shopper.guarantee.offer.GuaranteeOfferModel
import com.instacart.shopper.ids.shopper.sheet.expanding.IconSpec

data class EmptyStateRecommendations(
    val headerTopIcon: IconSpec?,
    val headerText: HeaderText,
    val headerLowDemandVisibleText: HeaderText,
    val headerTrailIconAction: HeaderTrailingIconAction?,
    val bestTimesToShop: List<EmptyStateBestTimeToShop>,
    val recommendationSections: List<EmptyStateRecommendationSection>,
    val textContentSections: List<EmptyStateTextContentSection>,
    val mapSyncData: EmptyStateMapData,
    val guaranteeOffer: GuaranteeOfferModel?,
    val toast: RecommendationToast?
)
