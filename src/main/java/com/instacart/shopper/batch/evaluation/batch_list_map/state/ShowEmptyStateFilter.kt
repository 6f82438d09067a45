package com.instacart.shopper.batch.evaluation.batch_list_map.state

import com.instacart.shopper.batch.evaluation.batch_list_map.repo.BatchesData

/**
 * Renders the section header when the section has batches or empty state recommendations are shown
 */
internal class ShowEmptyStateFilter(
    private val batchesData: BatchesData
): Function1<Int, Boolean> {

    override fun invoke(count: Int): Boolean {
        // With zero batches the header still renders while empty state recommendations are shown.
        return count > 0 || batchesData.showEmptyStateRecommendations
    }
}
