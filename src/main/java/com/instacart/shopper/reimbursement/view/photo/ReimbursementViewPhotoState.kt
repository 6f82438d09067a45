/*
 * Screen state holding the preview and file to display. The no-argument constructor sets both to
 * null.
 */
package com.instacart.shopper.reimbursement.view.photo

import com.instacart.shopper.reimbursement.api.ReimbursementFormResponse

import java.io.File

internal data class ReimbursementViewPhotoState(
    val imagePreview: ReimbursementFormResponse.ImagePreview?,
    val file: File?
) {
    constructor() : this(null, null)
}
