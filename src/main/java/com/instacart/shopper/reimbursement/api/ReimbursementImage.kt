/*
 * Image bytes paired with a MIME type that defaults to JPEG.
 */
package com.instacart.shopper.reimbursement.api

import okio.ByteString

data class ReimbursementImage(
    val data: ByteString,
    val mimeType: String = "image/jpeg"
)
