/*
 * Events are equal exactly when their runtime classes match, and hashing uses the class name.
 */
package com.instacart.telvaren.v2.dashboard

sealed class HomeEvent {
  override fun equals(other: Any?): Boolean {
    return javaClass == other?.javaClass
  }

  override fun hashCode(): Int {
    return javaClass.name.hashCode()
  }
}
