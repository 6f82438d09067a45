/*
 * Hosts the delivery details screen as an MVI loop. The activity reads batch and delivery ids from
 * its intent to build its injected component, then on create subscribes ViewStateHandler and
 * ViewEffectHandler to the view model's state and effect streams on the main thread. Back presses,
 * taps, refreshes and a successful return from bag editing all become DeliveryDetailsEvent values
 * on the events relay, whose subscriber WrongItemHandler is given the view model. All
 * subscriptions share one CompositeDisposable, and the first LoadEvent is sent only after every
 * subscription exists.
 */
package com.instacart.shopper.store_status.order_details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.batch.BatchNudgeDisabledActivity
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.ext.addCallbackWithResult
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_store_statusimpl
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.store.status.impl.databinding.ActivityDeliveryStatusDetailsBinding
import com.instacart.shopper.store_status.StoreStatusUseCaseImpl
import com.instacart.shopper.store_status.common.DetailViewType
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference
import javax.inject.Inject
import androidx.core.view.isVisible
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.TextColor
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.delivery.CallerType
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.util.delivery.customer.ISCallCustomerController

class ISStoreStatusDeliveryDetailsActivity :
    BaseActivity<ISStoreStatusDeliveryDetailsComponent.Parent>(),
    Trackable,
    BatchNudgeDisabledActivity
{
    // The factory is passed as a lambda so the lateinit vmFactory is read only when the delegate
    // needs it; reading viewModel must therefore wait until inject has set vmFactory.
    val viewModel by ViewModelDelegate(ISStoreStatusDeliveryDetailsVm::class.java, { vmFactory }, false)

    // Inflated on first access. NONE skips locking, so the binding must only be touched from the
    // main thread, which is why both view model streams are observed there.
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDeliveryStatusDetailsBinding.inflate(layoutInflater)
    }

    // PublishRelay delivers only to current subscribers and never terminates, so events accepted
    // before onCreate subscribes are dropped.
    val events = PublishRelay.create<DeliveryDetailsEvent>()
    val disposables = CompositeDisposable()

    @Inject
    lateinit var vmFactory: ISViewModelFactory<ISStoreStatusDeliveryDetailsVm>
    @Inject
    lateinit var useCase : StoreStatusUseCaseImpl

    init {
        // Everything added to disposables, from onCreate's subscriptions to customer calls started
        // by ViewEffectHandler, is handed to LifecycleDisposable with ON_DESTROY.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
        // Back presses and the top nav close icon both emit BackClickEvent, so the two share one
        // handling path.
        onBackPressedDispatcher.addCallbackWithResult(this) {
            events.accept(DeliveryDetailsEvent.BackClickEvent())
            return@addCallbackWithResult false
        }

    }

    // Each call replaces the button's click listener, so the latest state decides between
    // confirmation and information; only ViewStateHandler hides the button again.
    fun displayCancelOrderButton(onClick: () -> Unit) {
        binding.itemsInfoBottomDivider.visibility = View.VISIBLE
        with (binding.cancelOrderButton) {
            visibility = View.VISIBLE
            setOnClickListener { onClick() }
        }
    }

    override fun inject(savedInstanceState: Bundle?, deps: ISStoreStatusDeliveryDetailsComponent.Parent) {
        val arguments = intent.extras
        // An id may arrive as a Long or as a numeric String; anything else gives -1. For example,
        // "42" becomes 42, while "abc", a missing key or an Int extra all become -1.
        val deliveryId = (arguments?.get("order_delivery_id") as? Long
            ?: (arguments?.get("order_delivery_id") as? String)?.toLongOrNull()
            ?: -1L)
        val batchId = (arguments?.get("batch_id") as? Long
            ?: (arguments?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L)

        // The component is built from both ids with an unknown detail view type, then fills
        // vmFactory and useCase, which must happen before viewModel is read.
        val component = deps.issStoreStatusDeliveryComponentBuilder()
            .create(batchId, deliveryId, DetailViewType.DETAIL_VIEW_TYPE_UNKNOWN)
        component.inject(this)
    }

    override fun screenEvent(eventName: String): AnalyticsEvent {
        val arguments = intent.extras
        // Parses the ids by the same rules as inject, so analytics report -1 wherever the
        // component got -1.
        val deliveryId = (arguments?.get("order_delivery_id") as? Long
            ?: (arguments?.get("order_delivery_id") as? String)?.toLongOrNull()
            ?: -1L)
        val batchId = (arguments?.get("batch_id") as? Long
            ?: (arguments?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L)
        // Every screen event uses the same fixed first argument and attaches batch_id and
        // delivery_id as properties.
        return AnalyticsEvent(
            "partner_pick.manager_order_details",
            eventName,
            mapOf(
                "batch_id" to batchId,
                "delivery_id" to deliveryId
            )
        )
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                enableEdgeToEdgeShopper()
                super.onCreate(owner)
                // Setting the content view is the binding's first access, so it inflates here;
                // systemBarsPadding then pads the root for the edge-to-edge layout enabled above.
                setContentView(binding.rootView)
                binding.rootView.systemBarsPadding()


                // observeOn moves each state to the main thread before ViewStateHandler touches
                // views.
                viewModel.viewState
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ViewStateHandler(this@ISStoreStatusDeliveryDetailsActivity),
                        // Logs the error and shows it if the activity can display errors
                        Consumer<Throwable> { error ->
                            val reference = WeakReference<Context>(this@ISStoreStatusDeliveryDetailsActivity)
                            TimberLogger.w(error)
                            val context = reference.get()
                            if (context is ErrorView) {
                                ISErrorController.handleError(error, context)
                            }
                        }
                    )
                    .addTo(disposables)

                // Effects get the same main-thread handoff, since ViewEffectHandler starts
                // activities and finishes this one.
                viewModel.viewEffects
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ViewEffectHandler(this@ISStoreStatusDeliveryDetailsActivity),
                        // Logs the error and shows it if the activity can display errors
                        Consumer<Throwable> { error ->
                            val reference = WeakReference<Context>(this@ISStoreStatusDeliveryDetailsActivity)
                            TimberLogger.w(error)
                            val context = reference.get()
                            if (context is ErrorView) {
                                ISErrorController.handleError(error, context)
                            }
                        }
                    )
                    .addTo(disposables)

                val team = Codeowner_sharedshopper_store_statusimpl.CODEOWNER
                // A non-null CODEOWNER must have an entry in teamTimberLoggers, or the !! throws;
                // a null one falls back to the shared TimberLogger.
                val logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

                // WrongItemHandler receives each event and is given the view model;
                // ReportMissingBagsHandler is the error consumer, built with the chosen logger.
                events.subscribe(
                    WrongItemHandler(viewModel),
                    ReportMissingBagsHandler(logger)
                ).addTo(disposables)

                with (binding.topNav) {
                    setCollapsed(true)
                    isLiftOnScroll = true
                    setNavigationIcon(Icons.Close)
                    setNavigationOnClickListener { events.accept(DeliveryDetailsEvent.BackClickEvent()) }
                }

                // Pull to refresh reuses LoadEvent, the same event that starts the first load
                // below.
                binding.swipeRefresh.setOnRefreshListener { events.accept(DeliveryDetailsEvent.LoadEvent()) }

                // Sent last, after the relay subscription above exists, since PublishRelay would
                // drop it otherwise.
                events.accept(DeliveryDetailsEvent.LoadEvent())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and results cause no reload; super runs for every result.
        if (requestCode == 920
            && resultCode == Activity.RESULT_OK) {
            events.accept(DeliveryDetailsEvent.LoadEvent())
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}

/**
 * Shows the delivery details state: title, loading, the delivery's state, customer, shopper, items
 * and bags, the handoff slider and the cancel order button.
 */
internal class ViewStateHandler(
    private val activity: ISStoreStatusDeliveryDetailsActivity
) : Consumer<DeliveryDetailsState> {

    override fun accept(state: DeliveryDetailsState) {
        val binding = activity.binding
        // Title, refresh spinner and cancel button update on every state. The rows below update
        // only when deliveryDetails is non-null, so a null keeps the last rows shown.
        binding.topNav.title = state.title
        binding.swipeRefresh.isRefreshing = state.isLoading

        val details = state.deliveryDetails
        if (details != null) {
            binding.deliveryStateTag.configuration = rowBuilder().apply {
                leading(details.state.label, details.state.shopperAction)
            }.build("")

            // Calling the customer asks for confirmation first.
            binding.customerDetails.configuration = rowBuilder().apply {
                leading(details.customerName, details.orderDue)
                trailing(option = Row.TrailingOption.Icon(Icons.Call, onClick = CallCustomerAlert(activity)))
            }.build("")

            binding.shopperDetails.isVisible = details.showShopper
            // The shopper row is rebuilt only while shown, with an empty label if shopperAction is
            // null.
            if (details.showShopper) {
                binding.shopperDetails.configuration = rowBuilder().apply {
                    leading(
                        details.state.shopperAction ?: "",
                        Row.LeadingOption.Image(DeliveryDetailsImage(activity, details))
                    )
                }.build("")
            }

            binding.itemsInfo.configuration = rowBuilder().apply {
                leading(details.orderDetails)
            }.build("")

            // Editing the bags opens bag staging for the delivery's batch.
            binding.bagsInfo.isVisible = !details.isUpcoming
            // The bags row is configured even while hidden for upcoming deliveries; a null bagCode
            // shows an empty label.
            binding.bagsInfo.configuration = rowBuilder().apply {
                leading(details.bagCode ?: "")
                trailing(option = Row.TrailingOption.Icon(Icons.Edit, onClick = EditBagsAction(activity)))
            }.build("")

            binding.bagsLocations.isVisible = details.showBagLocations
            binding.bagsLocationsTopDivider.isVisible = details.showBagLocations
            binding.bagsLocationsBottomDivider.isVisible = details.showBagLocations
            // Null bag locations are passed as an empty list; the list and both dividers follow
            // showBagLocations together.
            binding.bagsLocations.setBagsLocations(details.bagsLocations ?: emptyList())

            // A new ManualHandoffSlider is built from the current state, so its loading flag
            // follows each state.
            binding.handoffSlider.setContent(details.isManualHandoffAllowed) {
                ManualHandoffSlider(state, activity).Content()
            }
        }

        // CAN_CANCEL and CANNOT_CANCEL both show the button and differ only in click handler: the
        // confirmation path or the information message.
        when (state.cancelOrderButtonState) {
            CancelOrderButtonState.CAN_CANCEL -> activity.displayCancelOrderButton(ConfirmCancelOrderAction(activity))
            CancelOrderButtonState.CANNOT_CANCEL -> activity.displayCancelOrderButton(ShowCancellationInfoAction(activity))
            CancelOrderButtonState.NOT_DISPLAYED -> {
                binding.itemsInfoBottomDivider.visibility = View.GONE
                binding.cancelOrderButton.visibility = View.GONE
            }
        }
    }

    /**
     * Each row starts from a fresh builder with the same three text styles and primary text color.
     */
    private fun rowBuilder() = RowBuilder(
        DesignR.style.ds_body_large_1,
        DesignR.style.ds_body_large_2,
        DesignR.style.ds_body_medium_2,
        TextColor.PRIMARY
    )
}

/**
 * Carries out the delivery details screen's one-off effects.
 */
internal class ViewEffectHandler(
    private val activity: ISStoreStatusDeliveryDetailsActivity
) : Consumer<MviEffect> {

    override fun accept(effect: MviEffect) {
        // Used as a statement, so any MviEffect not listed here is ignored.
        when (effect) {
            is DeliveryDetailsEffect.CloseEffect -> activity.finish()

            is DeliveryDetailsEffect.NavigateEffect -> {
                // Finishing right after the start leaves only the new screen, with this one closed
                // behind it.
                activity.startActivity(effect.intent)
                activity.finish()
            }

            is DeliveryDetailsEffect.EditBagsEffect -> {
                // A RESULT_OK from request 920 reloads this screen in onActivityResult.
                @Suppress("DEPRECATION")
                activity.startActivityForResult(activity.useCase.intentProvider.intentFor(effect.route), 920)
            }

            is DeliveryDetailsEffect.ErrorEffect -> activity.showError(effect.throwable)

            is DeliveryDetailsEffect.CallCustomerEffect -> {
                // The call's Disposable joins the activity's disposables, so it is released with
                // the screen's other subscriptions.
                ISCallCustomerController(activity, effect.delivery.id)
                    .call(CallerType.CUSTOMER)
                    .addTo(activity.disposables)
            }

            is DeliveryDetailsEffect.OrderCancelledEffect -> {
                // The caller receives RESULT_OK with order_canceled set to true before this screen
                // closes.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("order_canceled", true))
                activity.finish()
            }
        }
    }
}
