/*
 * Immutable StructuredEvent record whose only field is a report id.
 */
package com.instacart.shopper.analytics.structured

data class StructuredDynamicSelfieMessageReceivedEvent(
	val reportId: Long
): StructuredEvent
