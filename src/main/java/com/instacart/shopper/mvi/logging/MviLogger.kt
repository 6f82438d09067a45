package com.instacart.shopper.mvi.logging

/**
 * Generic interface for logging MVI state changes and events.
 */
public interface MviLogger {
  /**
   * Main entrypoint for MviLoggers to log MVI changes.
   *
   * @param message description string for the log
   * @param viewStateOrEvent the view state or event being logged
   * @param isEvent whether this log is for an event
   */
  fun log(
    message: String,
    viewStateOrEvent: Any,
    isEvent: Boolean,
  )
}
