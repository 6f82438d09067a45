/*
 * Holds a list of sticky alerts and returns the first one; first() throws when the list is empty.
 */
package com.instacart.shopper.communication.iasa

import com.instacart.shopper.data.communication.IASAlert

class ISInAppStickyAlertApiPresenter(private val stickyAlerts: List<IASAlert>) {
    fun firstAlert(): IASAlert = stickyAlerts.first()
}
