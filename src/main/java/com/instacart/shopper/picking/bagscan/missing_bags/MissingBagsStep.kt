/*
 * MissingBagsStep holds one checklist row for the missing-bags flow. A subtitle or secondaryAction
 * of 0 makes the controller leave that text out, and only visible steps are rendered.
 */
package com.instacart.shopper.picking.bagscan.missing_bags

import androidx.annotation.StringRes

data class MissingBagsStep(
    val type: ReportMissingBagsStepType,
    @StringRes val title: Int,
    @StringRes val action: Int,
    @StringRes val secondaryAction: Int = 0,
    @StringRes val subtitle: Int = 0,
    var subtitleParam: String? = "",
    var actionParam: String? = "",
    var stepStatus: ReportMissingBagsStepStatus = ReportMissingBagsStepStatus.PENDING,
    var phoneNumber: String? = "",
    var orderDeliveryId: Long = -1L,
    var visible: Boolean = false
)
