package com.instacart.shopper.batch.evaluation.common

/**
 * A banner action click: the URL the banner's action opens and the banner's type.
 */
data class BannerActionData(
    val actionUrl: String,
    val type: String?,
)
