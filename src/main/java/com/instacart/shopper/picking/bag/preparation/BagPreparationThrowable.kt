/*
 * Wraps any failure as a presentable error whose title and message come from fixed string
 * resources.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.shopper.core.errors.ErrorData
import com.instacart.shopper.core.errors.PresentableError

/**
 * The wrapped throwable becomes the cause, but the shown text ignores it and has no arguments.
 */
class BagPreparationThrowable(throwable: Throwable) : Throwable(throwable), PresentableError {
    override fun message(): ErrorData {
        return ErrorData(resID = R.string.missing_draft_bag_label_quantity_error_message, arguments = emptyList())
    }

    override fun title(): ErrorData {
        return ErrorData(resID = R.string.bag_preparation_generic_error_title, arguments = emptyList())
    }
}
