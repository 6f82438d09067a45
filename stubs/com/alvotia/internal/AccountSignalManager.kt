// Stands in for the device-signal SDK's signal manager as the account-id calls reach it: the account
// id it holds, and the account actions it runs one at a time, in order, on a thread of its own.
package com.alvotia.internal

import java.util.concurrent.Executors

class AccountSignalManager {
    val provider: AccountIdHolder = AccountIdHolder()

    private val executor = Executors.newSingleThreadExecutor { task ->
        Thread(task, "AccountSignalManager").also { it.isDaemon = true }
    }

    @Suppress("UNUSED_PARAMETER")
    fun run(scope: AccountScopes, action: Runnable) {
        executor.execute(action)
    }
}
