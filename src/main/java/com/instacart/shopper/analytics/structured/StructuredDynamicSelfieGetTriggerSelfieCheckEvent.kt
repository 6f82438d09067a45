/*
 * Immutable StructuredEvent record pairing a report id with a trigger-selfie action.
 */
package com.instacart.shopper.analytics.structured

data class StructuredDynamicSelfieGetTriggerSelfieCheckEvent(
	val reportId: Long,
	val getTriggerSelfieAction: StructuredGetTriggerSelfieAction
): StructuredEvent
