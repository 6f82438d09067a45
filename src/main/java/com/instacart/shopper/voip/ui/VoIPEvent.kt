/*
 * Root sealed type of VoIP screen inputs, such as ToggleMute and EndCall.
 */
package com.instacart.shopper.voip.ui

import com.instacart.shopper.mvi.MviEvent

sealed class VoIPEvent : MviEvent()
