/*
 * VoIP screen state: loading while connecting, plus the mute and speaker toggles.
 */
package com.instacart.shopper.voip.ui

data class VoIPState(
  val isLoading: Boolean = false,
  val isMuteEnabled: Boolean = false,
  val isSpeakerEnabled:Boolean = false
)
