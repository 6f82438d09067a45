package com.instacart.shopper.toolbar.compose

import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.organisms.navigation.spec.TrailingActionsSpec
import com.instacart.design.compose.organisms.specs.AlertSpec

data class TopNavViewState(
    val clickableIconSpec: List<ClickableIconSpec> = emptyList(),
    val alertSpec: AlertSpec? = null
)

/**
 * The icons as the trailing actions of a top navigation bar: the first two icons, or null when
 * there are none.
 */
fun List<ClickableIconSpec>.toTrailingActionSpec(): TrailingActionsSpec? =
    if (isEmpty()) null else TrailingActionsSpec.Icons(this[0], getOrNull(1))
