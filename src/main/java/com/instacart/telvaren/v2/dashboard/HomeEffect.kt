/*
 * Effects compare equal whenever their runtime classes match, whatever fields they hold.
 */
package com.instacart.telvaren.v2.dashboard

abstract class HomeEffect {
  override fun equals(other: Any?): Boolean {
    return javaClass == other?.javaClass
  }

  override fun hashCode(): Int {
    return javaClass.hashCode()
  }
}
