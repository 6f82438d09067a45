/*
 * Bundles label text with a TextColor and an integer font style.
 */
package com.instacart.shopper.onboarding.utils.renderers

import com.instacart.design.atoms.TextColor

data class RenderLabel(
    val text: String,
    val textColor: TextColor,
    val fontStyle: Int
)
