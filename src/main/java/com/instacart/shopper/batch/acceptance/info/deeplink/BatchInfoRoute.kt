/*
 * Builds the navigation route to the info screen under the "batch_brand_new" path, turning each
 * optional display field and the batch id into a named query parameter.
 */
package com.instacart.shopper.batch.acceptance.info.deeplink

import com.instacart.shopper.navigation.Route

/**
 * The text fields pass through unchanged, while batchId is sent as its decimal string, so 42
 * becomes "42".
 */
data class BatchInfoRoute(
    val title: String? = null,
    val content: String? = null,
    val linkText: String? = null,
    val url: String? = null,
    val batchId: Long? = null,
) : Route(
    subPath = "info",
    // Only the values that are set are passed on as route arguments
    queryParams = listOfNotNull(
        title?.let { "info_screen_title" to it },
        content?.let { "info_screen_content" to it },
        linkText?.let { "info_screen_link_text" to it },
        url?.let { "info_screen_url" to it },
        batchId?.let { "batch_id" to it.toString() },
    ),
    path = "batch_brand_new",
)
