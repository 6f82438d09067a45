/*
 * Holds a promotions screen's title, optional help-center icon and ordered list of sections.
 */
package com.instacart.shopper.promotions

import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec

data class Promotions(
    val title: String,
    val helpCenter: ClickableIconSpec?,
    val sections: List<Section>
)
