/*
 * An event carrying a single required flag for whether low-demand stores are hidden.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

data class ToggleMapFilterEvent(
    val areLowDemandStoresHidden: Boolean
): BatchListMapEvent()
