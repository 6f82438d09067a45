/*
 * Mutable holder for an expandable row's expanded flag and toggle handler.
 */
package com.instacart.design.compose.molecules.rows.specs.click

class RowExpandableBuilder {
  var expanded: Boolean = false
  var onExpand: ((Boolean) -> Unit)? = null
}
