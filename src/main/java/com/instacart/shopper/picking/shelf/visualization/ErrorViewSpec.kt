/*
 * Bundles an error message, a second text and a click handler.
 */
package com.instacart.shopper.picking.shelf.visualization

import com.instacart.design.compose.atoms.text.internal.ResourceText

data class ErrorViewSpec(
    val message: ResourceText,
    val text: ResourceText,
    val onClick: () -> Unit,
)
