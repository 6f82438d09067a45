/*
 * Results of a scan: either a loading flag, which defaults to true, or a wrapped scan effect.
 */
package com.instacart.shopper.automate.scan

import com.instacart.shopper.mvi.MviResult

sealed class ScanResult : MviResult() {
    class Loading(val isLoading: Boolean = true) : ScanResult()
    data class EffectResult(val effect: ScanEffect) : ScanResult()
}
