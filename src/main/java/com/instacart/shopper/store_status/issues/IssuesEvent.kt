/*
 * Inputs to the issues view model: start observing, or a tab selection.
 */
package com.instacart.shopper.store_status.issues

import com.instacart.shopper.mvi.MviEvent

sealed class IssuesEvent : MviEvent() {
    class ObserveIssuesEvent : IssuesEvent()

    data class TabSelectEvent(val position: Int, val tabTag: String) : IssuesEvent()
}
