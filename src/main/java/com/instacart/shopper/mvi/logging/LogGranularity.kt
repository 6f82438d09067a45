/*
 * Detail levels TimberBackedMviLogger uses to decide what, if anything, it writes.
 */
package com.instacart.shopper.mvi.logging

public enum class LogGranularity {
  NONE,
  ONLY_LOG_EVENT,
  SIMPLE,
  DETAILED
};
