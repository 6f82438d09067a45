// Stands in for the device-signal SDK's EventStore, which the error database is built with: it counts
// the events written to the database since start.
package com.alvotia.internal

import java.util.concurrent.atomic.AtomicLong

class EventStore {
    val written = AtomicLong()
}
