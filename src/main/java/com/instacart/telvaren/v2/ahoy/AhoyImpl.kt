/*
 * Tracks analytics visits: it keeps a visitor token and a rotating, expiring visit token in shared
 * preferences, and registers each new visit with the endpoint. Assigning a new visit token pushes
 * a Token command through registrationRelay. The init pipeline registers that token only while the
 * app is in the foreground and the toggle is enabled, and a successful call stores it as
 * lastRegisteredVisit, which emits on registeredRelay. Deep links and logins feed
 * updateVisitRelay, whose merged parameters are held back until the current visit is registered.
 * onInitFinished sends one launch visit per instance, and logout disposes every subscription.
 */
package com.instacart.telvaren.v2.ahoy

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.annotation.VisibleForTesting
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.api.analytics.Ahoy
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.common.UserLogoutCallback
import com.instacart.shopper.log.TimberLogger
import com.instacart.roulette.FeatureExperiment
import com.instacart.roulette.RouletteClient
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class AhoyImpl(
    application: ISApplication,
    lifecycle: AppLifecycle,
    val endpoint: AhoyEndpoint,
    val clock: ISTrueTimeImpl,
    uuidFactory: UUIDFactoryImpl,
    val referringParamsProvider: ReferringParamsProviderImpl,
    val toggle: AhoyToggle
) : Ahoy, UserLogoutCallback {

    private val sharedPreferences = application.getSharedPreferences("ahoy_prefs", Context.MODE_PRIVATE)
    private val disposables = CompositeDisposable()

    /**
     * Setting the token drives registration: an empty value marks the visit expired with -1, so
     * the next visitToken read creates a fresh one. A value that is not yet registered gets a new
     * expiry window and is queued as a Token command.
     */
    private var _visitToken: String by cachedStringPref(sharedPreferences, "visit_token", "") { _, newToken ->
        if (newToken == "") {
            visitExpiration = -1L
        } else if (lastRegisteredVisit != newToken) {
            visitExpiration = now() + EXPIRATION_INTERVAL_MILLIS
            registrationRelay.accept(Command.Token(newToken))

        }
    }

    var visitExpiration: Long by cachedLongPref(sharedPreferences, "visit_expiration", -1L)

    override val visitorToken: String by cachedStringPref(sharedPreferences, "visitor_token", UUID.randomUUID().toString())
    /**
     * Each non-empty assignment emits on registeredRelay, which releases update requests waiting
     * in the update pipeline.
     */
    var lastRegisteredVisit: String by cachedStringPref(sharedPreferences, "last_registered_visit", "") { _, newToken ->
        if (newToken != "") {
            registeredRelay.accept(newToken)
        }
    }

    private var firstLaunch: Boolean by cachedBooleanPref(sharedPreferences, "first_launch", true) { _, newValue ->
        if (newValue) {
            firstLaunch = false
        }
    }

    /**
     * Guards onInitFinished so the launch visit is sent at most once per instance, even when it is
     * called from several threads.
     */
    private val coldLaunch = AtomicBoolean(true)

    /**
     * A BehaviorRelay replays its latest command, so a command queued while the app is in the
     * background or disabled is delivered when the registration pipeline resubscribes.
     */
    val registrationRelay: BehaviorRelay<Command> = BehaviorRelay.create()

    val registeredRelay: PublishRelay<String> = PublishRelay.create()

    val updateVisitRelay: PublishRelay<Map<String, String>> = PublishRelay.create()

    val parseUri: (String) -> Uri? = {
        Uri.parse(it)
    }

    init {

        // switchMap drops the relay whenever the app goes to the background or the toggle turns
        // off. distinctUntilChanged then suppresses a replayed command equal to the last one
        // handled.
        disposables += Observables.combineLatest(lifecycle.isForeground(), toggle.isEnabled()).switchMap { (isForeground, isEnabled) ->
            if (isForeground && isEnabled) {
                registrationRelay
            } else {
                Observable.empty()
            }
        }.distinctUntilChanged().subscribeBy(onError = {}, onNext =  { command ->
            when (command) {
                is Command.Token -> {
                    val token = command.token
                    // An expiration of -1 after a Reset, or a visit past its window, is logged
                    // rather than registered.
                    if (now() > visitExpiration) {
                        TimberLogger.e("Attempting to register an expired visit, visitExpiration = $visitExpiration now = ${now()}")
                    } else if (!hasRegisteredVisit) {
                        TimberLogger.i("Ahoy register visit: $token")
                        disposables += endpoint.visit(headers(token), mapOf("platform" to "Android",
                                "os_version" to Build.VERSION.RELEASE,
                                "app_version" to "4.481.5".substringBefore('-'),
                                "visitor_token" to visitorToken,
                                "visit_token" to token)).subscribeBy(onSuccess = {
                            TimberLogger.i("Ahoy registered visit: $token for visitor: $visitorToken")
                            if (it.visitId != token) {
                                TimberLogger.i("Attempted to register: $token response was ${it.visitId}")
                            }
                            lastRegisteredVisit = token
                        }, onError = {
                            // Clear the visit token so that a new visit gets started
                            registrationRelay.accept(Command.Reset)
                        })
                    }
                }
                is Command.Reset -> {
                    // Clearing the token makes its observer set visitExpiration to -1, so the next
                    // visitToken read starts a new visit.
                    _visitToken = ""
                }
            }
        })

        // Turning the toggle off disposes the inner pipeline, so accumulated updates start again
        // from empty when it turns back on.
        disposables += toggle.isEnabled().switchMapCompletable { isEnabled ->
            if (isEnabled) {
                // Updates merge cumulatively, with later keys overriding earlier ones, and skip(1)
                // drops the empty seed; for example, {a=1} then {b=2} sends {a=1} and then {a=1,
                // b=2}. Each merged map waits until hasRegisteredVisit is true, either at once or
                // on the next registeredRelay emission, and a newer map replaces one still
                // waiting.
                updateVisitRelay.scan(mapOf<String, String>()) { originalUpdates, newUpdates -> originalUpdates + newUpdates }
                    .skip(1)
                    .switchMap { updates ->
                        Observable.concatArray(Observable.just(hasRegisteredVisit), registeredRelay.map { hasRegisteredVisit })
                            .filter { it }
                            .take(1)
                            .map { updates }
                    }
                    .flatMapCompletable { updates ->
                        val headers = headers(lastRegisteredVisit)
                        TimberLogger.i("Ahoy update visit. \nHeaders: $headers \nParams: $updates")
                        // onErrorComplete keeps a failed update from ending the pipeline, so later
                        // updates are still sent.
                        endpoint.updateVisit(headers, updates).onErrorComplete()
                    }
            } else {
                Completable.complete()
            }
        }.subscribeBy(onError = { TimberLogger.w(it) })
    }

    override val visitToken: String
        get() {
            // Check without the lock first and only lock once the visit has expired
            if (visitExpiration < now()) {
                synchronized(this) {
                    // Double-check if the visit hasn't expired after aquiring the lock
                    // to prevent creating duplicate visits
                    if (visitExpiration  < now()) {
                        visitExpiration = now() + EXPIRATION_INTERVAL_MILLIS
                        // Assigning _visitToken also queues registration of the new token through
                        // its observer.
                        _visitToken = UUID.randomUUID().toString()
                    }
                }
            }
            // Return after ensuring we don't have stale visit tokens
            return _visitToken
        }

    /**
     * Reading visitToken here can rotate an expired token, which then no longer matches
     * lastRegisteredVisit, so an expired visit counts as unregistered.
     */
    val hasRegisteredVisit: Boolean
        get() = lastRegisteredVisit != "" && lastRegisteredVisit == visitToken

    @VisibleForTesting
    fun now(): Long = clock.safeNow().time

    override fun logout() {
        // A disposed CompositeDisposable disposes anything added later at once, so after logout
        // neither the pipelines nor a later onInitFinished call send anything.
        disposables.dispose()
    }

    override fun onDeepLink(uri: String) {
        // Only parameters named in URI_PARAMETERS are kept, each mapped to its first value; when
        // parseUri yields null, nothing happens.
        parseUri(uri)?.let { parsedUri ->
            val queryParams: Map<String, String> = parsedUri.queryParameterNames.filter { param -> param in URI_PARAMETERS }
            .groupBy { key -> key }
            .mapValues { (_, keys) ->
                parsedUri.getQueryParameter(keys.first()) ?: ""
            }
            // A utm_term that parses as a UUID is normalized to its canonical string. A missing
            // term makes fromString throw, so a missing or non-UUID term yields null.
            val existingUtmTerm = try {
                UUID.fromString(queryParams["utm_term"]).toString()
            } catch(ex: Exception) {
                null
            }

            if (existingUtmTerm != null) {
                // Adopting the term as the visit token queues its registration, and the update
                // below waits for that registration before it is sent.
                _visitToken = existingUtmTerm
                updateVisitRelay.accept(buildMap {
                    putAll(queryParams)
                    put("utm_term", existingUtmTerm)
                    put("utm_source", "example_internal")
                })
            } else {
                updateVisitRelay.accept(queryParams)
            }
        }
    }

    override fun onInitFinished() {
        if (coldLaunch.compareAndSet(true, false)) {
            // Waits for the first enabled toggle value, so a launch visit made before the toggle
            // is enabled is deferred rather than dropped.
            disposables += toggle.isEnabled().filter { it }.take(1).flatMapCompletable {
                val visitorParams = headers(visitToken)
                val visitParams = mutableMapOf<String, Any>()
                visitParams["is_first_launch"] = firstLaunch
                val branch = referringParamsProvider.branch

                val latestReferringParams = branch.latestReferringParams
                // launch_url falls back to an empty string when the referring params carry no
                // canonical URL.
                visitParams["launch_url"] = if (latestReferringParams.has("\$canonical_url")) {
                    latestReferringParams.getString("\$canonical_url")
                } else {
                    ""
                }

                // A parse failure sends an error marker in place of the branch params instead of
                // failing the launch visit.
                visitParams["branch_params"] = try {
                    branch.latestReferringParams.toString()?.let { referringParamsProvider.adapter.fromJson(it) }
                            ?: emptyMap()
                } catch(exception: Exception) {
                    TimberLogger.w(exception, "Unable to parse branch referring params")
                    mapOf("error" to "Client unable to parse params")
                }

                endpoint.visitWithDeeplinkVisitToken(visitorParams, visitParams)
            }.subscribeBy(onError = { error ->
                TimberLogger.w(error, "Failed to track/visit")
            })
        }
    }

    override fun onLogin() {
        // An empty update adds no keys but re-emits the accumulated map, so every earlier update
        // is sent again once the visit is registered.
        updateVisitRelay.accept(mapOf())
    }

    /**
     * Every endpoint call identifies the visit and the visitor through these two headers; callers
     * choose which visit token to pass.
     */
    fun headers(visitToken: String) = mapOf(
        "Ahoy-Visit" to visitToken,
        "Ahoy-Visitor" to visitorToken)

    /**
     * These commands compare by value, so distinctUntilChanged skips a repeated Token for the same
     * string or a second Reset.
     */
    sealed class Command {
        data object Reset : Command()
        data class Token(val token: String) : Command()
    }

    /** The variant that the roulette client evaluates for a chat experiment. */
    class ChatRouletteApi(val client: RouletteClient) {
        fun getRouletteVariant(experiment: FeatureExperiment<String>): String = client.evaluate(experiment)
    }
}
