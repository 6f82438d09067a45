/*
 * Bundles what the bagging screen needs: bag-amount entry metadata, the screen-details response, a
 * bag count per delivery id, and a batch-rank display flag.
 */
package com.instacart.shopper.checkout.bagging

import instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.GetScreenDetailsResponse
import com.instacart.shopper.omega.state.OmegaStateBagAmountEntry

data class BaggingData(
    val metaBagging: OmegaStateBagAmountEntry.MetaBagAmountEntry,
    val bagAmountEntryScreenDetails: GetScreenDetailsResponse,
    val deliveryIdToBagCountMap: Map<Long,Int>,
    val shouldDisplayBatchRank: Boolean
)
