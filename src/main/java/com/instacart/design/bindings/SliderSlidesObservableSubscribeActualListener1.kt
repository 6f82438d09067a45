package com.instacart.design.bindings

import io.reactivex.rxjava3.android.MainThreadDisposable

/**
 * A main-thread disposable with an empty dispose hook, so disposing only marks it disposed.
 */
class SliderSlidesObservableSubscribeActualListener1 : MainThreadDisposable() {

    override fun onDispose() {}
}
