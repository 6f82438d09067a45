package com.instacart.shopper.internaltools.developer

/**
 * Declares no members, so it holds no state and does nothing.
 */
object NoopInternalToolsDatadogForcedLogging
