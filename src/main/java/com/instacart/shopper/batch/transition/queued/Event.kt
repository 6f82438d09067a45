/*
 * Inputs the view model processes; equality is by concrete class, so any two ScreenLoadEvent
 * instances are equal.
 */
package com.instacart.shopper.batch.transition.queued

import com.instacart.shopper.mvi.MviEvent

sealed class Event : MviEvent() {
  final override fun equals(other: Any?): Boolean {
    return this::class.java == other?.let { it::class.java }
  }

  final override fun hashCode(): Int {
    return this::class.java.name.hashCode()
  }

  class ScreenLoadEvent : Event()
}
