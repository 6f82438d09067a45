/*
 * Runs a ClearAccountIdAction under the account-id scope only when an account id is set, logging
 * first when verbose is on.
 */
package com.alvotia.internal

import android.util.Log

object AccountIdClearer : () -> Unit {
    override fun invoke() {
        if (verbose.get()) {
            Log.i("Alvotia", "Clearing accountId.")
        }
        SignalManagerProvider.instance.let { manager ->
            if (manager.provider.accountId.get() != null) {
                manager.run(AccountScopes.ACCOUNT_ID, ClearAccountIdAction(manager, null))
            }
        }
    }
}
