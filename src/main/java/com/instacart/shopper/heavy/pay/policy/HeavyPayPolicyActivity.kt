/*
 * Hosts the heavy pay policy screen. inject builds the view model factory and the intent provider
 * from the parent component. The create observer then renders the Compose scaffold from the view
 * model's state stream, turns view effects into navigation or closing, and sends the initial load
 * event.
 */
package com.instacart.shopper.heavy.pay.policy

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_heavy_pay_policyimpl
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

class HeavyPayPolicyActivity : BaseActivity<HeavyPayPolicyComponent.Parent>(), Trackable {

    lateinit var intentProvider: DefaultIntentProvider

    // cleared when the activity is destroyed
    val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * The factory lambda reads the lateinit field below, so the view model must not be resolved
     * before inject has assigned it.
     */
    val vm: HeavyPayPolicyVM by ViewModelDelegate(HeavyPayPolicyVM::class.java, {
        heavyPayPolicyVMFactory
    }, false)

    lateinit var heavyPayPolicyVMFactory: ISViewModelFactory<HeavyPayPolicyVM>

    override fun inject(savedInstanceState: Bundle?, parent: HeavyPayPolicyComponent.Parent) {
        // The parent factory's values are cast to the concrete app component, and any other type
        // makes this cast throw.
        val appComponent = parent
            .heavyPayPolicyComponent()
            .values as DaggerISAppComponent.ISAppComponentImpl
        val component = DaggerISAppComponent.HeavyPayPolicyComponent_a93e6566Impl(appComponent)
        heavyPayPolicyVMFactory = ISViewModelFactory(component.heavyPayPolicyVMProvider)
        intentProvider = appComponent.intentProvider()
    }

    override fun lifecycleObserver() = onCreateObserver({

        setContent {
            // Until the first state arrives, the scaffold draws a state with both fields null.
            val state = vm.viewState.subscribeAsState(HeavyPayPolicyState(null, null))
            HeavyPayPolicyScaffold(vm::processInput, state.value)
        }

        // errors go to the code owner's logger when one is registered
        val team = Codeowner_sharedshopper_heavy_pay_policyimpl.CODEOWNER
        // A registered code owner must have an entry in teamTimberLoggers, or the non-null
        // assertion throws.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Effects are observed on the main thread because both branches start or finish
        // activities. This subscription is made before the load event is sent, so it is already in
        // place for anything that event raises.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it) {
                    is HeavyPayPolicyEffect.CloseScreenEffect -> finish()
                    is HeavyPayPolicyEffect.RouteEffect -> startActivity(intentProvider.intentFor(it.route))
                }
            }, { logger.e(it) })

        // start loading the screen
        vm.processInput(HeavyPayPolicyEvent.LoadScreenEvent())
    }, null)

    /**
     * Analytics events from this screen pair the fixed screen name with the given action.
     */
    override fun screenEvent(action: String) =
        AnalyticsEvent("HeavyPayPolicy", action)
}
