/*
 * A throwable with the fixed message "No photo" that also supplies string resources for an error
 * title and description.
 */
package com.instacart.shopper.reimbursement.create.edit

import com.instacart.shopper.core.errors.ErrorData
import com.instacart.shopper.core.errors.PresentableError
import com.instacart.shopper.reimbursement.create.edit.impl.R

class NoPhotoReceiptThrowable : Throwable("No photo"), PresentableError {

    /**
     * Neither resource is given format arguments.
     */
    override fun title() = ErrorData(resID = R.string.reimbursement_no_photo, arguments = emptyList())

    override fun message() = ErrorData(resID = R.string.reimbursement_no_photo_desc, arguments = emptyList())
}
