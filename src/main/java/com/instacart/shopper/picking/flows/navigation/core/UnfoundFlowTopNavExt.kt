/*
 * Sends a BindCustom event that puts a chat icon for the given item, tagged with the picking
 * support type, in the start slot and leaves the second slot null.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.toolbar.compose.MenuIcon
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent

fun TopNavComposeVM.setupUnfoundFlowMenu(itemId : Long) {
    // Chat button in top nav
    processInput(
        TopNavEvent.BindCustom(
            start = MenuIcon.Chat(itemId, BatchSupportType.PICKING),
            null
        )
    )
}
