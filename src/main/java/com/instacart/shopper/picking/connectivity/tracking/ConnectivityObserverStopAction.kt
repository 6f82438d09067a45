/*
 * Runs when a connectivity subscription is disposed: marks the observer stopped, then unregisters
 * it from ConnectivityManager, swallowing the IllegalArgumentException this call can throw.
 */
package com.instacart.shopper.picking.connectivity.tracking

import io.reactivex.rxjava3.functions.Action

class ConnectivityObserverStopAction(private val impl: ConnectivityObserverImpl) : Action {
    override fun run() {
        impl.isStarted.set(false)
        try {
            impl.connectivityManager.unregisterNetworkCallback(impl)
        } catch (ex: java.lang.IllegalArgumentException) {
            // The callback was not registered.
        }
    }
}
