// Stands in for the device-signal SDK's SessionHolder: the session the SDK holds, if any.
package com.alvotia.internal

import java.util.concurrent.atomic.AtomicReference

class SessionHolder {
    val sessionReference = AtomicReference<Any?>(null)
}
