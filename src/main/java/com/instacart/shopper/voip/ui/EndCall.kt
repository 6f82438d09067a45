package com.instacart.shopper.voip.ui

/**
 * Field-free VoIPEvent object; equality between uses is simply identity.
 */
object EndCall : VoIPEvent()
