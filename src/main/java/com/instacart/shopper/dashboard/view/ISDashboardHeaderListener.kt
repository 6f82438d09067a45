/*
 * Callbacks the dashboard header raises for avatar taps and flex-shift info requests.
 */
package com.instacart.shopper.dashboard.view

interface ISDashboardHeaderListener {
    fun onAvatarClick()
    fun onFlexShiftInfoClick(description: String)
}
