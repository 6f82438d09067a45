/*
 * Turns a lifecycle owner's events into a foreground flag: ON_START and ON_RESUME map to true and
 * every other event maps to false. Repeated values are dropped, so ON_RESUME right after ON_START
 * emits nothing, and a later ON_PAUSE emits false.
 */
package com.instacart.shopper.rx_lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

fun LifecycleOwner.isForeground(): Observable<Boolean> {
    return Observable
            .create<Lifecycle.Event> {emitter ->
                val observer = LifecycleEventObserver { _, event -> emitter.onNext(event) }
                if (!emitter.isDisposed) {
                    lifecycle.addObserver(observer)
                    // Subscribing and unsubscribing both run on the main thread, so the observer
                    // is added and removed there when the subscription is disposed.
                    emitter.setCancellable { lifecycle.removeObserver(observer) }
                }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(AndroidSchedulers.mainThread())
            .map { it == Lifecycle.Event.ON_START || it == Lifecycle.Event.ON_RESUME }
            .distinctUntilChanged()
}
