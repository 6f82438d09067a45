/*
 * Holds the data the organize-items screen shows: an optional batch rank icon, a title, an
 * optional description, one row per staging location with its order items, the next button and an
 * optional back navigation.
 */
package com.instacart.shopper.staging.organize.items

import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.bag.staging.core.BagStagingButton
import com.instacart.shopper.bag.staging.core.BagStagingLocationType
import com.instacart.shopper.bag.staging.core.BagStagingNavigation
import com.instacart.shopper.bag.staging.core.BagStagingOrderItem
import com.instacart.shopper.composite_text.CompositeTextSpec

data class StagingOrganizeItemsScreenDetails(
    val batchRank: IdentifierIcons?,
    val title: String,
    val description: CompositeTextSpec?,
    val locationRows: List<LocationRow>,
    val nextButton: BagStagingButton,
    val prevNavigation: BagStagingNavigation?
) {

    /**
     * One location's row; totalItemCount is a String, so nothing ties it to the size of
     * orderItems.
     */
    data class LocationRow(
        val locationType: BagStagingLocationType,
        val name: String,
        val totalItemCount: String,
        val orderItems: List<BagStagingOrderItem>
    )
}
