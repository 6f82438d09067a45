/*
 * Hosts the handoff PIN entry screen: inject reads the delivery and batch ids from the intent
 * extras and builds the screen's component from them, which fills the @Inject fields. On create,
 * the Compose scaffold renders from the state streams of two view models, and user input goes to
 * the main view model's processInput. Effects come back on the main thread and either finish the
 * activity, or open a routed intent and finish. ScreenLoad and the top nav's batch binding are
 * sent only after the effect subscription is in place.
 */
package com.instacart.shopper.delivery.confirm.handoff.pin.entry

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_confirm_handoff_pin_entryimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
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
import javax.inject.Provider

internal class ConfirmHandoffPinEntryActivity : BaseActivity<ConfirmHandoffPinEntryComponent.Parent>() {

    @Inject
    internal lateinit var confirmVMFactory: ISViewModelFactory<ConfirmHandoffPinEntryVM>

    @Inject
    internal lateinit var intentProvider: DefaultIntentProvider

    @Inject
    internal lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * The factory is supplied through a lambda, so confirmVMFactory is read only when the delegate
     * asks for it, which must come after inject.
     */
    private val vm: ConfirmHandoffPinEntryVM by ViewModelDelegate(ConfirmHandoffPinEntryVM::class.java, { confirmVMFactory }, false)
    /**
     * Builds its factory on demand by wrapping topNavFactory.create(this) in a Provider, so it
     * also depends on inject having run.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory(Provider { topNavFactory.create(this) }) },
        false
    )

    /**
     * Holds the view-effect subscription made in onCreate.
     */
    private val disposables = CompositeDisposable()

    init {
        // Registered in the initializer, so the disposables are handed over with ON_DESTROY before
        // any subscription is added.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * Receives the parent component and builds this screen's component from it; the ids are read
     * here, before either view model exists.
     */
    override fun inject(bundle: Bundle?, parent: ConfirmHandoffPinEntryComponent.Parent) {
        // Both ids may arrive as Long or as String (deep links); -1 when absent or unparsable
        val deliveryId =
          this.intent.extras?.get("order_delivery_id") as? Long ?: (this.intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull() ?: -1L
        // Same fallback as deliveryId: a "batch_id" of 42L or "42" gives 42, while "abc" or a
        // missing extra gives -1.
        val batchId =
          this.intent.extras?.get("batch_id") as? Long ?: (this.intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L
        // The batch id goes into the state transitioner module together with the Delivery screen,
        // and the delivery id is passed alongside it.
        parent.confirmHandoffPinEntryComponent()
            .create(
                OmegaStateTransitionerModule(
                    BatchId(batchId),
                    OmegaState.Screen.Delivery,
                    this
                ),
                deliveryId
            )
            .inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver(
        onCreate = {
            setContent {
                // Until the view model emits, the screen renders a default ConfirmHandoffState;
                // the top nav likewise starts from a default TopNavViewState.
                val state by vm.viewState.subscribeAsState(ConfirmHandoffState())
                val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
                // Every scaffold event goes to the main view model; the top nav view model only
                // receives the BindBatchCommon event sent below, which repeats the same batch id
                // fallback.
                ConfirmHandoffPinEntryScaffold(
                    viewState = state,
                    topNavViewState = topNavState,
                    eventConsumer = vm::processInput
                )
            }

            val team = Codeowner_sharedshopper_delivery_confirm_handoff_pin_entryimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

            disposables += vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { effect ->
                        when (effect) {
                            is ConfirmHandoffEffect.OnPinEnteredSuccess -> {
                                // Success closes this screen without opening another.
                                finish()
                            }
                            is ConfirmHandoffEffect.Navigate -> {
                                // The injected provider turns the route into an intent.
                                val intent = intentProvider.intentFor(effect.route)
                                startActivity(intent)
                                // Finishing after starting the target keeps this screen from
                                // staying open beneath it.
                                finish()
                            }
                        }
                    },
                    { error -> logger.e(error) }
                )

            vm.processInput(ConfirmHandoffEvent.ScreenLoad())
            topNavVM.processInput(
                TopNavEvent.BindBatchCommon(
                    this.intent.extras?.get("batch_id") as? Long
                        ?: (this.intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                        ?: -1L,
                    BatchSupportType.DELIVERY_DETAILS
                )
            )
        }
    )
}
