package com.instacart.events

import com.instacart.shopper.log.TimberLogger
import java.util.concurrent.ExecutorService

class DelegatingEventCollector(
    val executorService: ExecutorService,
    val backends: List<EventCollectorBackend>
) : EventCollector {
    override fun track(event: SerializableEvent) {
        // Backends run on the executor, not the caller's thread. If one backend throws, the error
        // is logged and the later ones still get this event.
        executorService.execute {
            // The event name is the class's simple name, so renaming a class renames the event.
            // toJson builds a fresh map for each backend.
            backends.forEach {
                try {
                    it.track(event.javaClass.simpleName, event.toJson())
                } catch (e: Exception) {
                    TimberLogger.w(e)
                }
            }
        }
    }
}
