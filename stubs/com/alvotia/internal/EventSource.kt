// Stands in for the device-signal SDK's EventSource: hands each result it is given to the callbacks
// subscribed then, once (a subscription is used up by one result). Nothing here publishes remote
// results: a subscriber waits for its own timeout.
package com.alvotia.internal

import java.util.concurrent.CopyOnWriteArrayList

open class EventSource {
    private val subscribers = CopyOnWriteArrayList<(Result<List<Any?>>) -> Unit>()

    fun subscribe(callback: (Result<List<Any?>>) -> Unit) {
        subscribers.add(callback)
    }

    fun publish(result: Result<List<Any?>>) {
        val waiting = subscribers.toList()
        subscribers.removeAll(waiting)
        waiting.forEach { it(result) }
    }
}
