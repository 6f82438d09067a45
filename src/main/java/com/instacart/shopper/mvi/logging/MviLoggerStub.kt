package com.instacart.shopper.mvi.logging

/**
 * No-op logger used when no [MviLoggerParent] component is available.
 */
public class MviLoggerStub : MviLogger {
  /**
   * Ignores every call, so callers need no null checks or granularity setup.
   */
  override fun log(
    message: String,
    viewStateOrEvent: Any,
    isEvent: Boolean,
  ) {
    // no-op
  }
}
