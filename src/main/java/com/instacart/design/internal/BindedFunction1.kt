/*
 * Binds an argument to a one-argument function, giving a no-argument function whose equality and
 * hash depend on both the bound data and the function.
 */
package com.instacart.design.internal

internal class BindedFunction1<T, R : Any>(val data: T, val function: (T) -> R) : () -> R {

  override fun invoke(): R {
    return function(data)
  }

  override fun toString(): String {
    return "BindedFunction1(data=$data, function=$function)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is BindedFunction1<*, *>) {
      if (data == other.data && function == other.function) return true
    }
    return false
  }

  override fun hashCode(): Int {
    return 31 * data.hashCode() + function.hashCode()
  }
}
