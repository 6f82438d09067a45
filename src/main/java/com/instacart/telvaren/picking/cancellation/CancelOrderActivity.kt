/*
 * Shows a screen from which the shopper can call or text the customer, go back, or take the main
 * action, which cancels the order, completes the batch or asks for help, as the view state
 * decides. Button clicks, the back dispatcher and the toolbar home item are merged into one event
 * stream fed to the view model. Each emitted state redraws the whole screen, and each view effect
 * starts navigation, a customer call, a chat, or a return to batch picking. Fields injected in
 * inject are read from onCreate's subscriptions, and every subscription is added to one disposable
 * tied to the activity lifecycle.
 */
package com.instacart.telvaren.picking.cancellation

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import com.instacart.design.molecules.Button
import com.instacart.telvaren.picking.R
import com.instacart.telvaren.picking.databinding.ActivityCancelOrderBinding
import com.instacart.telvaren.picking.injection.CancelOrderComponent
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycle
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycleFactory
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.delivery.CallerType
import com.instacart.shopper.dialog.ISDialogManagerLifecycleIFace
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.ids.compose.sheet.ComposeViewSheet
import com.instacart.shopper.log.Codeowner_featurespicking
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.util.delivery.customer.ISCallCustomerController
import com.telvaren.coreui.extensions.setIndicator
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.withLatestFrom
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class CancelOrderActivity : BaseActivity<CancelOrderComponent.Parent>() {

    @Inject lateinit var vmFactory: ISViewModelFactory<CancelOrderVM>
    @Inject lateinit var intentProvider: DefaultIntentProvider
    @Inject lateinit var dialogManagerLifecycleFactory: ISDialogManagerLifecycleFactory
    @Inject lateinit var router: PickingUtilRouterImpl

    /**
     * Inflated on first access; mode NONE adds no locking, so the binding must only be touched
     * from the main thread, as onCreate and the main-thread observers do.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCancelOrderBinding.inflate(layoutInflater) }
    /**
     * The factory is passed as a lambda, so vmFactory is read only when the view model is first
     * used, not when the activity is constructed.
     */
    private val viewModel by ViewModelDelegate(CancelOrderVM::class.java, { vmFactory }, false)
    /**
     * Every subscription in this activity goes into this container through addTo, and it is handed
     * to LifecycleDisposable for ON_DESTROY.
     */
    private val disposable = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }
    private val dialogManager: ISDialogManagerLifecycleIFace by lazy {
        dialogManagerLifecycleFactory // fails fast when injection has not happened yet
        ISDialogManagerLifecycle(this)
    }

    /**
     * A PublishRelay never terminates and emits only to current subscribers, so a Dismiss accepted
     * before onCreate merges the relay into the event stream is dropped.
     */
    private val eventRelay = PublishRelay.create<CancelOrderEvent>()

    init {
        // Registered with the activity as lifecycle owner, so the callback is active only while
        // the activity is started. It replaces the default back behaviour, so back sends Dismiss
        // instead of finishing the activity.
        onBackPressedDispatcher.addCallback(this) {
            eventRelay.accept(CancelOrderEvent.Dismiss())
        }
    }

    override fun inject(bundle: Bundle?, parent: CancelOrderComponent.Parent) {
        val injector = parent.cancelOrderComponent()
        // Both ids fall back to -1 when the extra is missing or not numeric, and they are passed
        // to the subcomponent unchecked.
        val batchId = intent.getFlexibleLong("batch_id")
        val orderDeliveryId = intent.getFlexibleLong("order_delivery_id")
        // The screen is the first OmegaState.Screen entry whose key equals the screen_key extra,
        // or null when none matches.
        val omegaStateTransitionerModule =
            OmegaStateTransitionerModule(
                batchId = BatchId(batchId),
                screen = intent.getStringExtra("screen_key")
                    .let { key -> OmegaState.Screen.entries.find { it.key == key } },
                activity = this
            )

        // Builds the subcomponent from the module and both ids, then fills the @Inject fields
        // above.
        injector.plus(omegaStateTransitionerModule, batchId, orderDeliveryId).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        binding.rootView.systemBarsPadding()

        supportActionBar?.let {
            // Shows a close icon in place of the up arrow; pressing it reaches
            // onOptionsItemSelected and becomes Dismiss.
            it.setIndicator(com.telvaren.coreui.R.drawable.is_close_black)
        }

        // Emits Load once as soon as the merged stream is subscribed, so the view model starts
        // loading without user input.
        val onLoad = Observable.just(CancelOrderEvent.Load())
        val callCustomerClicked = binding.cancelOrderCallCustomer.clicks()
            .map { CancelOrderEvent.CallCustomer() }
        val textCustomerClicked = binding.cancelOrderTextCustomer.clicks()
            .map { CancelOrderEvent.TextCustomer() }
        val backClicked = binding.cancelOrderBackButton.clicks()
            .map { CancelOrderEvent.Dismiss() }
        // withLatestFrom drops clicks made before the view model's first state. The branch order
        // matches the button text and style chosen below, so the event always agrees with the
        // label. For example, canShopperCancelOrder false and isTopUpBatch true gives
        // CompleteBatch.
        val cancelOrderClicked = binding.cancelOrderCancelButton.clicks()
            .withLatestFrom(viewModel.viewState)
            .flatMap { viewState ->
                Observable.just(
                    if (viewState.second.canShopperCancelOrder) {
                        CancelOrderEvent.CancelOrderClicked()
                    } else if (viewState.second.isTopUpBatch) {
                        CancelOrderEvent.CompleteBatch()
                    } else {
                        CancelOrderEvent.ContactCare()
                    }
                )
            }

        val events: Observable<CancelOrderEvent> = Observable.mergeArray(
            onLoad,
            eventRelay,
            callCustomerClicked,
            textCustomerClicked,
            backClicked,
            cancelOrderClicked,
        )

        // After any error the merged stream ends, so later clicks are no longer delivered to the
        // view model.
        events.subscribe(
            /* onNext = */ viewModel::processInput,
            /* onError = */ ::error
        ).addTo(disposable)

        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                /* onNext = */ { state ->
                    val manager = dialogManager.dialogManager

                    if (state.isLoading) {
                        manager?.showProgressDialog()
                    } else {
                        manager?.hideProgressDialog()
                    }

                    // A blank or whitespace-only name such as "  " falls back to the generic
                    // customer string in all three labels.
                    val customerName = state.customerName.ifBlank { getString(R.string.is_customer) }
                    binding.cancelOrderHeader.startLabel1.text =
                        getString(R.string.cancelOrder_lastItemRefunded, customerName)
                    binding.cancelOrderHeader.startLabel2.text = state.explanation
                    // Call and text rows are shown or hidden together, based only on
                    // noCustomerInteractions.
                    binding.cancelOrderCallCustomer.visibility =
                        if (!state.noCustomerInteractions) View.VISIBLE else View.GONE
                    binding.cancelOrderCallCustomer.startLabel1.text =
                        getString(R.string.cancelOrder_callCustomer, customerName)
                    binding.cancelOrderTextCustomer.visibility =
                        if (!state.noCustomerInteractions) View.VISIBLE else View.GONE
                    binding.cancelOrderTextCustomer.startLabel1.text =
                        getString(R.string.cancelOrder_textCustomer, customerName)
                    val canCancelOrder = state.canShopperCancelOrder
                    binding.cancelOrderCancelButton.setButtonText(
                        getString(
                            if (canCancelOrder) {
                                R.string.cancelOrder_cancel_order
                            } else if (state.isTopUpBatch) {
                                R.string.cancelOrder_complete_batch
                            } else {
                                com.instacart.shopper.data.R.string.text_get_help
                            }
                        )
                    )
                    // Only the cancel-order case gets the DETRIMENT style; complete-batch and
                    // get-help both use PRIMARY.
                    binding.cancelOrderCancelButton.setStyle(if (canCancelOrder) {
                        Button.Style.DETRIMENT
                    } else {
                        Button.Style.PRIMARY
                    })

                    //Sheet
                    binding.sheetCompose.visibility =
                        if (state.sheetDelegate == null) View.GONE else View.VISIBLE
                    // Content is reset on every state; with a null delegate the sheet is hidden
                    // and composes nothing.
                    binding.sheetCompose.setContent {
                        state.sheetDelegate?.let { ComposeViewSheet(it) }
                    }
                },
                /* onError = */ ::error
            )
            .addTo(disposable)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                /* onNext = */ { effect ->
                    when (effect) {
                        is CancelOrderEffect.Navigate -> {
                            startActivity(
                                intentProvider.intentFor(effect.route)
                            )
                        }
                        is CancelOrderEffect.CallCustomer -> {
                            router // fails fast when injection has not happened yet
                            // The call returns a disposable that is added to the activity
                            // container, so it follows the same lifecycle as the other
                            // subscriptions.
                            ISCallCustomerController(
                                context = this,
                                deliveryId = effect.deliveryId
                            ).call(type = CallerType.CUSTOMER).addTo(disposable)
                        }
                        is CancelOrderEffect.TextCustomer -> {
                            // The chat id is read again from the launch intent rather than from
                            // the effect, so it is -1 when the extra was absent.
                            val orderDeliveryId = intent.getFlexibleLong("order_delivery_id")
                            startActivity(
                                intentProvider.intentFor(
                                    Route.Communication.Chat("OrderDelivery", orderDeliveryId)
                                )
                            )
                        }
                        is CancelOrderEffect.ContactCare -> {
                            startActivity(
                                intentProvider.intentFor(effect.route)
                            )
                        }
                        is CancelOrderEffect.Dismiss -> {
                            // The refund flag travels to batch picking as an extra; a failure to
                            // open it is only logged as a warning.
                            val bundle = Bundle()
                            bundle.putBoolean("refund", true)
                            router.showBatchPickingActivity(
                                activity = this,
                                batchId = effect.batchId,
                                deliveryId = effect.deliveryId,
                                extras = bundle
                            ).subscribeBy(
                                onError = teamLogger()::w,
                            ).addTo(disposable)
                        }

                        is CancelOrderEffect.Error -> error(effect.error)
                    }
                },
                /* onError = */ ::error
            )
            .addTo(disposable)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the home press so the superclass does not handle it as well.
        if (item.itemId == android.R.id.home) {
            eventRelay.accept(CancelOrderEvent.Dismiss())
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shared onError handler: logs under the team logger, then shows the error to the shopper.
     */
    private fun error(e: Throwable) {
        teamLogger().e(e, "Cancel Order Error. Notify In-Store")
        showIDSError(e)
    }

    /** Logger of the picking code owner team, or the default logger when no team is set. */
    private fun teamLogger(): Logger {
        // When CODEOWNER is non-null, the map must contain that team, or the !! throws.
        val team = Codeowner_featurespicking.CODEOWNER
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    /** Reads an extra stored either as a Long or as a numeric String; -1 when missing or not a number. */
    private fun Intent.getFlexibleLong(key: String): Long =
        extras?.get(key) as? Long ?: (extras?.get(key) as? String)?.toLongOrNull() ?: -1L
}
