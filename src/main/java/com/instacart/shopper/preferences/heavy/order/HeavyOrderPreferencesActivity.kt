/*
 * Compose screen for heavy-order preferences, driven by an MVI view model. inject() builds the
 * Dagger component before onCreate work runs. The create observer then renders viewState,
 * subscribes to viewEffects and sends ScreenLoad. Subscriptions collect in one
 * CompositeDisposable, which is tied to ON_DESTROY.
 */
package com.instacart.shopper.preferences.heavy.order

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

import com.instacart.shopper.BaseActivity
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_preferences_heavy_orderimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.preferences.heavy.order.proto.HeavyOrderPreferencesServiceModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

import javax.inject.Inject

class HeavyOrderPreferencesActivity : BaseActivity<HeavyOrderPreferencesComponentParent>() {
    @Inject
    lateinit var heavyOrderPreferencesVMFactory: ISViewModelFactory<HeavyOrderPreferencesVM>

    /**
     * The view model is fetched lazily through the delegate; the factory lambda is read only then,
     * so the lateinit field must already be injected.
     */
    private val vm: HeavyOrderPreferencesVM by ViewModelDelegate<HeavyOrderPreferencesActivity, HeavyOrderPreferencesVM>(
        HeavyOrderPreferencesVM::class.java,
        { heavyOrderPreferencesVMFactory },
        false
    )
    /**
     * Holds every Rx subscription this activity makes; the init block ties its release to
     * ON_DESTROY.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun inject(savedInstanceState: Bundle?, parent: HeavyOrderPreferencesComponentParent) {
        parent.heavyOrderPreferencesComponent().create(HeavyOrderPreferencesServiceModule()).inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        setContent {
            // Until viewState emits, the screen renders a default HeavyOrderPreferencesState.
            val state by vm.viewState.subscribeAsState(HeavyOrderPreferencesState())

            HeavyOrderPreferencesScaffold(
                state,
                vm::processInput,
            )
        }

        // Use the code owner's logger, or the default one when there is no code owner
        val team = Codeowner_sharedshopper_preferences_heavy_orderimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            // The !! throws if the code owner has no entry in teamTimberLoggers.
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }

        // Every effect finishes the activity, whatever its type; stream errors go to the chosen
        // logger instead of crashing.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ finish() }, logger::e)

        // ScreenLoad is sent only after the effect subscription exists, so an effect raised while
        // loading still has a subscriber.
        vm.processInput(HeavyOrderPreferencesEvent.ScreenLoad())
    }, {})

    /**
     * Runs at construction, before any lifecycle event, so cleanup is registered no matter how
     * early the activity is destroyed.
     */
    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }
}
