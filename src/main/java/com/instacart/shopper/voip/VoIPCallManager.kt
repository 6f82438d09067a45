package com.instacart.shopper.voip

import com.twilio.voice.CallException

interface VoIPCallManager {

  /**
   * Returns whether the current call is muted.
   */
  val isCurrentCallMuted: Boolean

  /**
   * Returns whether the current call is using the speakerphone.
   */
  val isCurrentCallSpeakerphone: Boolean

  sealed class CallState {
    object Connecting : CallState()
    object Connected : CallState()
    data class Disconnected(val exception: CallException?) : CallState()

    /**
     * For Connecting and Connected, equality and hash depend only on the runtime class, and
     * toString prints the class name.
     */
    override fun equals(other: Any?): Boolean {
      return javaClass == other?.javaClass
    }

    override fun hashCode(): Int {
      return javaClass.name.hashCode()
    }

    override fun toString(): String {
      return javaClass.name.toString()
    }
  }
}
