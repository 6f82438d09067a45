package com.instacart.shopper.mvi

/**
 * This defines some data that is modeled like a final Event (EFFECT).
 * It is a reaction to a user input (EVENT), and something that should occur
 * in a final state (STATE).
 *
 * No more data comes from this. While in the state and this effect may have 0 to n events, when this
 * happens it will no longer be contained within this stream, as if it closed and finished.
 * Whoever observes this effect only needs to worry about the down stream.
 */
abstract class MviEffect {

  /**
   * Set once the effect has been handled, so an effect replayed to a new subscriber is not handled
   * again.
   */
  @Volatile
  internal var consumed: Boolean = false

  /**
   * Equality is by concrete class only. Two instances of one subclass are equal whatever their
   * fields, unless the subclass overrides this.
   */
  override fun hashCode(): Int {
    return javaClass.name.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    return this.javaClass == (other?.javaClass)
  }

}

/**
 * Runs [block] on this effect the first time only; later calls do nothing.
 */
fun <T : MviEffect> T.consumeIfNotConsumed(block: T.() -> Unit) {
  if (consumed) return
  consumed = true
  block()
}
