package com.instacart.shopper.ids.shopper.sheet.expanding

/**
 * Interface that can be implemented to be notified when the sheet state changes.
 */
fun interface StateChangeListener {
    /**
     * Called when sheet changes state
     *
     * @param oldState last state
     * @param newState state that the sheet changed to
     */
    fun onStateChange(oldState: Int, newState: Int)
}
