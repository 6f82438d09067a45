/*
 * Runs reCAPTCHA-related client setup when the dependency graph is created, choosing the path from
 * experiment evaluations where any value other than "CONTROL" counts as enabled. When the defer
 * experiment is enabled, initializeClient is scheduled on ioScheduler and a failure is only
 * logged. Otherwise initializeClient runs inline on the calling thread. initializeClient prefers
 * identity SDK initialization, falls back to a reCAPTCHA init tied to login state when either OTP
 * experiment is enabled, and otherwise does nothing. deferredDisposable holds the scheduled job so
 * that onDestroyGraph can dispose it.
 */
package com.instacart.shopper.recaptcha

import android.os.Trace
import com.instacart.roulette.Features
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.identity.IdentityClientInitializer
import com.instacart.shopper.log.Codeowner_sharedshopper_recaptchaimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy

class UnifiedRecaptchaClientInitializable(
    val recaptchaClientInitializer: RecaptchaClientInitializerImpl,
    val identityClientInitializer: IdentityClientInitializer,
    val recaptchaRoulette: RecaptchaRouletteImpl,
    val ioScheduler: Scheduler,
) : DaggerGraphCallback {

    /**
     * Holds at most one deferred job; set disposes whatever subscription it held before, so a
     * second onCreateGraph drops the earlier one.
     */
    val deferredDisposable = SerialDisposable()

    override fun onCreateGraph() {
        Trace.beginSection("Recaptcha.init")
        try {
            // On the deferred path the trace section covers only subscribing, not the
            // initialization work; on the inline path it covers the whole initialization.
            if (recaptchaRoulette.client.evaluate(Features.newExperiment("mp_shopper_recaptcha_defer")) != "CONTROL") {
                // Run the initialization off the main thread
                deferredDisposable.set(
                    Completable
                        .fromAction {
                            initializeClient()
                        }
                        .subscribeOn(ioScheduler)
                        .subscribeBy(
                            onError = {
                                val team = Codeowner_sharedshopper_recaptchaimpl.CODEOWNER
                                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                logger.e(it, "Deferred recaptcha init failed")
                            },
                            onComplete = {}
                        )
                )
            } else {
                initializeClient()
            }
        } finally {
            // Ending in finally keeps the begin and end calls balanced even when inline
            // initialization throws; Android trace sections must end on the thread that began
            // them.
            Trace.endSection()
        }
    }

    /**
     * Every logged-out emission from isLoggedIn starts a new
     * recaptchaClientInitializer.initializeClient(), and logged-in emissions are dropped; with all
     * three experiments at "CONTROL" nothing is initialized.
     */
    fun initializeClient() {
        val client = recaptchaRoulette.client
        // The identity SDK experiment takes precedence: when it is enabled, the two OTP
        // experiments are never evaluated.
        if (client.evaluate(Features.newExperiment("shoppers_platform_identity_sdk_recaptcha")) != "CONTROL") {
            identityClientInitializer.initialize()
        } else if (client.evaluate(Features.newExperiment("shoppers_identity_platform_email_otp_recaptcha_android")) != "CONTROL" ||
            client.evaluate(Features.newExperiment("shoppers_identity_platform_phone_otp_recaptcha_android")) != "CONTROL") {
            // Initialize the recaptcha client whenever the user is logged out
            val completable = recaptchaClientInitializer.loginState.isLoggedIn()
                .filter { isLoggedIn -> !isLoggedIn }
                .flatMapCompletable { recaptchaClientInitializer.initializeClient() }
            val team = Codeowner_sharedshopper_recaptchaimpl.CODEOWNER
            // Uses the team's logger when a code owner is set, otherwise the shared TimberLogger.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            val log = logger.tag("RecaptchaClientInitializer")
            // Stored in the initializer's own disposable rather than in deferredDisposable, so
            // onDestroyGraph here does not stop this login-state subscription.
            recaptchaClientInitializer.recaptchaClientDisposable.set(
                completable.subscribeBy(
                    onError = { log.e(it, "Failed to initialize recaptcha client") }
                )
            )
        }
    }

    /**
     * Disposes only the deferred job; after an inline initialization there is nothing here to
     * dispose.
     */
    override fun onDestroyGraph() {
        deferredDisposable.set(null)
    }
}
