// Stands in for the device-signal SDK's Lifecycle2: a module of the SDK that is started and stopped
// and runs its work on a dispatcher of its own. The SDK's modules speak to it in a few forms (the
// dispatcher as executor, scope or dispatcher; the state as a property or a call; start, stop,
// reset, disable, events); each member here has a plain default, so that a module overrides the forms
// it has.
package com.alvotia.internal

interface Lifecycle2 {
    /** The dispatcher the module runs its work on, or null when it runs it on the caller's thread. */
    fun getExecutor(): Dispatcher? = null

    fun scope(): Dispatcher? = null

    fun getDispatcher(): Dispatcher? = null

    val state: SdkState
        get() = IdleState

    fun state(): SdkState = state

    val provider: ResultProvider?
        get() = null

    fun initialize() {}

    fun start() {}

    fun disable() {}

    fun markStopped() {}

    fun markPending() {}

    fun markIdle() {}

    fun handleEvent(event: LifecycleEvent) {
        event.invoke()
    }

    fun reset(onCompleted: ResetCallback) {
        onCompleted.invoke()
    }

    fun stop(callback: StopCallback) {
        callback.invoke()
    }

    fun runWhenReady(onReady: ReadyCallback) {
        onReady.invoke()
    }

    /** The form a module is reset by when no one waits for the reset to end. */
    fun reset() {}
}
