/*
 * Binds the safety alert stream and map tap events to a lifecycle owner. Construction pulls the
 * APIs from the parent component and then registers itself as an observer. Each resume opens two
 * subscriptions in one CompositeDisposable, and each pause clears them, so the subscriptions live
 * only between resume and pause. Incident states reach onStateChange on the main thread, and each
 * tap is tracked in analytics and opens the alert screen for the tapped incident.
 */
package com.instacart.shopper.safety.alert.location

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.checkout.payment.bypass.CheckoutPaymentBypassRouletteImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_safety_alertimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.roulette.RouletteApi
import com.instacart.shopper.safety.alert.Action
import com.instacart.shopper.safety.alert.Prop
import com.instacart.shopper.safety.alert.SafetyAlertRoute
import com.instacart.shopper.safety.alert.SafetyAlertState
import com.instacart.shopper.safety.alert.data.SafetyIncidentsApi
import com.instacart.shopper.scopes.ComponentHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class SafetyAlertLocationLifecycle(
    val lifecycle: Lifecycle,
    val observer: SafetyAlertMapPresenter,
    val onStateChange: (SafetyAlertState) -> Unit,
) : DefaultLifecycleObserver {

    /**
     * Set in init from the parent component's client, so these are assigned before any lifecycle
     * callback reads them.
     */
    lateinit var safetyIncidentsApi: SafetyIncidentsApi
    lateinit var analyticsApi: AnalyticsApi
    lateinit var intentProvider: DefaultIntentProvider
    lateinit var rouletteApi: RouletteApi
    /**
     * Holds both subscriptions opened in onResume, so a single clear in onPause ends them
     * together.
     */
    val disposable = CompositeDisposable()

    init {
        val component: CheckoutPaymentBypassRouletteImpl = ComponentHolder
            .requireComponent(SafetyAlertLocationComponent.Parent::class.java)
            .safetyAlertLocationComponent()
        // Cast to the generated component implementation to reach its providers; any other client
        // type throws ClassCastException here.
        val client = component.client as DaggerISAppComponent.ISAppComponentImpl

        safetyIncidentsApi = client.safetyIncidentDataApiProvider.get()
        analyticsApi = client.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        intentProvider = client.intentProvider()
        rouletteApi = client.rouletteApiImplProvider.get()

        // Registered last because addObserver replays missed lifecycle events at once, and
        // onResume needs the APIs set above.
        lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        // clear, not dispose, leaves the container usable for the subscriptions added on the next
        // resume.
        disposable.clear()
    }

    override fun onResume(owner: LifecycleOwner) {

        // Server work runs on the io scheduler, while onStateChange is called on the main thread.
        val incidentsStream = safetyIncidentsApi.observeSafetyIncidents()
            .incidentsToSafetyAlertState()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        // Errors go to the team logger when a code owner is set, else to the default logger
        val team: Team? = Codeowner_sharedshopper_safety_alertimpl.CODEOWNER
        // The !! throws if the code owner team has no logger in teamTimberLoggers.
        val incidentsLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        disposable += incidentsStream.subscribeBy(onError = incidentsLogger::e, onNext = {
            onStateChange(it)
        })

        val eventsLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Each tap sends one analytics event carrying the incident id and title, then opens the
        // alert route for that incident from the owner.
        disposable += observer.events.subscribeBy(onError = eventsLogger::e, onNext = { event ->
            analyticsApi.track(
                event = AnalyticsEvent(
                    event = "lfw.support.safety.alert",
                    action = Action.ANNOTATION_TAPPED.value,
                    properties = mapOf(
                        Prop.INCIDENT_TRACKING_ID.value to event.incidentTrackingId,
                        Prop.EVENT_TYPE.value to event.title
                    )
                )
            )
            val intent = intentProvider.intentFor(SafetyAlertRoute(incidentTrackingId = event.incidentTrackingId))
            (owner as? Activity)?.startActivity(intent) ?: (owner as? Fragment)?.startActivity(intent)
            ?: run {
                // Reached only when the owner is neither an Activity nor a Fragment: startActivity
                // returns Unit, so the chain stops at the first cast that succeeds.
                val ownerTeam: Team? = Codeowner_sharedshopper_safety_alertimpl.CODEOWNER
                val logger: Logger = if (ownerTeam != null) teamTimberLoggers[ownerTeam]!! else TimberLogger
                logger.e("SafetyAlert Owner is not Activity/Fragment")
            }
        })
    }
}
