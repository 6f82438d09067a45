// Stand-in for the scanning SDK's executor that runs its tasks on a handler's thread.
package com.belritra.datacapture.core.internal.module.source.api2

import android.os.Handler
import java.util.concurrent.Executor

internal class HandlerExecutor(private val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
