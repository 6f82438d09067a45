/*
 * Sheet result that wraps recommendations content for the empty state. The content may be null, so
 * consumers must handle its absence.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.empty_state_recommendations.usecase.Recommendations

internal data class EmptyStateRecommendationsContentResult(
    val recommendationsContent: Recommendations.Content?
): BatchListSheetResult()
