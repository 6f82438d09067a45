/*
 * Lists the reasons offered for a nudge while picking, each pairing a name with a label string
 * resource. Names mostly match the constant in snake_case, but REQUEST_CANCELLATION carries
 * requested_cancellation, so code that matches on the name string must use that form.
 */
package com.instacart.shopper.batch_nudge

import com.instacart.shopper.batch.nudge.impl.R

internal enum class BatchNudgeReasonPicking(
    override val nameString: String,
    override val labelResId: Int
) : BatchNudgeReasonIFace {
    CARD_DECLINED("card_declined", R.string.is_batchNudgeReason_cardDeclined),
    REQUEST_CANCELLATION("requested_cancellation", R.string.is_batchNudgeReason_requestedCancellation),
    OUT_OF_STOCK("out_of_stock", R.string.is_batchNudgeReason_outOfStock),
    APP_ISSUE("app_issue", R.string.is_batchNudgeReason_appIssue),
    STORE_CLOSED("store_closed", R.string.is_batchNudgeReason_storeClosed),
    LINES_TOO_LONG("lines_too_long", R.string.is_batchNudgeReason_linesTooLong),
    PERSONAL_EMERGENCY("personal_emergency", R.string.is_batchNudgeReason_personalEmergency),
    FORGOT_CARD("forgot_card", R.string.is_batchNudgeReason_forgotCard),
    NEED_HELP_ITEM("need_help_item", R.string.is_batchNudgeReason_needHelpItem)
}
