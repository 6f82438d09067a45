/*
 * Screen effect whose one case carries an optional error.
 */
package com.instacart.shopper.automate.scan.manual

import com.instacart.shopper.mvi.MviEffect

sealed class ManualBarcodeEntryEffect : MviEffect() {
    data class Error(val error: Throwable?) : ManualBarcodeEntryEffect()
}
