package com.instacart.shopper.picking.shelf.visualization

import com.instacart.shopper.mvi.MviEffect

/**
 * The shelf view has no one-off effects; everything it shows comes from its state.
 */
sealed class ShelfVisualizationEffect : MviEffect()
