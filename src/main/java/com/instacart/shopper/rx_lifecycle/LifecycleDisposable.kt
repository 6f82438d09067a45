/*
 * Wraps a CompositeDisposable in a lifecycle observer. Disposables added to it are cleared, not
 * disposed, each time the owner emits clearEvent, so the same container can be filled again in the
 * next cycle. It registers itself with the owner when constructed and unregisters on ON_DESTROY.
 * The container and Disposable calls pass straight through to the composite.
 */
package com.instacart.shopper.rx_lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.DisposableContainer

class LifecycleDisposable(
        val lifecycleOwner: LifecycleOwner,
        val clearEvent: Lifecycle.Event,
        val compositeDisposable: CompositeDisposable
) : DefaultLifecycleObserver, LifecycleEventObserver, Disposable, DisposableContainer {
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun add(d: Disposable): Boolean {
        return compositeDisposable.add(d)
    }

    override fun delete(d: Disposable): Boolean {
        return compositeDisposable.delete(d)
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }

    override fun isDisposed(): Boolean {
        return compositeDisposable.isDisposed
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == clearEvent) {
            // clear() disposes the held items but leaves the composite open for new adds, whereas
            // dispose() closes it for good.
            compositeDisposable.clear()
        }
    }

    override fun remove(d: Disposable): Boolean {
        return compositeDisposable.remove(d)
    }

}
