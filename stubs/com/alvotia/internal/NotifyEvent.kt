// Stands in for the device-signal SDK's NotifyEvent: the event-bus event that asks for a notice,
// naming its reason.
package com.alvotia.internal

class NotifyEvent(@JvmField val reason: LabelSource) : BusEvent
