package com.instacart.telvaren.v2.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.common.collect.ImmutableSet
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.log.TimberLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class AppLifecycleImpl(
    private val appLifecycleListeners: ImmutableSet<AppLifecycle.Listener>
): AppLifecycle, DaggerGraphCallback {

    private val disposable: Disposable
    private val stream: Observable<Boolean>
    internal val processLifecycleOwner = ProcessLifecycleOwner.get()

    init {
        // The stream is shared. replay(1).refCount() gives late subscribers the latest state while
        // any subscription holds it, and distinctUntilChanged drops repeated states. The observer
        // is added and removed on the main thread, as Lifecycle requires.
        stream = Observable
            .create<Boolean> { emitter ->
                // Forward process lifecycle start/stop events to the emitter while subscribed
                val observer = EmitterLifecycleObserver(emitter)
                // Adding an observer while the process is already started delivers onStart at
                // once, so the first subscriber gets the current state.
                processLifecycleOwner.lifecycle.addObserver(observer)
                emitter.setCancellable { processLifecycleOwner.lifecycle.removeObserver(observer) }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .replay(1)
            .refCount()

        // This subscription keeps the stream connected for the object's lifetime, so listeners
        // hear each change on the io scheduler.
        disposable = stream
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = TimberLogger.Companion::e,
                onNext = ::onForeground
            )
    }

    /**
     * true calls onForeground and false calls onBackground on every listener.
     */
    private fun onForeground(foreground: Boolean) {
        appLifecycleListeners.forEach {
            if (foreground) it.onForeground() else it.onBackground()
        }
    }

    /**
     * App Lifecycle foreground observable
     *
     * The app is in foreground if any of it screen
     * is showing or partially shown in any time
     *
     */
    override fun isForeground() = stream

    /**
     * STARTED or RESUMED counts as foreground, which matches the stream's onStart and onStop
     * events.
     */
    override fun isForegroundSync() = processLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    class EmitterLifecycleObserver(private val emitter: ObservableEmitter<Boolean>) : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) = emitter.onNext(true)
        override fun onStop(owner: LifecycleOwner) = emitter.onNext(false)
    }

    /**
     * Drops the internal subscription. The process observer is removed once no other subscriber
     * holds the stream.
     */
    override fun onDestroyGraph() = disposable.dispose()
}
