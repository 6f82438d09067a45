/*
 * Hosts the gather-bags screen. Injection builds a component from the batch and order delivery ids
 * in the launch intent. On create, a Compose scaffold renders the states of two view models and
 * forwards UI events to the gather view model. One-off effects from that view model are observed
 * on the main thread and either open another route and close this screen, or just close it. After
 * wiring, a screen-load event starts the gather view model and the top navigation is bound to the
 * batch.
 */
package com.instacart.shopper.delivery.gather.bags

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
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
import javax.inject.Inject

class GatherBagsActivity : BaseActivity<GatherItemsComponent.Parent>() {

    /**
     * Holds the effect subscription; the init block hands it to LifecycleDisposable with
     * ON_DESTROY, tying it to this activity's lifetime.
     */
    private val disposables = CompositeDisposable()

    /**
     * The factory lambda reads a lateinit field, so it must not be invoked before inject has run,
     * since reading an unset lateinit field throws.
     */
    val vm: GatherBagsVM by ViewModelDelegate(GatherBagsVM::class.java, { gatherBagsVMFactory }, false)

    // Assisted view model: the factory is wrapped so the VM is created through the injected assisted factory.
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    @Inject
    lateinit var gatherBagsVMFactory: ISViewModelFactory<GatherBagsVM>

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * All screen wiring runs in the create callback, including a second parse of batch_id for the
     * top navigation binding, using the same Long, numeric String, else -1 rule as inject.
     */
    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver(onCreate = {
        setContent {
            val gatherState by vm.viewState.subscribeAsState(initial = GatherItemsState())
            val topNavState = topNavVM.viewState.subscribeAsState(initial = TopNavViewState())
            // remember keyed on vm keeps one function reference across recompositions instead of
            // creating a new one each time.
            val onEvent = remember(vm) { vm::processInput }
            GatherItemsScaffold(
                viewState = gatherState,
                topNavViewState = topNavState.value,
                eventConsumer = onEvent
            )
        }
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is GatherItemsEffect.Navigate -> {
                            // Finishing right after starting the target removes this screen, so
                            // going back does not return to it.
                            startActivity(intentProvider.intentFor(effect.route))
                            finish()
                        }
                        is GatherItemsEffect.Finish -> finish()
                    }
                },
                TimberLogger::e
            )
        vm.processInput(GatherItemsEvent.ScreenLoad())
        val batchId =
            intent.extras?.get("batch_id") as? Long
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                ?: -1L
        topNavVM.processInput(TopNavEvent.BindBatchCommon(batchId, BatchSupportType.DELIVERY_DETAILS))
    })

    /**
     * Must complete before either view model is resolved, because their factories come from the
     * component built here.
     */
    override fun inject(bundle: Bundle?, parent: GatherItemsComponent.Parent) {
        val component = parent.gatherItemsComponent()
        // Extras may hold the id as a Long or as a String (GatherBagsRoute renders ids as
        // strings): 42L stays 42, "42" parses to 42, and "abc" or a missing key gives -1.
        val batchId =
            intent.extras?.get("batch_id") as? Long
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                ?: -1L
        // Same parsing rule as the batch id; the result is passed to the component's create call
        // together with the transitioner module.
        val orderDeliveryId =
            intent.extras?.get("order_delivery_id") as? Long
                ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
                ?: -1L
        // Ties the state transitioner to this batch and the Delivery screen; an unparsed id yields
        // BatchId(-1).
        val omegaStateTransitionerModule =
            OmegaStateTransitionerModule(BatchId(batchId), OmegaState.Screen.Delivery, this)
        component
            .create(omegaStateTransitionerModule, orderDeliveryId)
            .inject(this)
    }
}
