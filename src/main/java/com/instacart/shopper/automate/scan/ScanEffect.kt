/*
 * Defines one-shot effects a scan screen reacts to: validation outcomes, general failures,
 * navigation to a route and popup dismissal.
 */
package com.instacart.shopper.automate.scan

import com.instacart.shopper.automate.scan.processor.ScanValidation
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class ScanEffect : MviEffect() {
    data class ScanError(val error: ScanValidation.Error) : ScanEffect()
    data class ScanSuccess(val confirmation: ScanValidation.Success) : ScanEffect()
    /**
     * The Throwable is nullable, so this effect can be emitted without a known cause.
     */
    data class Error(val error: Throwable?) : ScanEffect()
    data class Navigate(val route: Route) : ScanEffect()
    class DismissPopups: ScanEffect()
}
