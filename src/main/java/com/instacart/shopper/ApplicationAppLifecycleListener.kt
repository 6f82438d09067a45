/*
 * Reacts to the app moving between foreground and background. It logs each move, logs a missing
 * access token on foreground, and sets fullscreen-takeover eligibility to true on every
 * background.
 */
package com.instacart.shopper

import com.instacart.telvaren.v2.ISConfiguration
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.fullscreen_takeover.FullscreenTakeoverEligibility
import com.instacart.shopper.log.TimberLogger

class ApplicationAppLifecycleListener(
  private val configuration: ISConfiguration,
  private val fullscreenTakeover: FullscreenTakeoverEligibility
) : AppLifecycle.Listener {

  override fun onForeground() {
    TimberLogger.d("Shopper App foregrounded")
    if (configuration.readAccessToken() == null) {
      TimberLogger.v("current user not logged in")
    }
  }

  override fun onBackground() {
    TimberLogger.d("Shopper App backgrounded")
    fullscreenTakeover.isEligibleForFullscreenTakeover = true
  }
}
