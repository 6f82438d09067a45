/*
 * Builds the deep-link intent for the queued transition screen, starting a new task and clearing
 * any existing one.
 */
package com.instacart.shopper.batch.transition.queued

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object QueuedTransitionDeepLinkModule {

  @JvmStatic
  @ShopperDeepLink
  fun queuedTransition(context: Context): Intent = Intent(context, QueuedTransitionActivity::class.java).apply {
    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
  }
}
