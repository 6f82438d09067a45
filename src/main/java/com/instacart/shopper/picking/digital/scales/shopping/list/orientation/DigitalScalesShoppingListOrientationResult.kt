/*
 * Outcomes the orientation view model produces from its events. ScreenLoad carries the title, the
 * header drawable resource and the row specs to display. Error wraps a failure, and EffectResult
 * carries the FinishActivity effect that the activity acts on.
 */
package com.instacart.shopper.picking.digital.scales.shopping.list.orientation

import androidx.annotation.DrawableRes

import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.mvi.MviResult

internal sealed class DigitalScalesShoppingListOrientationResult : MviResult() {
    internal data class ScreenLoad(
        val title: SectionTitleSpec,
        @DrawableRes val headerImage: Int,
        val rows: List<DsRowSpec>
    ) : DigitalScalesShoppingListOrientationResult()

    internal data class Error(val throwable: Throwable) : DigitalScalesShoppingListOrientationResult()
    internal data class EffectResult(val effect: DigitalScalesShoppingListOrientationEffect.FinishActivity) : DigitalScalesShoppingListOrientationResult()
}
