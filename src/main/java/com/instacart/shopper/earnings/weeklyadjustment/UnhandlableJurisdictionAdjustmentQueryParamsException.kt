/*
 * Exception raised for a jurisdiction adjustment deep link whose arguments cannot be handled.
 */
package com.instacart.shopper.earnings.weeklyadjustment

/**
 * The message embeds the whole argument map.
 */
data class UnhandlableJurisdictionAdjustmentQueryParamsException(val args: Map<String, Any?>):
    Exception("Unhandlable jurisdiction adjustment deep link with args: $args")
