/*
 * An effect that requires a non-null orientation id, unlike ScreenLoadResult's nullable
 * identifier.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

data class ShowOrientationEffect(val orientationId: String) : BatchListMapEffect()
