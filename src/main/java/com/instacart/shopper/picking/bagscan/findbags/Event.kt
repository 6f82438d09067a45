package com.instacart.shopper.picking.bagscan.findbags

/**
 * equals is final, so even a subclass with data compares by type only.
 */
sealed class Event {
    // Events carry no data, so instances of the same type are equal.
    final override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

    final override fun hashCode(): Int = javaClass.hashCode()

    class ClickNavigationBack : Event()
    class ClickContactShopper : Event()
}
