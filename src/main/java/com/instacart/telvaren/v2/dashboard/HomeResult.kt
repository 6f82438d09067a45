/*
 * Base for home results: any two instances of one subclass compare equal.
 */
package com.instacart.telvaren.v2.dashboard

sealed class HomeResult {
  override fun equals(other: Any?): Boolean {
    if (javaClass != other?.javaClass) return false
    return true
  }

  override fun hashCode(): Int {
    return javaClass.hashCode()
  }
}
