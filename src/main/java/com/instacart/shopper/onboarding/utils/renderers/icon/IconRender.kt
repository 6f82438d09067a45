/*
 * Pairs a design-system icon with the click handler to run.
 */
package com.instacart.shopper.onboarding.utils.renderers.icon

import com.instacart.design.icon.Icon

data class IconRender(
    val idsIcon: Icon,
    val click: () -> Unit,
)
