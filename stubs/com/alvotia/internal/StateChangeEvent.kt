// Stands in for the device-signal SDK's StateChangeEvent: the event-bus event that tells subscribers
// which kind of state changed.
package com.alvotia.internal

class StateChangeEvent(@JvmField val change: Any) : BusEvent
