/*
 * Bundles an optional name-and-size row and an optional preference option, each defaulting to
 * null.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.picking.ui.components.PreferenceOptionSpec

data class ItemSummarySpec(
    val nameAndSize: NameAndSizeRowSpec? = null,
    val preference: PreferenceOptionSpec? = null,
)
