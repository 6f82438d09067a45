/*
 * Declares the results of this screen's MVI pipeline as a sealed family of MviResult subtypes, so
 * handlers can match every case exhaustively.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.mvi.MviResult

sealed class SelectReplacementOptionsResult : MviResult() {
    /**
     * A null toast spec is allowed here, as are null error content and a null sheet below.
     */
    data class UpdateToastSpec(val toastSpec: ToastEffectSpec?) : SelectReplacementOptionsResult()

    /**
     * Carries the loaded content with the analyticsData and screenConfiguration that
     * SelectReplacementOptionsState also holds.
     */
    data class ScreenLoad(
        val uiContent: SelectReplacementOptionsUiContent,
        val analyticsData: AnalyticsData,
        val screenConfiguration: ScreenConfiguration
    ) : SelectReplacementOptionsResult()

    data class Error(val errorContentSpec: ErrorContentSpec?) : SelectReplacementOptionsResult()

    data class Effect(val effect: SelectReplacementOptionsEffect) : SelectReplacementOptionsResult()

    data class ModalSheet(val modalSheet: SheetDelegate?) : SelectReplacementOptionsResult()
}
