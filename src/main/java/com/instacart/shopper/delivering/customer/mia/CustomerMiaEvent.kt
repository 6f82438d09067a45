/*
 * Defines the user and lifecycle events the customer delivery screen can send.
 */
package com.instacart.shopper.delivering.customer.mia

import com.instacart.shopper.mvi.MviEvent

sealed class CustomerMiaEvent : MviEvent() {
    /**
     * These plain classes compare by identity; only SectionClicked carries data and compares by
     * value.
     */
    class ScreenLoad : CustomerMiaEvent()
    class FooterClicked : CustomerMiaEvent()
    class RemoveAlert : CustomerMiaEvent()
    class MessageClicked : CustomerMiaEvent()
    class SheetContactCare : CustomerMiaEvent()
    class SheetGoBack : CustomerMiaEvent()
    class CallClicked : CustomerMiaEvent()
    data class SectionClicked(val section: Section) : CustomerMiaEvent()
}
