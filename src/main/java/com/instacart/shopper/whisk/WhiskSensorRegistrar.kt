package com.instacart.shopper.whisk

/**
 * Interface that controls the registration of the [WhiskSensorEventListener]
 */
internal interface WhiskSensorRegistrar {
    /**
     * The lifecycle listener calls both methods repeatedly, not only in pairs.
     */
    fun register()
    fun unregister()
}
