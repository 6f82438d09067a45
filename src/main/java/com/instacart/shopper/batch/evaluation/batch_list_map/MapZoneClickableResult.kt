/*
 * Wraps a clickable flag as the single field of a BatchListMapResult data class.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

data class MapZoneClickableResult(
    val clickable: Boolean,
) : BatchListMapResult()
