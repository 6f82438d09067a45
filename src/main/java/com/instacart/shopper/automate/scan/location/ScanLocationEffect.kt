/*
 * Defines the screen's one effect, an error holding an optional throwable.
 */
package com.instacart.shopper.automate.scan.location

import com.instacart.shopper.mvi.MviEffect

sealed class ScanLocationEffect : MviEffect() {
    data class Error(val error: Throwable?) : ScanLocationEffect()
}
