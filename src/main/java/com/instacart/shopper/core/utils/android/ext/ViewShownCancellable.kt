/*
 * Stops visibility updates by detaching the pre-draw listener when the Rx subscription is
 * disposed.
 */
package com.instacart.shopper.core.utils.android.ext

import android.view.View
import io.reactivex.rxjava3.functions.Cancellable

class ViewShownCancellable(
    private val view: View,
    private val listener: ViewShownPreDrawListener
) :
    Cancellable {

    override fun cancel() {
        view.viewTreeObserver.removeOnPreDrawListener(listener)
    }
}
