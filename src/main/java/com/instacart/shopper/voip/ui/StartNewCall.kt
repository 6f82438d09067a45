/*
 * VoIPEvent holding an order delivery id and target; equality compares both.
 */
package com.instacart.shopper.voip.ui

import com.instacart.shopper.voip.VoiceCallTarget

data class StartNewCall(
    val orderDeliveryId: Long,
    val target: VoiceCallTarget
) : VoIPEvent()
