package com.instacart.shopper.lfw.map.layer.interactions

import com.instacart.shopper.common.ISOptional
import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * Represents a class that emits and holds map layer interactions.
 */
interface MapLayerInteractions {
    /**
     * Emits the current selection, or an empty optional when nothing is selected.
     */
    fun selections(): BehaviorRelay<ISOptional<String>>
}
