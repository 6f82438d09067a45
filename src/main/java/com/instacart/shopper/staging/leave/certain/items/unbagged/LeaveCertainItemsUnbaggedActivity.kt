/*
 * Hosts the screen for leaving certain items unbagged. inject asks the parent component for the
 * view-model factories and the ScreenComponent. The create observer then sets Compose content
 * driven by both view models' states, subscribes to effects for error logging, and sends the first
 * inputs. Both view models are delegated properties whose factory lambdas read lateinit fields, so
 * inject must run before vm or topNavVM is first read.
 */
package com.instacart.shopper.staging.leave.certain.items.unbagged

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent.LeaveCertainItemsUnbaggedComponent_b507aa8cImpl.SwitchingProvider
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_staging_leave_certain_items_unbaggedimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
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

class LeaveCertainItemsUnbaggedActivity :
    BaseActivity<LeaveCertainItemsUnbaggedComponent.Parent>() {
    // Disposed when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    /**
     * Must be assigned in inject before the delegate below calls its factory lambda; reading an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var leaveCertainItemsUnbaggedVMFactory: ISViewModelFactory<LeaveCertainItemsUnbaggedVM>
    val vm: LeaveCertainItemsUnbaggedVM by ViewModelDelegate(
        LeaveCertainItemsUnbaggedVM::class.java,
        { leaveCertainItemsUnbaggedVMFactory },
        false,
    )
    lateinit var topNavFactory: TopNavComposeVM.Factory
    /**
     * The top bar view model comes from topNavFactory.create with this activity, wrapped in an
     * ISViewModelFactory only when the delegate calls the lambda.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false,
    )
    lateinit var screen: ScreenComponent

    override fun inject(savedInstanceState: Bundle?, parent: LeaveCertainItemsUnbaggedComponent.Parent) {
        val factory = parent.leaveCertainItemsUnbaggedComponentFactory()
        // Accepts the extra as a Long or a numeric String: 42L and "42" both give 42, while "abc"
        // or a missing extra gives null.
        val deliveryId = intent.extras?.get("order_delivery_id") as? Long
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
        leaveCertainItemsUnbaggedVMFactory = ISViewModelFactory(SwitchingProvider())
        // The app component is reached through the factory from the parent, and it supplies both
        // the top bar factory and the object passed to ScreenComponent.
        val appComponent = factory.iSAppComponentImpl
        topNavFactory = appComponent.factoryImplProvider4.get()
        screen = ScreenComponent(this, appComponent.rouletteGateScreenTraceComposition())
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return onCreateObserver {
            // Both states are collected inside the content, so each new emission recomposes the
            // scaffold, and user events from the scaffold go straight to vm.processInput.
            screen.setContent("leaveCertainItemsUnbagged") {
                // The default LeaveCertainItemsUnbaggedState() is shown until the view model emits
                // its first state.
                val state by vm.viewState.subscribeAsState(LeaveCertainItemsUnbaggedState())
                val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
                LeaveCertainItemsUnbaggedScaffold(
                    viewState = state,
                    topNavViewState = topNavState,
                    eventConsumer = vm::processInput,
                )
            }

            // Errors go to the code owner's team logger, or the default logger when there is none
            val team = Codeowner_sharedshopper_staging_leave_certain_items_unbaggedimpl.CODEOWNER
            // The !! requires teamTimberLoggers to hold an entry for a non-null team; with no such
            // entry this line throws NullPointerException.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // Each effect is ignored on arrival and only a stream error reaches the logger; the
            // subscription sits in disposables, so it ends on destroy.
            disposables += vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { logger.e(it) })

            // These inputs are sent only after the effects subscription exists. For the top bar,
            // batch_support_type must equal an enum name exactly, so a lower-case name also
            // becomes UNKNOWN, and a batch_id of "17" gives 17L.
            vm.processInput(LeaveCertainItemsUnbaggedEvent.ScreenLoad())
            // batch_id may be a Long or a numeric String; a missing or unparsable value becomes
            // -1. A missing or unrecognised batch_support_type becomes UNKNOWN.
            topNavVM.processInput(
                TopNavEvent.BindBatchCommon(
                    batchId = intent.extras?.get("batch_id") as? Long
                        ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                        ?: -1L,
                    batchSupportType = intent?.extras?.getString("batch_support_type")
                        ?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } } ?: BatchSupportType.UNKNOWN
                )
            )
        }
    }
}
