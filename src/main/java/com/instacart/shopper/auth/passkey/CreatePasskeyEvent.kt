/*
 * Sealed set of events for the passkey creation screen; only StartSignInFlowClicked carries data,
 * a Context.
 */
package com.instacart.shopper.auth.passkey

import android.content.Context
import com.instacart.shopper.mvi.MviEvent

sealed class CreatePasskeyEvent : MviEvent() {
  class LoadContent : CreatePasskeyEvent()
  data class StartSignInFlowClicked(val context: Context) : CreatePasskeyEvent()
  class ExitClicked : CreatePasskeyEvent()
}
