package com.instacart.shopper.voip.ui

/**
 * Singleton VoIPEvent carrying nothing, so repeated sends are indistinguishable.
 */
object ToggleMute : VoIPEvent()
