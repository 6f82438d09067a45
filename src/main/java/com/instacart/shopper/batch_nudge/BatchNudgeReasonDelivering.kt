/*
 * Lists the reasons offered for a nudge during delivery, each pairing a snake_case name with a
 * label string resource; APP_ISSUE and PERSONAL_EMERGENCY use the same name and label as in
 * BatchNudgeReasonPicking.
 */
package com.instacart.shopper.batch_nudge

import com.instacart.shopper.batch.nudge.impl.R

internal enum class BatchNudgeReasonDelivering(
    override val nameString: String,
    override val labelResId: Int
) : BatchNudgeReasonIFace {
    CANNOT_FIND_ADDRESS("cannot_find_address", R.string.is_batchNudgeReason_cannotFindAddress),
    CUSTOMER_UNAVAILABLE("customer_unavailable", R.string.is_batchNudgeReason_customerUnavailable),
    FORGOT_SCAN_ID("forgot_scan_id", R.string.is_batchNudgeReason_forgotScanId),
    UNDERAGE("underage", R.string.is_batchNudgeReason_underage),
    PERSONAL_EMERGENCY("personal_emergency", R.string.is_batchNudgeReason_personalEmergency),
    APP_ISSUE("app_issue", R.string.is_batchNudgeReason_appIssue),
}
