/*
 * Defines three batch nudge kinds, each with a nudgeId matching its JSON name, string resources
 * for its title, action, push text and optional sheet text, three flags, and the interaction its
 * confirm action leads to. The enum holds no settings of its own: delays and message arguments
 * come from a BatchNudgeConfig passed to each call.
 */
package com.instacart.shopper.data.batch_nudge

import android.content.res.Resources
import androidx.annotation.StringRes
import com.instacart.shopper.api.batch.BatchNudgeInteraction
import com.instacart.shopper.data.R
import com.squareup.moshi.Json

// When a batch nudge is shown: during picking (first, then second) or while preparing checkout
enum class BatchNudgeType(
    val nudgeId: String,
    @StringRes val titleResId: Int,
    @StringRes val actionResId: Int,
    @StringRes private val pushMessageResId: Int,
    @StringRes private val sheetMessageResId: Int?,
    val isCorrectionalNudge: Boolean,
    val push: Boolean,
    val autocomplete: Boolean,
    /** What the sheet's confirm action leads to. */
    val interaction: BatchNudgeInteraction,
) {
    @Json(name = "picking_first") PICKING_FIRST(
        "picking_first", R.string.is_batchNudgeNotification_first_title, R.string.is_report_issue,
        R.string.is_batchNudgeNotification_pickingFirst_messagePush, R.string.is_batchNudgeNotification_pickingFirst_messageSheet,
        isCorrectionalNudge = true, push = true, autocomplete = false, interaction = BatchNudgeInteraction.REPORT_ISSUE,
    ),
    /**
     * PICKING_SECOND differs from PICKING_FIRST in its title, push and sheet texts, and in having
     * autocomplete = true.
     */
    @Json(name = "picking_second") PICKING_SECOND(
        "picking_second", R.string.is_batchNudgeNotification_pickingSecond_title, R.string.is_report_issue,
        R.string.is_batchNudgeNotification_pickingSecond_messagePush, R.string.is_batchNudgeNotification_pickingSecond_messageSheet,
        isCorrectionalNudge = true, push = true, autocomplete = true, interaction = BatchNudgeInteraction.REPORT_ISSUE,
    ),
    /**
     * CHECKOUT_PREPARATION is the only constant with no sheet message, so sheetMessage returns
     * null for it, and the only one leading to CONTACT_CARE rather than REPORT_ISSUE.
     */
    @Json(name = "checkout_preparation") CHECKOUT_PREPARATION(
        "checkout_preparation", R.string.is_preCheckoutPushTitle_multibatch, R.string.is_batchNudgeNotification_checkoutPreparation_action,
        R.string.is_preCheckoutPushMessage_payment, null,
        isCorrectionalNudge = true, push = true, autocomplete = false, interaction = BatchNudgeInteraction.CONTACT_CARE,
    );

    /** Seconds from scheduling until this nudge fires. */
    fun delaySeconds(config: BatchNudgeConfig): Long = when (this) {
        PICKING_FIRST -> config.firstDelaySeconds
        PICKING_SECOND -> config.secondDelaySeconds
        // The when has no else branch, so adding a constant without a branch here stops
        // compilation.
        CHECKOUT_PREPARATION -> config.reviewChangesDelay
    }

    /**
     * The push text is formatted with config.autocompleteBufferMinutes as its single format
     * argument, which a format string without a placeholder ignores.
     */
    fun pushMessage(resources: Resources, config: BatchNudgeConfig): String =
        resources.getString(pushMessageResId, config.autocompleteBufferMinutes)

    /**
     * Null for a constant without a sheet resource (CHECKOUT_PREPARATION); otherwise it is
     * formatted the same way as pushMessage.
     */
    fun sheetMessage(resources: Resources, config: BatchNudgeConfig): String? =
        sheetMessageResId?.let { resources.getString(it, config.autocompleteBufferMinutes) }
}
