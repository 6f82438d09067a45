/*
 * The implementation is chosen afresh on every call. While the client monitoring flag is on, calls
 * go to the instance from implProvider. Otherwise they go to a no-op instance that is built once,
 * and its debug setting is fixed by the flag value at its first use.
 */
package com.instacart.shopper.client.monitoring

import dagger.internal.Provider

internal class ClientMonitoringApiProvider(
    private val roulette: ClientMonitoringRouletteImpl,
    private val implProvider: Provider<ClientMonitoringApiImpl>
) : ClientMonitoringApi {

    private val noOpApi by lazy { NoOpClientMonitoringApi(isDebugLoggingEnabled = roulette.isDebugLoggingEnabled()) }

    override fun increment(metricName: String, tags: MetricTags?) =
        clientMonitoringApi().increment(metricName, tags)

    override fun gauge() = clientMonitoringApi().gauge()

    override fun timing(metricName: String, durationMs: Int, tags: MetricTags?) =
        clientMonitoringApi().timing(metricName, durationMs, tags)

    private fun clientMonitoringApi(): ClientMonitoringApi = when {
        roulette.isClientMonitoringEnabled() -> implProvider.get()
        else -> noOpApi
    }
}
