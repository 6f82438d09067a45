/*
 * Immutable UI state for the missing-bags report flow: the flow type, the list of steps, the
 * current scan-out step, an updating flag, the bag count and its raw text, an error flag,
 * instruction string resources and the toolbar title resource.
 */
package com.instacart.shopper.picking.bagscan.missing_bags

import com.instacart.shopper.picking.bagscan.BagScanFlowType
import com.instacart.shopper.picking.bagscan.impl.R

data class State(
    val flowType: BagScanFlowType = BagScanFlowType.PICKUP,
    val steps: List<MissingBagsStep> = emptyList(),
    val scanOutSteps: ScanOutStep = ScanOutStep.ENTER_BAGS,
    val updating: Boolean = false,
    val totalBags: Int = 0,
    val bagCountStr: String = "",
    val showMissingBagsError: Boolean = false,
    val instructions: List<Int> = listOf(
        R.string.report_missing_bags_instruction_1,
        R.string.report_missing_bags_instruction_2,
        R.string.report_missing_bags_instruction_3,
    ),
    val toolbarTitle: Int = R.string.report_missing_bags_header
)
