// Stands in for the device-signal SDK's BatchHost: the owner of a batch of samples, with the
// dispatcher the batch is processed on, the config it is filtered with, and the delivery of the
// result (null on failure) to a labelled callback.
package com.alvotia.internal

interface BatchHost {
    val executor: Dispatcher
    val configKeys: ConfigKeys

    fun deliver(callback: Labeled, samples: List<Sample>?)
}
