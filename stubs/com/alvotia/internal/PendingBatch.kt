// Stands in for the device-signal SDK's PendingBatch: one batch upload in progress: the items still
// to send, the ids sent and failed so far, and the call made when it ends.
package com.alvotia.internal

class PendingBatch(
    @JvmField val remaining: MutableSet<Any?>,
    @JvmField val succeeded: MutableSet<Any?>,
    @JvmField val failed: MutableSet<Any?>,
    @JvmField val callback: (Boolean, List<*>) -> Unit,
)
