/*
 * Error raised when handling a delivery selection fails. As a PresentableError it supplies a title
 * and a description, both fixed string resources with no format arguments.
 */
package com.instacart.shopper.checkout.intro

import com.instacart.shopper.checkout.intro.impl.R
import com.instacart.shopper.core.errors.ErrorData
import com.instacart.shopper.core.errors.PresentableError

class DeliverySelectionException : Exception("Failed to handle delivery selection"), PresentableError {

    override fun title(): ErrorData
        = ErrorData(resID = R.string.error_start_checkout, arguments = emptyList())

    override fun message(): ErrorData
        = ErrorData(resID = R.string.error_start_checkout_description, arguments = emptyList())
}
