/*
 * A throwable with the fixed message "No requested amount" that also supplies string resources for
 * an error title and description through PresentableError.
 */
package com.instacart.shopper.reimbursement.create.edit

import com.instacart.shopper.core.errors.ErrorData
import com.instacart.shopper.core.errors.PresentableError
import com.instacart.shopper.reimbursement.create.edit.impl.R

/**
 * Takes no arguments, so each instance has a null cause and identical text.
 */
class NoRequestedAmountThrowable : Throwable("No requested amount"), PresentableError {

    override fun title() = ErrorData(resID = R.string.reimbursement_no_requested_amount, arguments = emptyList())

    override fun message() = ErrorData(resID = R.string.reimbursement_no_requested_amount_desc, arguments = emptyList())
}
