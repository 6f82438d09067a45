/*
 * Inputs to DigitalScalesIntroVM.processInput. The activity itself sends ScreenLoad at creation
 * and OnActivityResult from its result callback. Most events are plain classes, so two instances
 * are never equal.
 */
package com.instacart.shopper.picking.digital.scales.intro

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.picking.utils.ISPickingIntent

sealed class DigitalScalesIntroEvent : MviEvent() {

    class ScreenLoad : DigitalScalesIntroEvent()

    class HideEducationSheet : DigitalScalesIntroEvent()

    class OnHowToUseDigitalScalesClicked : DigitalScalesIntroEvent()

    class OnScanBarcodeClicked : DigitalScalesIntroEvent()

    data class OnActivityResult(
        val requestCode: Int,
        val resultCode: Int,
        val intent: ISPickingIntent,
    ) : DigitalScalesIntroEvent()

}
