/*
 * A data class event whose equality and hash follow its single EmptyStateViewStoresState field.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.empty_state_recommendations.epoxy.EmptyStateViewStoresState

data class RefreshStoreBusynessEvent(
    val state: EmptyStateViewStoresState,
): BatchListMapEvent()
