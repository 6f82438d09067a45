package com.instacart.shopper.voip.ui

/**
 * Another stateless VoIPEvent singleton, passed around as one shared object.
 */
object ObserveCallState : VoIPEvent()
