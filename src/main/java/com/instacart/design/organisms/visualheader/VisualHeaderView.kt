package com.instacart.design.organisms.visualheader

/**
 * A header view that follows the collapse of the top navigation.
 */
interface VisualHeaderView {
    /**
     * offset runs from 0 (expanded) to 1 (collapsed).
     */
    fun setProgress(offset: Float)
}
