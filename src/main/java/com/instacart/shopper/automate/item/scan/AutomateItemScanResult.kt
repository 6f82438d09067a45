/*
 * Wraps a scan effect as the single result type defined for this MVI flow.
 */
package com.instacart.shopper.automate.item.scan

import com.instacart.shopper.mvi.MviResult

sealed class AutomateItemScanResult : MviResult() {
    data class EffectResult(val effect: AutomateItemScanEffect) : AutomateItemScanResult()
}
