/*
 * Wraps a replacement processing failure with a fixed message and supplies string resources for
 * the title and message shown to the user.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.core.errors.ErrorData
import com.instacart.shopper.core.errors.PresentableError
import com.instacart.shopper.picking.select.replacement.options.impl.R

class SelectedReplacementException(
    cause: Throwable
) : Throwable("Failed to process replacement option", cause), PresentableError {
    /**
     * Neither resource takes format arguments, so the displayed text is identical whatever the
     * underlying cause.
     */
    override fun title(): ErrorData =
        ErrorData(resID = R.string.selected_replacement_option_error_title, arguments = emptyList())
    override fun message(): ErrorData =
        ErrorData(resID = R.string.selected_replacement_option_error_message, arguments = emptyList())
}
