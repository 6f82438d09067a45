/*
 * Pushes the view's isShown state to the emitter before every draw while the subscription lives.
 */
package com.instacart.shopper.core.utils.android.ext

import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.rxjava3.core.ObservableEmitter

class ViewShownPreDrawListener(
    private val emitter: ObservableEmitter<Boolean>,
    private val view: View
) :
    ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        if (!emitter.isDisposed) {
            emitter.onNext(view.isShown)
        }
        // Returning true lets the draw proceed.
        return true
    }
}
