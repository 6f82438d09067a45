/*
 * While started, reports connectivity changes: each listener callback queues a check that
 * publishes a ConnectivityChange event when the connected flag differs from the one saved in the
 * component store. stop removes the listener on the same dispatcher before invoking its callback.
 */
package com.alvotia.internal

class NetworkStateReporter(
    private val dispatcher: SerialExecutor,
    private val eventBus: EventBus,
    private val connectivity: ConnectivityChecker
) : Lifecycle2 {

    companion object {
        private val storageKey: String = LazyStrings.networkConnectedKey.value
    }

    override var state: SdkState = InitialState
        private set

    private val retryTask = SensorListener {
        checkNow()
    }

    override fun reset() {
        state = ResetState
    }


    private fun checkNow() {
        dispatcher.execute {
            val isConnected = connectivity.isConnected()
            val storage = ComponentRegistry.store
            // Storing the flag makes repeated callbacks with no change publish nothing.
            if (storage.get(storageKey) != isConnected) {
                storage.put(storageKey, isConnected)
                eventBus.publish(StateChangeEvent(ConnectivityChange))
            }
        }
    }

    override fun stop(event: StopCallback) {
        dispatcher.execute {
            SdkLifecycle.removeSensorListener(retryTask)
            state = StoppedState
            event()
        }
    }

    override fun start() {
        state = StartedState
        dispatcher.execute {
            SdkLifecycle.addSensorListener(retryTask)
        }
    }
}
