/*
 * Shows the heavy pay eligibility screen for a batch id read from the launching intent. Injection
 * builds a component from that id, which supplies the view-model factory and the intent provider.
 * On create, the screen is rendered from the view model's state stream, route effects are
 * collected on the main thread and turned into activity starts, and a fetch of eligibility is
 * requested.
 */
package com.instacart.shopper.heavy.pay.eligibility.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.heavy.pay.eligibility.di.HeavyPayEligibilityComponent
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityEffect
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityEvent
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityState
import com.instacart.shopper.heavy.pay.eligibility.ui.composables.EligibilityScreen
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_heavy_pay_eligibilityimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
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
import javax.inject.Inject

class HeavyPayEligibilityActivity: BaseActivity<HeavyPayEligibilityComponent.Parent>(), Trackable {
    @Inject
    lateinit var heavyPayEligibilityVMFactory: ISViewModelFactory<HeavyPayEligibilityVM>

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    override fun inject(savedInstanceState: Bundle?, parent: HeavyPayEligibilityComponent.Parent) {
        // The batch id may arrive as a Long or as a numeric String; -1 when absent or invalid
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L

        // This must run before vm is first read, because the delegate pulls the lateinit factory.
        parent.heavyPayEligibilityComponent()
            .create(batchId)
            .inject(this)
    }

    val vm: HeavyPayEligibilityVM by ViewModelDelegate(
        HeavyPayEligibilityVM::class.java,
        { heavyPayEligibilityVMFactory },
        false
    )
    /**
     * The composite is bound to the ON_DESTROY event through LifecycleDisposable.
     */
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return onCreateObserver({
            setContent {
                // The screen starts from an empty state, with no eligibility and no alert, until
                // the view model emits.
                val state = vm.viewState.subscribeAsState(HeavyPayEligibilityState()).value
                EligibilityScreen(state)
            }
            val team: Team? = Codeowner_sharedshopper_heavy_pay_eligibilityimpl.CODEOWNER
            // The code owner's team logger is used when a team is set; the !! throws if
            // teamTimberLoggers has no entry for that team.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // Effects lead to startActivity, so they are observed on the main thread; stream
            // errors go to the logger.
            disposables += vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dispatchEffect, logger::e)

            // The request is sent after the effect subscription exists, so effects produced by it
            // already have a subscriber.
            vm.processInput(HeavyPayEligibilityEvent.GetEligibilityEvent())
        }, null)
    }

    private fun dispatchEffect(effect: HeavyPayEligibilityEffect) {
        // Any other effect type is ignored here.
        if (effect is HeavyPayEligibilityEffect.RouteEffect) {
            startActivity(intentProvider.intentFor(effect.route))
        }
    }

    /**
     * Every analytics event from this screen is tagged with the HeavyPayEligibility name and the
     * given id.
     */
    override fun screenEvent(id: String): AnalyticsEvent {
        return AnalyticsEvent("HeavyPayEligibility", id)
    }
}
