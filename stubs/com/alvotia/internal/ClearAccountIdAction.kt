// Stands in for the device-signal SDK's ClearAccountIdAction: run by the signal manager, it puts the
// given account id (null clears it) in place of the one the manager holds.
package com.alvotia.internal

class ClearAccountIdAction(
    private val manager: AccountSignalManager,
    private val accountId: String?,
) : Runnable {
    override fun run() {
        manager.provider.accountId.set(accountId)
    }
}
