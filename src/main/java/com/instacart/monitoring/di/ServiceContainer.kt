/*
 * Builds one monitoring service for a given config, caches it and rebuilds it when the config
 * changes. configure first checks the cache without the lock, then under the Mutex shuts down any
 * previous service and wires a new chain: an HTTP client, then the network API, then the metrics
 * repository, then the service. All of these share one IO coroutine scope. The two volatile fields
 * hold the current pair and are written only while the lock is held. shutdown takes the same lock,
 * drops the pair and cancels the scope's children.
 */
package com.instacart.monitoring.di

import com.instacart.monitoring.Factory
import com.instacart.monitoring.data.MetricsRepositoryImpl
import com.instacart.monitoring.logging.ClientMonitoringLogging
import com.instacart.monitoring.logging.LoggingAdapter
import com.instacart.monitoring.model.external.Environment
import com.instacart.monitoring.model.external.generated.Platform
import com.instacart.monitoring.network.HttpClientFactory
import com.instacart.monitoring.network.MetricsNetworkApi
import com.instacart.monitoring.service.ClientMonitoringConfig
import com.instacart.monitoring.service.ClientMonitoringServiceImpl
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@OptIn(ExperimentalTime::class)
internal class ServiceContainer(
    private val factory: Factory,
) {
    /**
     * Volatile so that the unlocked check in configure sees values written under the lock by other
     * threads.
     */
    @Volatile
    private var _clientMonitoringService: ClientMonitoringServiceImpl? = null

    @Volatile
    private var _currentConfig: ClientMonitoringConfig? = null

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings or the scope. Uncaught
     * failures go to the handler below instead of propagating. Every service built here launches
     * into this one scope.
     */
    private val coroutineScope = CoroutineScope(
        Dispatchers.IO + SupervisorJob() + object : AbstractCoroutineContextElement(
            CoroutineExceptionHandler
        ),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // Reads the logger that configure assigns before the repository is started in this
                // scope.
                ClientMonitoringLogging.logger.log("CoroutineExceptionHandler", "Failed to add metric", throwable = exception)
            }
        })

    private val mutex: Mutex = Mutex()

    suspend fun configure(config: ClientMonitoringConfig): ClientMonitoringServiceImpl {
        val inst = _clientMonitoringService
        // Fast path: when the config is equal to the stored one, the cached service is returned
        // without taking the lock.
        if (inst != null && _currentConfig == config) {
            return inst
        }
        // Checked again under the lock, another caller may have configured meanwhile
        return mutex.withLock {
            val inst = _clientMonitoringService
            if (inst != null && _currentConfig == config) {
                inst
            } else {
                // Stops the previous service before its replacement is built. On the first call
                // inst is null, so nothing happens.
                inst?.shutdown()

                val monitoringService = run {
                    // The logger is replaced on every rebuild, before anything in the chain can
                    // log.
                    ClientMonitoringLogging.logger = LoggingAdapter()
                    val httpClient = HttpClientFactory.create()
                    // The when covers each Environment value, so adding a new one will not compile
                    // until it gets a host here.
                    val baseUrl = when (config.environment) {
                        Environment.PROD -> "https://metrics.example"
                        Environment.STAGING -> "https://web-client-monitoring-tools.staging.internal.example"
                        Environment.DEVELOPMENT -> "https://web-client-monitoring-tools.dev.internal.example"
                    }

                    val api = MetricsNetworkApi(
                        httpClient = httpClient,
                        baseUrl = baseUrl,
                        platform = Platform.PLATFORM_ANDROID,
                        domain = config.domain,
                        currentTimeProvider = { Instant.fromEpochMilliseconds(config.currentTimeProvider.invoke()) }
                    )

                    val appVersion = factory.appVersion
                    val metricsRepository = MetricsRepositoryImpl(
                        datastore = factory.dataStore,
                        repositoryScope = coroutineScope,
                        metricsApi = api,
                        uploadInterval = config.uploadIntervalSeconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
                        systemTags = mapOf("app_version" to appVersion)
                    )
                    // The repository is started before the service that uses it is created.
                    metricsRepository.start()
                    ClientMonitoringServiceImpl(
                        repository = metricsRepository,
                        serviceScope = coroutineScope,
                        clientConfig = config
                    )
                }

                // Both fields change together under the lock, so a rebuild is recorded only after
                // it completes.
                _currentConfig = config
                _clientMonitoringService = monitoringService
                monitoringService
            }
        }
    }

    /**
     * The scope's children are cancelled even when no service exists, and the scope stays usable
     * for a later configure. This stops every coroutine launched in it.
     */
    suspend fun shutdown() {
        // Uses the same lock as configure, so a shutdown cannot interleave with a rebuild.
        mutex.withLock {
            _clientMonitoringService?.let {
                it.shutdown()
                _clientMonitoringService = null
                _currentConfig = null
            }
            coroutineScope.coroutineContext.cancelChildren()
        }
    }
}
