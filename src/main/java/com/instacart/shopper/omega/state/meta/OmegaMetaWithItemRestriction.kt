/*
 * Optional list of item restriction details, mapped to the item_restrictions_details JSON key.
 */
package com.instacart.shopper.omega.state.meta

import com.squareup.moshi.Json

interface OmegaMetaWithItemRestriction {
    @Json(name = "item_restrictions_details")
    val itemRestrictionDetails: List<ItemRestrictionDetail>?
}
