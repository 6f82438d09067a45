/*
 * Describes one labelled switch row: its text, its current state and an optional change callback.
 */
package com.instacart.shopper.consent.support.ui.preferences

import com.instacart.design.compose.atoms.text.RichTextSpec

data class CheckableRowSpec(
    val label: RichTextSpec,
    val checked: Boolean,
    val onChecked: ((Boolean) -> Unit)?
)
