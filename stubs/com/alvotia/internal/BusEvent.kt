// Stand-in for the device-signal SDK's event bus types: an event, and a subscriber's handler with
// the dispatcher it is called on.
package com.alvotia.internal

interface BusEvent

class Subscriber(@JvmField val handler: (BusEvent) -> Unit, @JvmField val dispatcher: Dispatcher)
