/*
 * Pairs each of three quick actions with its icon and the Event it carries.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.design.compose.atoms.icons.Icons

/**
 * Each constant creates its own Event instance once, when the enum is initialized.
 */
enum class QuickActions(val icons: Icons, val event: Event) {
    Navigate(Icons.Directions, Event.DeliveryMapClick()),
    Call(Icons.Call, Event.CallCustomerClick()),
    Message(Icons.Chat, Event.MessageCustomerClick())
}
