/*
 * Hosts the force-mark bag location screen. When its owner is created, it sets Compose content
 * that renders two view models' states in one scaffold, sends the scaffold's input events to the
 * screen view model, and reacts to that model's one-off effects. The observer delegates its view
 * model store and its lifecycle to the activity, so both view models are scoped to the activity.
 * Every subscription it makes goes into one CompositeDisposable tied to ON_DESTROY.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bag_location

import android.app.Activity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_bagscanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.bagscan.force_mark_bag_location.screen.ForceMarkBagLocationScaffold
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ForceMarkBagLocationLifecycleObserver(
    val activity: ForceMarkBagLocationActivity,
    val identifier: Identifier,
    topNavFactory: TopNavComposeVM.Factory,
    forceMarkBagLocationVMFactory: ISViewModelFactory<ForceMarkBagLocationVM>,
) : DefaultLifecycleObserver,
    ViewModelStoreOwner by activity,
    LifecycleOwner by activity {
    val disposables = CompositeDisposable()

    init {
        // Registered at construction, so the disposal hook exists before onCreate adds the effect
        // subscription.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    val vm by ViewModelDelegate(ForceMarkBagLocationVM::class.java, { forceMarkBagLocationVMFactory }, false)
    /**
     * The top-nav factory needs the activity, so a fresh ISViewModelFactory wrapping
     * topNavFactory.create(activity) is supplied through a lambda.
     */
    private val topNavVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(activity) } },
        false,
    )

    override fun onCreate(owner: LifecycleOwner) {
        activity.setContent {
            // Until the first state arrives, the screen renders a default
            // ForceMarkBagLocationState: not loading, confirm disabled, no bag locations. Errors
            // on the state stream are shown with showIDSError instead of being thrown.
            val viewState by vm.viewState.subscribeAsState(
                ForceMarkBagLocationState(),
                onError = { activity.showIDSError(it) },
            )

            val topNavViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())

            // Scaffold events go straight to vm.processInput; the top-nav view model only receives
            // the bind event sent below.
            ForceMarkBagLocationScaffold(
                eventConsumer = vm::processInput,
                viewState = viewState,
                topNavViewState = topNavViewState
            )
        }

        // Errors are logged to the code owner's team logger when one is registered
        val team: Team? = Codeowner_sharedshopper_picking_bagscanimpl.CODEOWNER
        // If a team is registered, teamTimberLoggers must hold an entry for it, or the !! throws
        // during onCreate.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Effects are moved to the main thread because the consumer calls setResult and finish on
        // the activity. Subscribing before Load is sent means the consumer is already attached
        // when that first event is processed.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::viewEffectConsumer, logger::e)

        vm.processInput(ForceMarkBagLocationEvent.Load())
        // Binds the top bar to the batch named by identifier, tagged as FORCE_MARK_BAG_LOCATION
        // support.
        topNavVM.processInput(TopNavEvent.BindActiveBatch(identifier.batchId, BatchSupportType.FORCE_MARK_BAG_LOCATION))
    }

    private fun viewEffectConsumer(effect: ForceMarkBagLocationEffect) {
        when (effect) {
            // As on the force-mark bags screen, a confirmed force-mark returns RESULT_OK to the
            // caller and closes the screen.
            is ForceMarkBagLocationEffect.ForceMarkConfirmed -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
