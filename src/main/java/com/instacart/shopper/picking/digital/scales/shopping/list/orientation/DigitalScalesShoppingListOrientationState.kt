/*
 * Holds everything the orientation scaffold draws, where headerImage is a drawable resource id.
 * The defaults describe a loading screen with only the header image, no title and no rows.
 */
package com.instacart.shopper.picking.digital.scales.shopping.list.orientation

import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.picking.digital.scales.shopping.list.orientation.impl.R

data class DigitalScalesShoppingListOrientationState(
    val loading: Boolean = true,
    val headerImage: Int = R.drawable.education_header_image,
    val title: SectionTitleSpec? = null,
    val rows: List<DsRowSpec> = emptyList()
)
