/*
 * Bridges the process lifecycle to an RxJava emitter and also acts as a Sentry before-send
 * callback that returns every event unchanged. subscribe requires owner to be an AppLifecycleImpl,
 * and it keeps a lifecycle observer registered only while the subscription lasts.
 */
package com.instacart.shopper.sentry

import com.instacart.telvaren.v2.util.AppLifecycleImpl
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.sentry.Hint
import io.sentry.SentryEvent
import io.sentry.SentryOptions

class LifecycleEmitterSubscriber(
    private val owner: Any
) : ObservableOnSubscribe<Boolean>, SentryOptions.BeforeSendCallback {

    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        val lifecycle = (owner as AppLifecycleImpl).processLifecycleOwner.lifecycle
        val observer = AppLifecycleImpl.EmitterLifecycleObserver(emitter)

        // Skips registration for a subscriber that is already gone, so no observer is left
        // attached.
        if (emitter.isDisposed) {
            return
        }

        lifecycle.addObserver(observer)
        emitter.setCancellable { lifecycle.removeObserver(observer) }
    }

    override fun execute(event: SentryEvent, hint: Hint): SentryEvent? {
        return event
    }
}
