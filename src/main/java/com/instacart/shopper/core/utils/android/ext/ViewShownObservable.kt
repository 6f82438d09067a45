/*
 * Subscribe logic for isFullyVisible: registers a pre-draw listener, ties its removal to disposal,
 * then emits the current shown state immediately.
 */
package com.instacart.shopper.core.utils.android.ext

import android.view.View
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class ViewShownObservable(private val view: View) : ObservableOnSubscribe<Boolean> {

    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        if (emitter.isDisposed) return

        val listener = ViewShownPreDrawListener(emitter, view)
        view.viewTreeObserver.addOnPreDrawListener(listener)
        // Set before emitting, so disposal during onNext removes the listener.
        emitter.setCancellable(ViewShownCancellable(view, listener))
        emitter.onNext(view.isShown)
    }
}
