/*
 * Immutable state for the item search screen. It holds optional search content, an optional error
 * and an optional network banner. The content's rows are given as design-system specs, together
 * with the callback that receives their ItemSearchEvents.
 */
package com.instacart.shopper.picking.item.search

import com.instacart.design.compose.molecules.rows.specs.ActionOnlyRowSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.SearchBarSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.organisms.specs.EmptyStateSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.network.connectivity.banner.BannerSpec

/**
 * Every field defaults to null, so ItemSearchUiState() describes a screen with nothing to show
 * yet.
 */
data class ItemSearchUiState(
    val content: Content? = null,
    val errorContentSpec: ErrorContentSpec? = null,
    val networkBannerSpec: BannerSpec? = null
) {

    data class Content(
        val searchBarSpec: SearchBarSpec.Input,
        val items: List<FulfillmentItemSpec>?,
        val addItemManuallySpec: ActionOnlyRowSpec?,
        val emptyStateSpec: ItemSearchEmptyState?,
        val localeBannerSpec: ContentRowSpec?,
        val onEvent: (ItemSearchEvent) -> Unit
    )

    /**
     * Pairs the empty-state spec with an optional footer button. A null footerButtonSpec means no
     * footer button is supplied.
     */
    data class ItemSearchEmptyState(
        val emptyStateSpec: EmptyStateSpec,
        val footerButtonSpec: ButtonSpec?
    )
}
