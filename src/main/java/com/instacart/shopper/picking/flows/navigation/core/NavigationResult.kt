/*
 * A sealed set of MviResult variants: one wraps a NavigationEffect, and two carry nullable sheet
 * delegates.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.picking.compliance.loading.ComplianceLoadingSheetDelegate

sealed class NavigationResult : MviResult() {
    data class Effect(val effect: NavigationEffect) : NavigationResult()
    data class ModalSheet(val delegate: SheetDelegate?) : NavigationResult()
    /**
     * Unlike ModalSheet, which takes any SheetDelegate, this variant is typed to
     * ComplianceLoadingSheetDelegate.
     */
    data class BottomSheet(val delegate: ComplianceLoadingSheetDelegate?) : NavigationResult()
}
