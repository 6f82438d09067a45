/*
 * Holds, as one immutable value, what the bag scan UI shows: the flow and its delivery, the bags
 * and their counts, the toolbar, optional alert, sheet and scanner specs, and action texts. As a
 * data class it is updated with copy(), so each change yields a new State, and equality compares
 * every field.
 */
package com.instacart.shopper.picking.bagscan.scan_bags

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.picking.bagscan.BagScanFlowType
import com.instacart.shopper.picking.bagscan.impl.R
import com.instacart.shopper.picking.utils.RunnerCustomerTimerViewState
import com.instacart.shopper.picking.utils.RunnerToolbarViewState
import com.instacart.shopper.scan.BarcodeScanViewSpec

/**
 * Every parameter has a default, so State() is a complete start value: PICKUP flow, not loading,
 * no delivery, an empty bag list, zero counts, no alert, sheet or scanner spec, and fixed resource
 * texts for the unable-to-scan and missing-bag actions.
 */
data class State(
    val flowType: BagScanFlowType = BagScanFlowType.PICKUP,
    val loading: Boolean = false,
    val delivery: ISOrderDelivery? = null,
    val bagItems: List<BagItems> = listOf(),
    val hasAdminRoles: Boolean = false,
    val headerText: String? = null,
    val foundBags: Int = 0,
    val totalBags: Int = 0,
    val missingBagsDuringScanout: Int = 0,
    val showMultiBatchUI: Boolean = false,
    val runnerToolbarViewState: RunnerToolbarViewState = RunnerToolbarViewState(
        false,
        null,
        RunnerCustomerTimerViewState(false, null, null)
    ),
    val alertSpec: AlertSpec? = null,
    val modelSheetDelegate: SheetDelegate? = null,
    val vibrationEffect: Int = 0,
    val scrollToTop: Int = 0,
    val barcodeScanViewSpec: BarcodeScanViewSpec? = null,
    val shouldHideUnableToScan: Boolean = false,
    val unableToScanText: TextSpec = ResourceText(R.string.scan_bags_unable_to_scan_bag),
    val reportMissingBagText: TextSpec = ResourceText(R.string.scan_bags_report_missing_bag),
    val uiState: UiState = UiState()
)
