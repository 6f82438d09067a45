/*
 * Describes navigation to the fullscreen image viewer by handing Route a fixed path, the image URL
 * and title as query parameters, and an optional report payload as an extra.
 */
package com.instacart.shopper.images

import android.os.Parcelable
import com.instacart.shopper.navigation.Route
import kotlinx.parcelize.Parcelize

typealias FullscreenImageViewerFields = Pair<String, Any>

/**
 * The empty default title is still sent as a query parameter, and a null reportImage is still
 * stored in extras under its key.
 */
data class FullscreenImageViewerRoute(
    val imageUrl : String,
    val title : String = "",
    val reportImage: ReportImage? = null
): Route(
    path = KEY,
    queryParams = listOf(
        KEY_URL to imageUrl,
        KEY_TITLE to title
    ),
    extras = mapOf(KEY_REPORT to reportImage)
) {
    companion object {
        private const val KEY = "fullscreen_image_viewer"
        private const val KEY_URL = "image_url"
        private const val KEY_TITLE = "receipts_title"
        private const val KEY_REPORT = "report_param"
    }

    // Parcelize generates the Parcelable code so this payload can ride in route extras; customer
    // and address ids may be null.
    @Parcelize
    data class ReportImage(
        val batchId: Long,
        val orderDeliveryId: Long,
        val customerId: Long?,
        val addressId: Long?,
    ): Parcelable
}
