/*
 * One-off effect emitted by the item scan screen, carrying an optional error.
 */
package com.instacart.shopper.automate.scan.item

import com.instacart.shopper.mvi.MviEffect

sealed class ScanItemEffect : MviEffect() {

    data class Error(
        val error: Throwable?,
    ) : ScanItemEffect()
}
