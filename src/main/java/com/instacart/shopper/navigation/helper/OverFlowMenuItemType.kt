/*
 * Names the four kinds of overflow menu entry; their declaration order sets their ordinals.
 */
package com.instacart.shopper.navigation.helper

enum class OverFlowMenuItemType {
    SafetyToolkit,
    Dashboard,
    BatchInfo,
    HelpCenter
}
