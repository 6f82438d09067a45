// Stands in for the device-signal SDK's PendingEventsHolder: the state of the SDK and the callbacks
// waiting for it, each paired with the value it is to be called with.
package com.alvotia.internal

import java.util.concurrent.CopyOnWriteArrayList

class PendingEventsHolder {
    @Volatile
    var sdkState: SdkState = IdleState

    val pending: MutableList<Pair<Any?, (Any?) -> Unit>> = CopyOnWriteArrayList()
}
