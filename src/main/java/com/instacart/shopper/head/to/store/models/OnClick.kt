/*
 * Describes what a click can trigger: an alert, a deeplink string or an information sheet, each
 * optional and null by default.
 */
package com.instacart.shopper.head.to.store.models

data class OnClick(
    val alert: Alert? = null,
    val deeplink: String? = null,
    val informationSheet: InformationSheet? = null
) {
    class Alert

    data class InformationSheet(
        val title: String,
        val description: String,
        val close: String,
        val imageUrl: String?,
        val linkAction: LinkAction? = null
    ) {
        class LinkAction
    }
}
