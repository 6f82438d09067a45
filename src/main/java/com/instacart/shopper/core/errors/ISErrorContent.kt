package com.instacart.shopper.core.errors

import android.content.res.Resources
import androidx.annotation.StringRes

/**
 * The title and message an ErrorView shows. Each is given as text or as a string resource; text
 * wins when both are set.
 */
data class ISErrorContent(
    val message: String? = null,
    val title: String? = null,
    @StringRes val messageId: Int? = null,
    @StringRes val titleId: Int? = null,
    /** False for content that only travels with an event and is never put on screen. */
    val isShownToUser: Boolean = true,
) {
    /** The message text; a resource id needs resources, and without either it is empty. */
    fun message(resources: Resources?): String =
        message ?: messageId?.let { resources?.getString(it) } ?: ""

    /** The title text; a resource id needs resources, and without either it is empty. */
    fun title(resources: Resources?): String =
        title ?: titleId?.let { resources?.getString(it) } ?: ""
}
