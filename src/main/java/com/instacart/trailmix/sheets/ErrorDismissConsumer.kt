/*
 * Rx error consumer: any error, whatever it is, hides the notification in the container and then
 * runs onDismiss.
 */
package com.instacart.trailmix.sheets

import android.view.ViewGroup
import io.reactivex.rxjava3.functions.Consumer

internal class ErrorDismissConsumer(private val container: ViewGroup, private val onDismiss: () -> Unit) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        TMNotificationSheet.hideNotif(container, onDismiss)
    }
}
