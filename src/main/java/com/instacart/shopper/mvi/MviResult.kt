package com.instacart.shopper.mvi

/**
 * This defines some data that is modeled like a Result (RESULT).
 * It is a real value that can be seen like a state (STATE)
 * From an event (USER INPUT) that was triggered, yet can live a very long time.
 *
 * If the result comes in multiple pieces of data,
 * but should be accumulated together.
 * This "Result" can encapsulate and lock in the necessary data to mutate the state.
 *
 * The state typically accumulates on whatever is the most recent result,
 * so if the data is a full fledged value on its own,
 * the data should be sent as result, instead just as an event.
 *
 * if you find your accumulating data as plain result or state,
 * think about how you could turn that data into an event (what triggers it)
 * and how that data could trigger a state, without having cache the event itself.
 */
abstract class MviResult {

  /**
   * Results of the same class are equal regardless of their data. Distinct checks or hashed
   * collections will therefore collapse them unless a subclass overrides equals.
   */
  override fun hashCode(): Int {
    return javaClass.name.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    return this.javaClass == (other?.javaClass)
  }

}
