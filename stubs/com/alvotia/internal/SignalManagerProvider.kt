// Stands in for the device-signal SDK's SignalManagerProvider: the process's one signal manager.
package com.alvotia.internal

object SignalManagerProvider {
    @JvmStatic
    val instance: AccountSignalManager = AccountSignalManager()
}
