/*
 * Immutable StructuredEvent record carrying only a recovery action, with no report id.
 */
package com.instacart.shopper.analytics.structured

data class StructuredDynamicSelfieRecoveryEvent(
	val recoveryAction: StructuredRecoveryAction
): StructuredEvent
