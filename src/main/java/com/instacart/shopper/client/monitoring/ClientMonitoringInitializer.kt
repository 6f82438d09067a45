package com.instacart.shopper.client.monitoring

/**
 * Initializes and shuts down the client monitoring SDK.
 */
interface ClientMonitoringInitializer {

    /**
     * Runs once a driver exists, flags are polled, and monitoring is enabled.
     */
    fun initialize()

    fun shutdown()
}
