/*
 * Pairs a photo file with an isSaved flag that defaults to false.
 */
package com.instacart.shopper.reimbursement.create.edit.ui

import java.io.File

data class PhotoReference(
    val file: File,
    val isSaved: Boolean = false
)
