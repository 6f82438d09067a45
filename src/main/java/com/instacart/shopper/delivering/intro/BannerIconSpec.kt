/*
 * Pairs one icon with one design color as a single value, compared by both fields.
 */
package com.instacart.shopper.delivering.intro

import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.icons.Icons

data class BannerIconSpec(
    val icon: Icons,
    val color: DesignColor
)
