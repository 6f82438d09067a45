/*
 * One-shot UI effects; the only one carries string resource params for a scan-success message.
 */
package com.instacart.shopper.automate.staging

import com.instacart.shopper.mvi.MviEffect

sealed class StageBagsEffect : MviEffect() {

    data class DisplayScanSuccess(
        val stringResourceParams: StringResourceParams
    ) : StageBagsEffect()
}
