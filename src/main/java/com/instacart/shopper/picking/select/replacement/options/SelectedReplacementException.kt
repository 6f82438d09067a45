package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.core.errors.ErrorData
import com.instacart.shopper.core.errors.PresentableError
import com.instacart.shopper.picking.select.replacement.options.impl.R

/**
 * Keeps the original failure as its cause for logging. The user sees fixed title and message
 * strings with no format arguments.
 */
class SelectedReplacementException(
    cause: Throwable
) : Throwable("Failed to process replacement option", cause), PresentableError {
    override fun title(): ErrorData =
        ErrorData(stringId = R.string.selected_replacement_option_error_title, formatArgs = emptyList())
    override fun message(): ErrorData =
        ErrorData(stringId = R.string.selected_replacement_option_error_message, formatArgs = emptyList())
}
