/*
 * Holds the header info icon's click and on-show callbacks and compares them by value, so two
 * configs built from the same callback objects count as equal.
 */
package com.instacart.shopper.shopping.list.epoxy

import android.view.View

class InfoIconConfig(
    onClick: () -> Unit,
    onInfoIconShow: (View) -> Unit
) {
    val onInfoIconShow: (View) -> Unit = onInfoIconShow
    val onClick: () -> Unit = onClick

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoIconConfig) return false
        if (onInfoIconShow != other.onInfoIconShow) return false
        if (onClick != other.onClick) return false
        return true
    }

    /**
     * Combines both callback hashes, consistent with equals.
     */
    override fun hashCode(): Int = onInfoIconShow.hashCode() * 31 + onClick.hashCode()

    override fun toString(): String = "InfoIconConfig(onInfoIconShow=$onInfoIconShow, onClick=$onClick)"
}
