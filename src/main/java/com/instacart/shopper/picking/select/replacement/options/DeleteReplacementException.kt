/*
 * Wraps a failed deletion of a replacement option, keeps the original error as its cause, and
 * gives string-resource title and message text so the failure can be shown as a presentable error.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.core.errors.ErrorData
import com.instacart.shopper.core.errors.PresentableError
import com.instacart.shopper.picking.select.replacement.options.impl.R

internal class DeleteReplacementException(cause: Throwable) : Throwable(
    message = "Failed to delete replacement option",
    cause = cause
), PresentableError {

    override fun title() = ErrorData(resID = R.string.delete_replacement_option_error_title)

    override fun message() = ErrorData(resID = R.string.delete_replacement_option_error_message)
}
