/*
 * Immutable StructuredEvent record of report id, reference id and selfie action.
 */
package com.instacart.shopper.analytics.structured

data class StructuredDynamicSelfieSdkFlowEvent(
	val reportId: Long,
	val referenceId: String,
	val selfieAction: StructuredSelfieAction
): StructuredEvent
