/*
 * Shows the event-info screen in Compose, driven by a view model that takes events and emits state
 * and one-off effects. inject builds the screen's dependencies from the app component, and it must
 * run before the view model or analytics are read. On create, the content is bound to viewState,
 * effects are turned into navigation, sharing or finish, and the first event from the launching
 * intent is sent. A relaunch that reaches this instance sends a fresh event the same way. The
 * companion's initialEvent decides which event an intent produces.
 */
package com.instacart.shopper.metrics.event.info

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent.EventInfoComponent_0668a2b9Impl
import com.instacart.telvaren.v2.DaggerISAppComponent.ISAppComponentImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.ext.getParcelableArrayListCompat
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_metrics_event_infoimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class EventInfoActivity : BaseActivity<EventInfoComponent.Parent>(), Trackable {
    /**
     * The factory is passed as a lambda, so the lateinit field is read only when the delegate
     * calls it; a call before inject has assigned it throws.
     */
    val vm by ViewModelDelegate(EventInfoVM::class.java, { eventInfoVMFactory }, false)

    // Disposed automatically when the activity is destroyed.
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * These three fields are assigned only in inject; as lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var intentProvider: DefaultIntentProvider
    lateinit var analytics: EventInfoAnalyticsImpl
    lateinit var eventInfoVMFactory: ISViewModelFactory<EventInfoVM>

    override fun inject(savedInstanceState: Bundle?, component: EventInfoComponent.Parent) {
        val componentFactory = component.eventInfoComponentFactory()
        // The cast throws ClassCastException if the factory holds an app component of any other
        // type.
        val appComponent = componentFactory.iSAppComponentImpl as ISAppComponentImpl
        // A per-screen component is built on the app component, and the view model provider comes
        // from it while the other fields come straight from the app component.
        val eventInfoComponent = EventInfoComponent_0668a2b9Impl(appComponent)
        intentProvider = appComponent.intentProvider()
        analytics = EventInfoAnalyticsImpl(appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi)
        eventInfoVMFactory = ISViewModelFactory(eventInfoComponent.eventInfoVMProvider)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A relaunch delivered to this instance reloads from the new intent's extras instead of
        // keeping the previous content, and the new intent is kept so a recreation loads it too.
        setIntent(intent)
        // The same precedence as the first launch applies, so an intent with neither extra makes
        // the view model finish.
        vm.processInput(intent.initialEvent())
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        setContent {
            // EventInfoState() is shown until viewState emits its first value.
            val state by vm.viewState.subscribeAsState(EventInfoState())
            EventInfoScaffold(state, vm::processInput)
        }
        val team = Codeowner_sharedshopper_metrics_event_infoimpl.CODEOWNER
        // With a code owner set, the team's logger is used, and the !! throws if the map has no
        // entry for that team; otherwise the shared logger is used.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are moved to the main thread before startActivity or finish runs; an error ends
        // this subscription and is only logged.
        disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread()).subscribe(
            { effect ->
                when (effect) {
                    is EventInfoEffect.RouteTo -> startActivity(intentProvider.intentFor(effect.route))
                    is EventInfoEffect.Share -> {
                        // The share intent sends the effect's uri as a stream typed by its mime
                        // type, and the chooser has no title.
                        val sendIntent: Intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_STREAM, effect.uri)
                            type = effect.mimeType
                        }

                        startActivity(Intent.createChooser(sendIntent, null))
                    }
                    is EventInfoEffect.Finish -> finish()
                }
            },
            {
                logger.e(it)
            }
        )
        // This comes after the effects subscription, so that subscription already exists when the
        // first input is processed.
        vm.processInput(intent.initialEvent())
    }, null)

    override fun screenEvent(name: String): AnalyticsEvent {
        // Reading the property fails fast if injection has not happened yet.
        analytics
        // Every screen event shares one event name, and only the action varies with the screen
        // name passed in.
        return AnalyticsEvent(event = "shopper_recognition", action = name)
    }

    companion object {
        /**
         * The list extra wins: an intent carrying both the list and id "abc" gives LoadScreen; one
         * with only id "abc" gives LoadScreenForId("abc"); one with neither gives Finish.
         */
        fun Intent.initialEvent(): EventInfoEvent {
            val extraServiceModels: ArrayList<EventInfoServiceModel>? =
                extras?.getParcelableArrayListCompat(
                    "event_info_service_models",
                    EventInfoServiceModel::class.java
                )
            val id = getStringExtra("event_info_id")

            return when {
                extraServiceModels != null -> EventInfoEvent.LoadScreen(extraServiceModels)
                id != null -> EventInfoEvent.LoadScreenForId(id)
                else -> EventInfoEvent.Finish()
            }
        }
    }
}
