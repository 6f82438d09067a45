package com.instacart.shopper.internaltools.developer

/**
 * Forcing is never available here: it holds no state and setting it does nothing.
 */
object NoopInternalToolsDatadogForcedLogging {
  val isAvailable: Boolean = false

  val isForced: Boolean = false

  fun setForced(enabled: Boolean) {}
}
