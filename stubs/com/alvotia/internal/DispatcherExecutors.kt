// Stands in for the device-signal SDK's DispatcherExecutors: a dispatcher as a plain executor.
package com.alvotia.internal

import java.util.concurrent.Executor

object DispatcherExecutors {
    @JvmStatic
    fun asExecutor(dispatcher: Dispatcher): Executor = dispatcher
}
