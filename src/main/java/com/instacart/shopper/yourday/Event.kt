/*
 * Screen events, where equality and hashing use only the runtime class, so two instances of one
 * subclass are equal.
 */
package com.instacart.shopper.yourday

sealed class Event {
    class Refresh : Event()
    class TriggerMarkSeen : Event()
    class ClickBackToDashBoard : Event()

    final override fun equals(other: Any?): Boolean {
        return javaClass == other?.javaClass
    }

    final override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
