/*
 * Lazy-list item content that draws one section divider, tagged with the fixed key "divider", for
 * the digital scales intro list.
 */
package com.instacart.shopper.picking.digital.scales.intro

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec

internal val digitalScalesIntroDivider: @Composable LazyItemScope.() -> Unit = {
    Divider(
        spec = DividerSpec.Section(
            key = "divider"
        )
    )
}
