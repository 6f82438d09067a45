/*
 * Builds explicit Intents from a Context that open the info message and takeover activities. No
 * extras are added, so neither screen receives a message type from here.
 */
package com.instacart.shopper.fullscreen_takeover

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink

object FullscreenMessageDeeplinks {

  private const val INFO_MESSAGE = "info_message"
  private const val MESSAGE_TYPE = "message_type"

  @JvmStatic
  @ShopperDeepLink
  fun fullscreenInfoMessage(context: Context): Intent {
    return Intent(context, FullscreenInfoMessageActivity::class.java)
  }

  @JvmStatic
  @ShopperDeepLink
  fun fullscreenTakeover(context: Context): Intent {
    return Intent(context, FullscreenTakeoverActivity::class.java)
  }
}
