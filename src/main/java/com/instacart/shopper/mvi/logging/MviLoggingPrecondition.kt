/*
 * Yes/no gate implemented by the toggle-backed MVI logging preconditions.
 */
package com.instacart.shopper.mvi.logging

public interface MviLoggingPrecondition {
  public fun isSatisfied(): Boolean
}
