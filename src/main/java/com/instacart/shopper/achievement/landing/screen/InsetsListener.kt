/*
 * Bridges InsetManager callbacks into Rx: each reported inset change is pushed as onNext to the
 * emitter of the subscribing observer.
 */
package com.instacart.shopper.achievement.landing.screen

import androidx.core.view.WindowInsetsCompat
import com.instacart.design.view.insets.InsetManager
import io.reactivex.rxjava3.core.ObservableEmitter

internal class InsetsListener(private val emitter: ObservableEmitter<WindowInsetsCompat>) : InsetManager.OnInsetChangedListener {
    override fun onInsetChanged(insets: WindowInsetsCompat) {
        emitter.onNext(insets)
    }
}
