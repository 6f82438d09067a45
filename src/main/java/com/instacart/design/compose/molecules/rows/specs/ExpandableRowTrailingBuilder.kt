/*
 * Holds the expand builder whose expanded flag and handler become the row's Expandable callback;
 * onExpand configures that same instance in place.
 */
package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.molecules.rows.specs.click.RowExpandableBuilder

class ExpandableRowTrailingBuilder() {
    var onExpand: RowExpandableBuilder = RowExpandableBuilder()

    fun onExpand(block: RowExpandableBuilder.() -> Unit) {
        onExpand.block()
    }
}
