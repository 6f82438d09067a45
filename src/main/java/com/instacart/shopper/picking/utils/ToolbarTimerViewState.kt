/*
 * Toolbar timer text and state, with visibility derived from the text.
 */
package com.instacart.shopper.picking.utils

import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.ext.StringExt

data class ToolbarTimerViewState(
    val text: String?,
    val state: TopNavigationLayout.TimerState?
) {
    constructor() : this(null, null)

    /**
     * Computed once at construction, and copy() recomputes it from the new text.
     */
    val isVisible: Boolean = StringExt.isNotBlankNorNull(text)
}
