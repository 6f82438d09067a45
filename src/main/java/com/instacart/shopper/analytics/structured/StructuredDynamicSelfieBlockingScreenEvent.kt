/*
 * Immutable StructuredEvent record pairing a report id with a screen action.
 */
package com.instacart.shopper.analytics.structured

data class StructuredDynamicSelfieBlockingScreenEvent(
	val reportId: Long,
	val screenAction: StructuredScreenAction
): StructuredEvent
