// Stands in for the device-signal SDK's ManagedFeature: a feature with a state, the dispatcher it runs
// its work on, and whether it is available and on.
package com.alvotia.internal

interface ManagedFeature {
    var state: FeatureState

    val scope: Dispatcher

    var enabled: Boolean

    fun checkAvailability(): Boolean

    fun scheduleInit()
}
