/*
 * Describes a confirmation sheet through optional texts, close and confirm callbacks, and a button
 * style that defaults to PRIMARY.
 */
package com.instacart.shopper.onboarding.utils.renderers

import com.instacart.design.molecules.Button

data class RenderConfirmationSheet(
    val title: String? = null,
    val description: String? = null,
    val closeText: String? = null,
    val onCloseAction: (() -> Unit)? = null,
    val confirmText: String? = null,
    val confirmButtonStyle: Button.Style? = Button.Style.PRIMARY,
    val onConfirmAction: (() -> Unit)? = null,
    val dismissOnTouchOutside: Boolean = true,
)
