/*
 * Logs the user out as a Completable whose result depends on whether a partner-pick session is
 * signed in. With such a session, only that session is signed out and the user is routed to Home.
 * Otherwise a sequential chain runs. It clears the job queue, wipes credentials, cookies and
 * cached preferences, and unregisters VoIP. It then purges the database and deletes drivers,
 * cancels scheduled work, clears location and engine state, and runs the logout callback on the
 * main thread before routing to login landing. Each step starts only after the previous one
 * completes, so an error anywhere skips every later step.
 */
package com.instacart.telvaren.v2.auth

import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import androidx.core.content.edit
import com.instacart.telvaren.v2.ISApplicationSubscriber
import com.instacart.telvaren.v2.ISConfiguration
import com.instacart.telvaren.v2.experiment.ISFeatureExposureTracker
import com.instacart.shopper.api.auth.LogoutApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.app.health.serveroutage.ServerOutageAppLifecycleListener
import com.instacart.shopper.auth.AuthenticationRepoApiImpl
import com.instacart.shopper.common.UserLogoutCallbackImpl
import com.instacart.shopper.dao.utils.DbPurgeApiImpl
import com.instacart.shopper.internaltools.impersonation.Impersonator
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.login.landing.LoginLandingRoute
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.partner_pick.signin.PartnerPickSignInRepoImpl
import com.instacart.shopper.voip.VoIPCallRepo
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import com.jakewharton.processphoenix.ProcessPhoenix
import io.branch.referral.Branch
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import java.util.Date

class LogoutApiImpl internal constructor(
    private val partnerPickRepo: PartnerPickSignInRepoImpl,
    private val jobQueue: JobQueue<BaseJob>,
    private val impersonator: Impersonator,
    private val authenticationRepoApi: AuthenticationRepoApiImpl,
    private val dbLogoutApi: DbPurgeApiImpl,
    private val driverRepo: ISDriverRepoApi,
    private val featureExposureTracker: ISFeatureExposureTracker,
    private val configuration: ISConfiguration,
    private val userLogoutCallback: UserLogoutCallbackImpl,
    private val helper: LogoutHelperImpl,
    private val appSubscriber: ISApplicationSubscriber,
    private val locationClient: LocationClient,
    private val omegaEngine: OmegaEngine,
    private val voipCallRepo: VoIPCallRepo,
    private val outageListener: ServerOutageAppLifecycleListener
) : LogoutApi {
    /**
     * The manual flag only changes the logged type and the value passed to the partner sign-out. A
     * non-null triggerRebirthRoute replaces normal navigation with a process restart.
     */
    override fun logout(
        manual: Boolean,
        triggerRebirthRoute: LoginLandingRoute?
    ): Completable {
        // The session lookup runs first, and its boolean alone picks which branch runs.
        return partnerPickRepo.findSignedInPartnerPickAsync().flatMap { hasPartnerSession ->
            fun logoutCompletable(hasPartnerSession: Boolean) : Single<out Route> {
                // This branch skips every local purge step below and navigates to Home.
                return if (hasPartnerSession) {
                    partnerPickRepo.signOut(manual).andThen(
                        Single.just(
                            Route.Home()
                        )
                    ).doOnSuccess(route(triggerRebirthRoute))
                } else {
                    // For example, with manual=false and no rebirth route, listOfNotNull drops the
                    // null route pair, so only type=auto is logged.
                    val logoutType = if (manual) "manual" else "auto"
                    TimberLogger.i(
                        "logout triggered",
                        *listOfNotNull(
                            "type" to logoutType,
                            triggerRebirthRoute?.let { "route" to triggerRebirthRoute.toString() }
                        ).map { LogValue(it.first, it.second) }
                            .toTypedArray()
                    )

                    // The block below runs only after the queue has cleared. If clearing fails,
                    // the block and the rest of the chain are skipped and the Completable errors.
                    jobQueue.clearQueue().doOnComplete {
                        impersonator.impersonate(null)
                        CookieManager.getInstance().removeAllCookies(null)

                        // Null tokens leave the repo with no credentials for later requests.
                        authenticationRepoApi.setAuthenticationTokens(null)

                        helper.context
                            .getSharedPreferences("instant_cashout", Context.MODE_PRIVATE)
                            .edit {
                                // Putting null for a key removes it, and the edit extension
                                // applies the change asynchronously.
                                putString("verify_account_token", null)
                                putString("driver_2fa_request_id", null)
                            }

                        featureExposureTracker.reset()

                        // Branch drops the user's identity on its side as well.
                        Branch.getInstance().logout()

                        // Clear cached marqeta tokens
                        with(configuration.marqetaPrefs.edit()) {
                            // apply writes the removal in the background rather than blocking this
                            // thread.
                            remove("tokenized_token")
                            apply()
                        }
                    }.andThen(voipCallRepo.unregister()).andThen(
                        Completable.fromAction { dbLogoutApi.purge(Date()) }
                    ).andThen(
                        driverRepo.deleteAllDrivers()
                    ).andThen(
                        helper.cancelAllWork().subscribeOn(AndroidSchedulers.mainThread()).doOnComplete {
                            // cancelAllWork is subscribed on the main thread. After it completes,
                            // this log runs first and then the outage listener, in that order.
                            TimberLogger.i("canceling all WM work")
                        }.doOnComplete {
                            // The outage listener's foreground hook runs only after all work has
                            // been cancelled.
                            outageListener.onForeground()
                        }
                    ).andThen(
                        locationClient.purgeAll()
                    ).andThen(
                        omegaEngine.clear()
                    ).observeOn(
                        AndroidSchedulers.mainThread()
                    ).doOnComplete {
                        // The observeOn just above moves this callback, the routing that follows
                        // and the disposables clear onto the main thread.
                        userLogoutCallback.logout()
                    }.andThen(
                        Single.just(
                            LoginLandingRoute()
                        )
                    ).doOnSuccess(route(triggerRebirthRoute))
                        .doOnSuccess { appSubscriber.disposables.clear() }
                }
            }

            // Returns the Single from the chosen branch. The outer ignoreElement then drops the
            // route, so callers see only completion or error.
            logoutCompletable(hasPartnerSession)
        }.observeOn(
            AndroidSchedulers.mainThread()
        ).ignoreElement()
    }

    // Restarts the process on the rebirth route if one is given, else opens the resulting route in a fresh task.
    private fun route(triggerRebirthRoute: LoginLandingRoute?) = Consumer<Route> { route ->
        if (triggerRebirthRoute != null) {
            // The route emitted by the chain is ignored here. The process restarts on the intent
            // built from the rebirth route.
            ProcessPhoenix.triggerRebirth(helper.context, helper.intentProvider.intentFor(triggerRebirthRoute))
        } else {
            // With no rebirth route, the route emitted by the chain is used: Home after a partner
            // sign-out, or LoginLandingRoute otherwise.
            helper.intentProvider.intentFor(route).let { startActivity(it) }
        }
    }

    private fun startActivity(intent: Intent) {
        // NEW_TASK allows starting an activity from a plain Context, and CLEAR_TASK finishes any
        // activities already in that task. addFlags changes the given intent and returns that same
        // intent.
        val newIntent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        helper.context.startActivity(newIntent)
    }
}
