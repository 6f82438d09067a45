/*
 * Inputs to the locations view model: load, pick a location by list index, or go to the dashboard.
 */
package com.instacart.shopper.automate.locate.locations

import com.instacart.shopper.mvi.MviEvent

sealed class LocateLocationsEvent : MviEvent() {
    class Load : LocateLocationsEvent()
    data class ItemLocationSelected(val itemIndex: Int) : LocateLocationsEvent()
    class GoToDashboard : LocateLocationsEvent()
}
