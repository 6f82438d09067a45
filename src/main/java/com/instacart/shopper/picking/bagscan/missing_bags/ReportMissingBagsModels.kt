/*
 * Builds the ordered list of steps for reporting missing bags: check the staging area, contact the
 * picker, contact the shift lead, then get help. Each call makes a fresh mutable list, so callers
 * can change their copy without affecting others. Only the first step is set to IN_PROGRESS. The
 * middle two steps leave status and visibility to MissingBagsStep's defaults.
 */
package com.instacart.shopper.picking.bagscan.missing_bags

import com.instacart.shopper.data.R as DataR
import com.instacart.shopper.picking.bagscan.impl.R
import com.instacart.shopper.picking.utils.R as PickingUtilsR

/**
 * The order of the add calls is the order of the steps; CONTACT_STORE is never added.
 */
fun initSteps(): List<MissingBagsStep> {
    val steps = mutableListOf<MissingBagsStep>()
    steps.add(
        MissingBagsStep(
            type = ReportMissingBagsStepType.CHECK_LOCATION,
            title = R.string.report_missing_bags_action_check_every_area_staging_title,
            action = R.string.scan_bags_next,
            subtitle = R.string.report_missing_bags_action_check_every_area_staging_subtitle,
            stepStatus = ReportMissingBagsStepStatus.IN_PROGRESS,
            visible = true
        )
    )
    // Both contact steps share the same call action, "still missing" fallback and name subtitle.
    steps.add(
        MissingBagsStep(
            type = ReportMissingBagsStepType.CONTACT_PICKER,
            title = R.string.report_missing_bags_action_contact_picker_title,
            action = R.string.report_missing_bags_action_call_name,
            secondaryAction = R.string.report_missing_bags_action_bag_still_missing,
            subtitle = R.string.report_missing_bags_action_name,
        )
    )

    steps.add(
        MissingBagsStep(
            type = ReportMissingBagsStepType.CONTACT_SHIFT_LEAD,
            title = R.string.report_missing_bags_action_contact_shift_lead_title,
            action = R.string.report_missing_bags_action_call_name,
            secondaryAction = R.string.report_missing_bags_action_bag_still_missing,
            subtitle = R.string.report_missing_bags_action_name,
        )
    )
    // This step takes its strings from the data and picking-utils resource modules rather than
    // this module.
    steps.add(
        MissingBagsStep(
            type = ReportMissingBagsStepType.CONTACT_SUPPORT_STEP,
            title = DataR.string.text_get_help,
            action = PickingUtilsR.string.text_visit_help_center,
            secondaryAction = R.string.report_missing_bags_done,
            visible = true
        )
    )
    return steps
}
