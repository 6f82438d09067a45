/*
 * Pairs a visibility flag with a flag for an input validation suggestion.
 */
package com.instacart.shopper.picking.item.quantify

data class InputStatus(
    val isVisible: Boolean,
    val hasInputValidationSuggestion: Boolean
)
