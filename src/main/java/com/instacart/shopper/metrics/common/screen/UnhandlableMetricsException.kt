/*
 * Throwable carrying a message about metrics that cannot be handled.
 */
package com.instacart.shopper.metrics.common.screen

class UnhandlableMetricsException(message: String) : Throwable(message)
