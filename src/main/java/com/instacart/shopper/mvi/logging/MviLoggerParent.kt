/*
 * Component contract that supplies the TimberBackedMviLogger which injectMviLogger fetches and
 * tags.
 */
package com.instacart.shopper.mvi.logging

public interface MviLoggerParent {
  public fun mviLogger(): TimberBackedMviLogger
}
