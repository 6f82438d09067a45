/*
 * Holds the already-mapped values that setRenderOrHide applies to a design-system Button.
 */
package com.instacart.shopper.onboarding.utils.renderers

import com.instacart.design.molecules.Button

data class RenderButton(
    val text: String,
    val style: Button.Style,
    val enabled: Boolean,
    val clicks: (() -> Unit)?,
)
