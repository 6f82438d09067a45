/*
 * An exception for a failed photo upload that also supplies its own presentable error text: a
 * returns-specific title and a general try-again message, both without format arguments.
 */
package com.instacart.shopper.returns.initiation.item_list

import com.instacart.shopper.core.errors.ErrorData
import com.instacart.shopper.core.errors.PresentableError
import com.instacart.shopper.core.errors.R
import com.instacart.shopper.returns.initiation.impl.R as ReturnsR

class PhotoUploadException : Exception(), PresentableError {
    override fun title(): ErrorData {
        return ErrorData(
            resID = ReturnsR.string.returns_initiation_photo_upload_error,
            arguments = emptyList()
        )
    }

    override fun message(): ErrorData {
        return ErrorData(
            resID = R.string.error_try_again,
            arguments = emptyList()
        )
    }
}
