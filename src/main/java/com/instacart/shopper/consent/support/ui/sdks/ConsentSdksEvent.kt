/*
 * Inputs for the view model; the activity sends ScreenLoad after setting its content.
 */
package com.instacart.shopper.consent.support.ui.sdks

import com.instacart.shopper.mvi.MviEvent

sealed class ConsentSdksEvent : MviEvent() {

  data object ScreenLoad : ConsentSdksEvent()

  data object DismissError : ConsentSdksEvent()
}
