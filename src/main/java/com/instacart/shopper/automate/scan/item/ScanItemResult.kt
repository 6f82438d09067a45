/*
 * Results produced from scan-item events: a loaded header for the view state, or a wrapped error
 * effect.
 */
package com.instacart.shopper.automate.scan.item

import com.instacart.shopper.mvi.MviResult

public sealed class ScanItemResult : MviResult() {
    internal data class EffectResult(val effect: ScanItemEffect.Error) : ScanItemResult()

    internal data class Loaded(val stowTypeHeader: String, val isStowTypeHeaderGone: Boolean) :
        ScanItemResult()
}
