package com.instacart.shopper.lfw.map.layer.interactions

/**
 * Represents a class that emits and holds map layer interactions.
 */
internal interface MutableMapLayerInteractions : MapLayerInteractions {
    /**
     * Toggles current selection status to the specific selection.
     * @return false if the selection is cleared, true if a selection is set.
     */
    fun toggleSelection(selection: String): Boolean
    /**
     * Resets to no selection, so selections() emits an empty optional.
     */
    fun clear()
}
