package com.instacart.shopper.toolbar.compose

import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.organisms.specs.AlertSpec

data class TopNavViewState(
    val clickableIconSpec: List<ClickableIconSpec> = emptyList(),
    val alertSpec: AlertSpec? = null
)
