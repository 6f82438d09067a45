/*
 * Turns a possibly null replacements payload into at most three suggested replacement items,
 * preferring high-confidence ones and topping up with low-confidence ones.
 */
package com.instacart.shopper.picking.replacement.list

import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload

fun ISOrderItemReplacementsPayload?.recommendationReplacements(): List<RecommendationReplacementItem> {
    val highConfidenceRecommendationItems =
        this?.highConfidenceReplacements?.map {
            RecommendationReplacementItem(
                item = it.item,
                type = RecommendationReplacementType.HIGH_CONFIDENT,
                replacementAttributes = it.replacementAttributes
            )
        } ?: emptyList()

    // Three or more high-confidence items are enough on their own, so low-confidence entries are
    // never mapped.
    if (highConfidenceRecommendationItems.size >= 3) {
        return highConfidenceRecommendationItems.take(3)
    }

    val lowConfidenceRecommendationItems =
        this?.lowConfidenceReplacements?.map {
            RecommendationReplacementItem(
                item = it.item,
                type = RecommendationReplacementType.LOW_CONFIDENT,
                replacementAttributes = it.replacementAttributes
            )
        } ?: emptyList()

    // High-confidence entries come first, so distinctBy keeps the high copy of a duplicate id; two
    // high plus two low yields three.
    return (highConfidenceRecommendationItems + lowConfidenceRecommendationItems)
        .distinctBy { it.item.id }
        .take(3)
}
