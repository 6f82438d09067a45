/*
 * Hosts the incident report screen. Injection builds a component keyed by the launch source taken
 * from the intent. On create, the activity renders the view model's state in Compose, routes UI
 * events back into the view model, and closes itself when a view effect arrives. Effect
 * subscriptions are held in a disposable container that is cleared when the activity is destroyed.
 */
package com.instacart.shopper.report.incident.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_report_incidentimpl
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.report.incident.di.ReportIncidentComponent
import com.instacart.shopper.report.incident.models.ReportIncidentEvent
import com.instacart.shopper.report.incident.models.ReportIncidentState
import com.instacart.shopper.report.incident.usecase.ReportIncidentAnalyticsImpl
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class ReportIncidentActivity : BaseActivity<ReportIncidentComponent.Parent>(), Trackable {

    @Inject
    lateinit var analytics: ReportIncidentAnalyticsImpl

    @Inject
    lateinit var reportIncidentVMFactory: ISViewModelFactory<ReportIncidentVM>
    /**
     * Resolved lazily through the injected factory, so it must not be read before inject has run.
     */
    val vm: ReportIncidentVM by ViewModelDelegate(ReportIncidentVM::class.java, { reportIncidentVMFactory }, false)

    override fun screenEvent(launchSource: String): AnalyticsEvent {
        // Fails when injection has not run yet
        analytics
        return AnalyticsEvent("support.report_incident", launchSource)
    }

    // Cleared when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    override fun inject(savedInstanceState: Bundle?, parent: ReportIncidentComponent.Parent) {
        val component = parent.reportIncidentComponent()
        // A missing extra becomes an empty string, so the component is always created with a
        // non-null launch source.
        val launchSource = intent.getStringExtra("launch_source") ?: ""
        component.create(launchSource).inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        setContent {
            // Renders a default state until the view model's state stream first emits.
            val reportIncidentViewState by
            vm.viewState.subscribeAsState(ReportIncidentState())
            ReportIncidentScreen(
                state = reportIncidentViewState,
                events = vm::processInput
            )
        }
        val team = Codeowner_sharedshopper_report_incidentimpl.CODEOWNER
        // When a team is set, its logger must already be in the map, because the lookup is
        // asserted non-null.
        val logger: TimberLogger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Any effect ends the screen, and its value is ignored.
                    finish()
                },
                { throwable -> logger.e(throwable) }
            )
        // Starts the initial load only after the content and the effect subscription are set up,
        // so effects caused by the load reach the subscriber.
        vm.processInput(ReportIncidentEvent.LoadScreenEvent(false))
    }, {})
}
