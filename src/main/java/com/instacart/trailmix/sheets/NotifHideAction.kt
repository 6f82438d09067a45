/*
 * Rx Action that, when run, hides the notification in the container and then runs dismissAction.
 */
package com.instacart.trailmix.sheets

import android.view.ViewGroup
import io.reactivex.rxjava3.functions.Action

internal class NotifHideAction(private val container: ViewGroup, private val dismissAction: () -> Unit) : Action {
    override fun run() {
        TMNotificationSheet.hideNotif(this.container, this.dismissAction)
    }
}
