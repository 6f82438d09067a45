/*
 * Groups what one compliment entry needs: a network image icon, styled text and an optional
 * counter badge.
 */
package com.instacart.shopper.metrics.ui

import com.instacart.design.compose.molecules.specs.BadgeSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage

data class ComplimentSpec(
    val icon: NetworkImage,
    val text: AttributedTextSpec,
    val count: BadgeSpec.Counter?,
)
