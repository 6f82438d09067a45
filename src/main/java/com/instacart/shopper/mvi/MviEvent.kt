package com.instacart.shopper.mvi

/**
 * This defines some data that is modeled like an Event (EVENT).
 * It is a user input, and something that should occur, at an undefined time (user input)
 * Something has possibly happened, at this unknown time.
 *
 * This happens while in the state.
 * and it doesn't over-ride with additional data.
 * While in the state and this event, there may or may not be multiple of the same event,
 * but whoever observes this event can assume, that additional events will mean something.
 */
abstract class MviEvent {

  /**
   * Any two events of the same class compare equal, and the hash uses the class name to stay
   * consistent with that.
   */
  override fun hashCode(): Int {
    return javaClass.name.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    return this.javaClass == (other?.javaClass)
  }

}
