// Stands in for the device-signal SDK's holder of the account id the signals are sent under (in
// memory; none until one is set).
package com.alvotia.internal

import java.util.concurrent.atomic.AtomicReference

class AccountIdHolder {
    val accountId: AtomicReference<String?> = AtomicReference(null)
}
