/*
 * Starts the client monitoring service once, in the background, and keeps it so callers can read
 * it through service. initialize() runs under the instance lock and returns early if a configured
 * service exists or a start is pending. Otherwise it subscribes an RxJava chain on ioScheduler.
 * That chain builds or reuses the process-wide Factory, configures a ServiceContainer and stores
 * the result. shutdown() takes the same lock, stops the service and disposes any pending start so
 * initialize() can run again.
 */
package com.instacart.shopper.client.monitoring

import android.app.Application
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.monitoring.Factory
import com.instacart.monitoring.di.ServiceContainer
import com.instacart.monitoring.model.external.Environment
import com.instacart.monitoring.model.external.generated.Domain
import com.instacart.monitoring.service.ClientMonitoringConfig
import com.instacart.monitoring.service.ClientMonitoringService
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.log.Codeowner_sharedshopper_client_monitoringimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.rx3.rxSingle

class ClientMonitoringInitializerImpl(
    private val application: Application,
    private val trueTime: ISTrueTimeImpl,
    private val configuration: ShoppingConfiguration,
    private val ioScheduler: Scheduler,
) : ClientMonitoringInitializer {
    /**
     * Holds the initialization subscription so shutdown() can dispose a start that has not
     * finished.
     */
    private val disposables = CompositeDisposable()

    @Volatile
    private var _service: ClientMonitoringService? = null

    /**
     * The initialized service, or null before initialization finishes and after shutdown.
     */
    val service: ClientMonitoringService?
        get() = _service

    /**
     * Non-null only while a start is pending; initialize() checks it to reject a second concurrent
     * start, and doFinally or shutdown() clears it.
     */
    @Volatile
    private var initializationCompletable: Completable? = null

    // Logger of the owning team, falling back to the shared logger
    private val logger: Logger
        get() {
            val team = Codeowner_sharedshopper_client_monitoringimpl.CODEOWNER
            return if (team != null) teamTimberLoggers[team]!! else TimberLogger
        }

    override fun initialize() {
        synchronized(this) {
            // Only a service that reports itself configured ends the call here; a stored but
            // unconfigured one falls through, and a successful new start overwrites it.
            if (_service?.isConfigured() == true) {
                logger.d(
                    "ClientMonitoring: Already initialized",
                    LogValue("envType", configuration.envType.name)
                )
                return
            }

            if (initializationCompletable != null) {
                logger.d(
                    "ClientMonitoring: Initialization already in progress",
                    LogValue("envType", configuration.envType.name)
                )
                return
            }

            logger.d(
                "ClientMonitoring: Starting async initialization",
                LogValue("environment", configuration.envType.name)
            )

            // rxSingle runs this suspending block on subscription (here on ioScheduler) and emits
            // its result as the single's value; any exception thrown becomes the error that
            // doOnError logs.
            val single = rxSingle {
                // A single Factory per process, bound to the first Application it was created with
                val existing = Factory.INSTANCE
                // Lock-free fast path: reuse the existing Factory, but only if it holds this exact
                // Application instance, compared by reference.
                val instance = if (existing != null) {
                    if (existing.app !== application) {
                        throw IllegalStateException(
                            "Factory.getInstance() called with different Application instance. Expected: " +
                                existing.app::class.qualifiedName +
                                ", Got: " +
                                application::class.qualifiedName
                        )
                    }
                    existing
                } else {
                    // Checked again under the Factory.Companion lock so that two threads that both
                    // saw no instance don't each create one; the later thread gets the first one's
                    // Factory.
                    synchronized(Factory.Companion) {
                        val current = Factory.INSTANCE
                        if (current != null) {
                            if (current.app !== application) {
                                throw IllegalStateException(
                                    "Factory.getInstance() called with different Application instance"
                                )
                            }
                            current
                        } else {
                            Factory(application).also { Factory.INSTANCE = it }
                        }
                    }
                }
                ServiceContainer(instance).configure(
                    config = ClientMonitoringConfig(
                        domain = Domain.DOMAIN_SHOPPER_APP,
                        environment = when (configuration.envType) {
                            // PROD, STAGING and DEV map directly; any other envType falls back to
                            // Environment.PROD.
                            ShoppingConfiguration.EnvType.PROD -> Environment.PROD
                            ShoppingConfiguration.EnvType.STAGING -> Environment.STAGING
                            ShoppingConfiguration.EnvType.DEV -> Environment.DEVELOPMENT
                            else -> Environment.PROD
                        },
                        currentTimeProvider = { trueTime.safeNow().time }
                    )
                )
            }
                .subscribeOn(ioScheduler)
                .doOnSuccess { service ->
                    _service = service
                    logger.d(
                        "ClientMonitoring: Successfully initialized",
                        LogValue("envType", configuration.envType.name)
                    )
                }
                .doOnError { error ->
                    logger.e(error, "ClientMonitoring: Failed to initialize")
                }
                .doFinally {
                    // Runs after success, error or disposal, so a failed start can be retried by a
                    // later initialize() call.
                    initializationCompletable = null
                }
                .ignoreElement()

            // Success and errors are already handled in the chain above
            disposables.add(single.subscribe({}, {}))

            // Set after subscribing; while it stays set, further initialize() calls return early.
            initializationCompletable = single
        }
    }

    override fun shutdown() {
        synchronized(this) {
            // Only a stored service is stopped; with none stored, a pending start is still
            // cancelled below.
            _service?.let { service ->
                logger.d("ClientMonitoring: Shutting down")
                service.shutdown()
                _service = null
            }
            // Clearing the marker lets a later initialize() begin a fresh start.
            initializationCompletable = null
            // clear() disposes the pending chain but keeps the container usable, whereas dispose()
            // would also dispose anything added to it later.
            disposables.clear()
        }
    }
}
