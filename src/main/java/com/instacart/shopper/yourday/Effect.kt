/*
 * Sealed effect type whose equality and hash depend only on the runtime class.
 */
package com.instacart.shopper.yourday

sealed class Effect {
    class BackToDashBoard : Effect()

    final override fun equals(other: Any?): Boolean {
        return javaClass == other?.javaClass
    }

    final override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
