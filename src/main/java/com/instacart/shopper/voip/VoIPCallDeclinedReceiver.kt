package com.instacart.shopper.voip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.instacart.shopper.scopes.ComponentHolder

/**
 * Declines the current call invite when this broadcast is received.
 */
class VoIPCallDeclinedReceiver : BroadcastReceiver() {
  /**
   * The intent's contents are ignored; any delivery declines the current invite.
   */
  override fun onReceive(context: Context, intent: Intent) {
    ComponentHolder.requireComponent(VoIPComponent::class.java)
      .voipCallManager()
      .declineCurrentInvite()
  }
}
