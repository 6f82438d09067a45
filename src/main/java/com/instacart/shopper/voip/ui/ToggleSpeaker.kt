package com.instacart.shopper.voip.ui

/**
 * Data-free VoIPEvent object; every sender reuses this one instance.
 */
object ToggleSpeaker : VoIPEvent()
