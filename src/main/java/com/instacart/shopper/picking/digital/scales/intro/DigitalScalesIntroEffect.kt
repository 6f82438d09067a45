/*
 * View effects the activity acts on. OnScanBarcode starts marking the item found, and
 * OnActivityResult passes a returned result to a controller. Both carry the ViewStateData that
 * supplies the ids.
 */
package com.instacart.shopper.picking.digital.scales.intro

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.picking.utils.ISPickingIntent

sealed class DigitalScalesIntroEffect : MviEffect() {

    data class OnScanBarcode(val data: ViewStateData) : DigitalScalesIntroEffect()

    data class OnActivityResult(
        val data: ViewStateData,
        val requestCode: Int,
        val resultCode: Int,
        val intent: ISPickingIntent,
    ) : DigitalScalesIntroEffect()

}
