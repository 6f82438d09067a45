/*
 * Immutable record of a feature name, optional variant, version, reason, ruleset and partition
 * key/value pair.
 */
package com.instacart.shopper.analytics.structured

data class StructuredCommonExposure(
	val featureName: String,
	val variant: String?,
	val version: Long,
	val reason: StructuredRouletteReason,
	val ruleset: String?,
	val partitionKey: String?,
	val partitionValue: String?,
)
