/*
 * Form state that ReportIssueView sends; imageUri stays null while no photo is attached.
 */
package com.instacart.shopper.order.issues

import android.net.Uri

data class ReportData(
    val orderDeliveryID: Long,
    val categorySlug: String,
    val description: String,
    val imageUri: Uri?
)
