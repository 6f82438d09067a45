/*
 * Outcomes of the digital scales intro screen: an error, loaded data, showing or hiding the
 * education sheet, or a wrapped effect.
 */
package com.instacart.shopper.picking.digital.scales.intro

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.picking.digital.scales.intro.educationsheet.DigitalScalesEducationSheetSpec

sealed class DigitalScalesIntroResult : MviResult() {
    data class Error(val throwable: Throwable) : DigitalScalesIntroResult()
    data class ScreenLoad(val data: ViewStateData) : DigitalScalesIntroResult()

    data class ShowEducationSheet(val sheet: DigitalScalesEducationSheetSpec) : DigitalScalesIntroResult()
    /**
     * Unlike its siblings this is not a data class, so two instances are equal only when they are
     * the same object.
     */
    class HideEducationSheet : DigitalScalesIntroResult()

    data class EffectResult(val effect: DigitalScalesIntroEffect) : DigitalScalesIntroResult()
}
