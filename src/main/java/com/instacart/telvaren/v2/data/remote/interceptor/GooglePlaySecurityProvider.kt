package com.instacart.telvaren.v2.data.remote.interceptor

import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.gms.security.ProviderInstaller
import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.common.InitializationLock
import com.instacart.shopper.log.TimberLogger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Installs the Google Play Services security provider for TLS connections.
 *
 * Gated by the `mp_shopper_security_provider_timeout` experiment:
 * - CONTROL: installs synchronously. Guards with an InitializationLock, so it is
 *   safe to call repeatedly. Failure is fail-open.
 * - Other variants: waits on a cached async install bounded by a 5s timeout.
 *   Timeout / failure fail-open.
 */
class GooglePlaySecurityProvider(
    val context: ContextThemeWrapper,
    val roulette: SecurityProviderRouletteImpl,
    mainScheduler: Scheduler,
) {
    val lock = InitializationLock()

    /**
     * The install runs once on mainScheduler, and cache() replays that single outcome to every
     * later subscriber. Errors, including the 5s timeout, are logged and then turned into
     * completion, so subscribers never see an error.
     */
    val installCompletable: Completable = Completable
        .fromAction {
            TimberLogger.d("Installing Google Play Services security provider (async).")
            ProviderInstaller.installIfNeeded(context)
        }
        .subscribeOn(mainScheduler)
        .timeout(5, TimeUnit.SECONDS, Schedulers.computation())
        .doOnError(InstallTimeoutErrorHandler)
        .onErrorComplete()
        .cache()

    fun installProvider() {
        val variant = (roulette.client as RouletteClient).evaluate(
            Features.newExperiment("mp_shopper_security_provider_timeout")
        )

        if (variant != "CONTROL") {
            // Blocks the caller for up to 5s on the first call. Later calls return as soon as the
            // cached result exists.
            installCompletable.blockingAwait()
            return
        }

        // Double-checked: the unlocked check skips the monitor once installed, and the second
        // check stops a thread that waited on the lock from installing again.
        if (lock.isInitialized) return
        synchronized(lock) {
            if (lock.isInitialized) return
            try {
                TimberLogger.d("Installing Google Play Services security provider.")
                ProviderInstaller.installIfNeeded(context)
            } catch (t: Throwable) {
                TimberLogger.d(t, null)
            }
            // Set even after a failure, so a failed install is never retried.
            lock.isInitialized = true
        }
    }
}
