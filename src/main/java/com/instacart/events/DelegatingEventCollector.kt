package com.instacart.events

import java.util.concurrent.ExecutorService

class DelegatingEventCollector(
    val executorService: ExecutorService,
    val backends: List<EventCollectorBackend>
) : EventCollector {
    override fun track(event: SerializableEvent) {
        // Backends run on the executor, not the caller's thread. If one backend throws, the later
        // ones skip this event and the error is never surfaced.
        executorService.submit {
            // The event name is the class's simple name, so renaming a class renames the event.
            // toJson builds a fresh map for each backend.
            backends.forEach { it.track(event.javaClass.simpleName, event.toJson()) }
        }
    }
}
