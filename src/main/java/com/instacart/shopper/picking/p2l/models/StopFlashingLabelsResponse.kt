/*
 * Holds product ids split into acknowledged and unacknowledged lists, with no duration.
 */
package com.instacart.shopper.picking.p2l.models

data class StopFlashingLabelsResponse(
	val acknowledgedProductIds: List<Long>,
	val notAcknowledgedProductIds: List<Long>,
)
