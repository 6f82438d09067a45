/*
 * Bottom banner fields, all nullable; a null actionUrl gives a banner with no click handler.
 */
package com.instacart.shopper.batch.evaluation.common

data class SheetBottomBannerData(
    val title: String?,
    val subtitle: String?,
    val iconUrl: String?,
    val action: String?,
    val actionUrl: String?,
    val type: String?,
)
