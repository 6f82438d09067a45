/*
 * Receives a ToolbarConfiguration whose title and icon it applies to a toolbar.
 */
package com.instacart.shopper.partner_pick.metrics.associate

interface ToolbarConfigurator {
    fun configureToolbar(toolbarConfiguration: ToolbarConfiguration)
}
