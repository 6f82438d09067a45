// Stands in for the device-signal SDK's SignalState: one signal and whether it is on.
package com.alvotia.internal

data class SignalState(val signal: BaseSignal, val active: Boolean)
