/*
 * Holds the label, enabled flag and dismiss callback for a bag staging sheet button.
 */
package com.instacart.shopper.bag.staging.core

import com.instacart.design.compose.atoms.text.internal.ValueText

data class BagStagingSheetButton(
    val text: ValueText?,
    val isEnabled: Boolean,
    val onDismiss: () -> Unit,
)
