/*
 * Hosts the stage-bags picking screen. inject builds a component for the batch id read from the
 * intent, and the on-create observer renders Compose content from the states of two view models.
 * It also sends user input to PickingStageBagsVM and handles that view model's Navigate effects. A
 * Navigate either replaces this activity or opens a screen for a result, and that result comes
 * back to the view model as StageBagFinished or a fresh ScreenLoad. Both delegates get lambdas
 * that read the injected factories, so those factories must not be needed before inject has run.
 */
package com.instacart.shopper.picking.stage.bags

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.internaltools.HookInOutputsErrorHandler
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_stage_bagsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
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

class PickingStageBagsActivity : BaseActivity<PickingStageBagsComponent.Parent>() {
    /**
     * The factory is passed as a lambda, so pickingStageBagsVMFactory is read when the delegate
     * calls it, not while the activity is being constructed.
     */
    private val vm by ViewModelDelegate(PickingStageBagsVM::class.java, { pickingStageBagsVMFactory }, false)
    /**
     * The top-nav view model is created through topNavFactory with this activity passed in,
     * wrapped as a one-off ISViewModelFactory.
     */
    private val topNavVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory<TopNavComposeVM> { topNavFactory.create(this) } },
        false
    )

    // Disposed automatically when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    @Inject lateinit var screen: ScreenComponent
    @Inject lateinit var pickingStageBagsVMFactory: ISViewModelFactory<PickingStageBagsVM>
    @Inject lateinit var topNavFactory: TopNavComposeVM.Factory
    @Inject lateinit var intentProvider: DefaultIntentProvider

    override fun inject(savedInstanceState: Bundle?, parent: PickingStageBagsComponent.Parent) {
        val stageBagsComponentFactory = parent.pickingStageBagsComponentFactory()
        // batch_id may arrive either as a Long or as a numeric String
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L

        // For example, a batch_id extra of "42" gives BatchId(42), while a missing or non-numeric
        // value gives BatchId(-1). The module ties that id to the PickingStageBags screen, and the
        // component then fills this activity's @Inject fields.
        stageBagsComponentFactory.create(
            OmegaStateTransitionerModule(
                BatchId(batchId),
                OmegaState.Screen.PickingStageBags,
                this,
                OmegaStateTransitionerConfig(true)
            )
        ).inject(this)
    }

    /**
     * The whole block runs once, on ON_CREATE, after inject has filled the fields it uses.
     */
    override fun lifecycleObserver(): LifecycleObserver? {
        return onCreateObserver({
            screen.setContent("stageBags") {
                // The default states are shown until each view model's stream emits its first
                // value.
                val state by vm.viewState.subscribeAsState(PickingStageBagsState())
                val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())

                // remember(vm) keeps one function reference across recompositions, so the scaffold
                // does not get a new lambda each time.
                PickingStageBagsScaffold(
                    state,
                    topNavState,
                    remember(vm) { vm::processInput }
                )
            }

            val team = Codeowner_sharedshopper_picking_stage_bagsimpl.CODEOWNER
            // When a code owner is set, teamTimberLoggers must hold an entry for it, or the !!
            // throws.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

            // Effects are handled on the main thread because startActivity, finish and launch must
            // run there; stream errors go to the handler with the chosen logger.
            disposables += vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { effect ->
                        when (effect) {
                            is PickingStageBagsEffect.Navigate -> {
                                val intent = intentProvider.intentFor(effect.route)
                                if (effect.useNewNavigation) {
                                    // This path replaces the screen and expects no result back.
                                    startActivity(intent)
                                    finish()
                                } else {
                                    // This path keeps this screen open and waits for
                                    // addBagLocationsResult.
                                    addBagLocationsResult.launch(intent)
                                }
                            }
                        }
                    },
                    HookInOutputsErrorHandler(logger)
                )

            // Asks the view model for its first load once rendering and effect handling are in
            // place.
            vm.processInput(PickingStageBagsEvent.ScreenLoad())

            // Parsed again with the same rule as in inject, so a String extra of "7" gives 7 and
            // anything unusable gives -1.
            val batchId = intent.extras?.get("batch_id") as? Long
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                ?: -1L

            // A batch_support_type string that is not a BatchSupportType name, or an absent one,
            // gives UNKNOWN.
            topNavVM.processInput(
                TopNavEvent.BindBatchCommon(
                    batchId,
                    intent?.extras?.getString("batch_support_type")
                        ?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } } ?: BatchSupportType.UNKNOWN
                )
            )
        }, null)
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity is started,
     * which AndroidX requires.
     */
    private val addBagLocationsResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // A null data intent sends nothing, but data without a usable order_delivery_id
                // still sends StageBagFinished(-1). Result codes other than OK and CANCELED are
                // ignored.
                result.data?.let { data ->
                    data.extras?.get("order_delivery_id") as? Long
                        ?: (data.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
                        ?: -1L
                }?.let {
                    vm.processInput(PickingStageBagsEvent.StageBagFinished(it))
                }
            }
            Activity.RESULT_CANCELED -> {
                // When the shopper backs out, the screen reloads instead of recording a finished
                // bag.
                vm.processInput(PickingStageBagsEvent.ScreenLoad())
            }
        }
    }
}
