/*
 * Holds product ids split into acknowledged and unacknowledged lists, plus a duration.
 */
package com.instacart.shopper.picking.p2l.models

data class StartFlashingLabelsResponse(
	val acknowledgedProductIds: List<Long>,
	val notAcknowledgedProductIds: List<Long>,
	val duration: Long,
)
