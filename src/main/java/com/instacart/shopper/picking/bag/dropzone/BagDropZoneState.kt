/*
 * Screen state: loading flag, shown error, ordered steps, current step index and optional title.
 */
package com.instacart.shopper.picking.bag.dropzone

internal data class BagDropZoneState(
    val isLoading: Boolean = true,
    val throwable: Throwable? = null,
    val steps: List<Step> = emptyList(),
    val currentStepIndex: Int = 0,
    val title: String? = null,
)
