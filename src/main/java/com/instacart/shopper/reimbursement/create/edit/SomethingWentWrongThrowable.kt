/*
 * Wraps any failure as a generic PresentableError, taking its strings from the api module's R
 * instead of the edit impl R.
 */
package com.instacart.shopper.reimbursement.create.edit

import com.instacart.shopper.core.errors.ErrorData
import com.instacart.shopper.core.errors.PresentableError
import com.instacart.shopper.reimbursement.api.R

/**
 * Throwable(cause) keeps the cause and uses its toString as the message; a null cause leaves the
 * message null.
 */
class SomethingWentWrongThrowable(cause: Throwable?) : Throwable(cause), PresentableError {

    override fun title() = ErrorData(resID = R.string.reimbursement_something_went_wrong, arguments = emptyList())

    override fun message() = ErrorData(resID = R.string.reimbursement_something_went_wrong_desc, arguments = emptyList())
}
