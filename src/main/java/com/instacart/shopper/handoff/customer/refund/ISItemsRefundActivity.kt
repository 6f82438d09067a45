/*
 * Hosts a screen where the user picks order items to refund and confirms with a slide control.
 * `inject` reads the batch, screen and delivery ids from the launching intent and builds the
 * dependency component, which supplies the view-model factory and offline mode. `onCreate` then
 * wires the UI both ways. Item taps and pull-to-refresh become view-model events, while view-state
 * emissions redraw the slider, list, refresh spinner and errors. View effects show a toast or
 * close the screen with `RESULT_OK`. `inject` must run before `vm`, `offlineMode` or `adapter` are
 * first used, because those depend on fields it sets.
 */
package com.instacart.shopper.handoff.customer.refund

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.handoff.impl.R
import com.instacart.shopper.handoff.impl.databinding.ActivityItemsRefundBinding
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.network.OfflineModeImpl
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.util.adapter.ISDeliveryOrderItemsAdapter
import com.instacart.shopper.util.adapter.ISOrderItemSelectedEvent
import com.telvaren.fulfillment_utils.R as FulfillmentUtilsR
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference

class ISItemsRefundActivity : BaseActivity<ISItemsRefundComponent.Parent>() {

    override fun inject(
        bundle: Bundle?,
        component: ISItemsRefundComponent.Parent
    ) {
        // The extra may arrive as a Long or a String. For example, "123" becomes 123, while "abc",
        // a missing extra or any other type falls back to -1.
        val batchId =
            when (val id = intent.extras?.get("batch_id")) {
                is Long -> id
                is String -> id.toLongOrNull() ?: -1L
                else -> -1L
            }

        val screenKey = intent.getStringExtra("screen_key")
        // This is null when `screen_key` is absent or matches no screen key.
        val startRoute: OmegaState.Screen? = OmegaState.Screen.entries.firstOrNull { it.key == screenKey }

        // Multi-select is on only for the two runner refund screens. A null start route turns it
        // off.
        val multiSelectEnabled = startRoute in listOf(
            OmegaState.Screen.RunnerItemRefund,
            OmegaState.Screen.RunnerRestrictedItemRefund
        )

        // The delivery id is parsed with the same Long/String/-1 rule as the batch id. The
        // alcohol-only flag defaults to false when the extra is missing.
        component.itemsRefundComponent()
            .create(
                OmegaStateTransitionerModule(
                    BatchId(batchId),
                    startRoute,
                    this,
                    OmegaStateTransitionerConfig(multiSelectEnabled)
                ),
                when (val id = intent.extras?.get("order_delivery_id")) {
                    is Long -> id
                    is String -> id.toLongOrNull() ?: -1L
                    else -> -1L
                },
                intent.getBooleanExtra("BUNDLE_ALCOHOL_ONLY_MODE", false),
            )
            .let {
                // The factory and offline mode stored here are read later by `vm` and by the
                // adapter in `onCreate`.
                factory = ISViewModelFactory(it.iSItemsRefundViewModelProvider)
                offlineMode = it.offlineMode
                it.omegaStateTransitioner()
            }
    }

    lateinit var adapter: ISDeliveryOrderItemsAdapter
    lateinit var factory: ISViewModelFactory<ISItemsRefundViewModel>
    lateinit var offlineMode: OfflineModeImpl
    /**
     * The view model is created on first access through the `{ factory }` lambda. Touching `vm`
     * before `inject` has assigned `factory` throws, because `factory` is lateinit.
     */
    val vm: ISItemsRefundViewModel by ViewModelDelegate(ISItemsRefundViewModel::class.java, { factory }, false)

    // Disposed automatically when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * Inflation is deferred until `onCreate` first reads `binding`. The unsynchronized lazy mode
     * assumes main-thread-only access.
     */
    val binding: ActivityItemsRefundBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityItemsRefundBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // The padding keeps content clear of the system bars once edge-to-edge is enabled.
        binding.root.systemBarsPadding()

        binding.toolbarPrimaryLayout.apply {
            setTitle(FulfillmentUtilsR.string.return_items)
            setNavigationIcon(Icons.Close)
            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }

        // Row events go to `orderItemVHEventReceiver`. `offlineMode` must already be set by
        // `inject` at this point.
        adapter = ISDeliveryOrderItemsAdapter(
            resources,
            orderItemVHEventReceiver,
            offlineMode
        )
        binding.itemsRefundRecyclerView.adapter = adapter

        binding.itemsRefundSwipeRefresh.setOnRefreshListener {
            // Pull-to-refresh asks the view model to reload. The spinner stops only when a later
            // state reports `isLoading` false.
            vm.events.accept(ISItemsRefundViewModel.Event.Load)
        }

        // Each emitted state rebuilds the whole screen: slider content, list data, multi-check
        // mode, spinner and error.
        vm.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                binding.itemsRefundRefundButton.setContent(state.refundButtonEnabled) {
                    // Completing the slide sends `RefundClicked`. The slider's enabled flag
                    // follows `state.refundButtonEnabled`.
                    Slider(
                        spec = SliderSpec(
                            text = ValueText(state.refundButtonText),
                            loading = false,
                            onSlideCompleted = {
                                vm.events.accept(ISItemsRefundViewModel.Event.RefundClicked)
                            },
                            enabled = state.refundButtonEnabled
                        ),
                        modifier = Modifier.padding(vertical = 12.dp)
                    )
                }
                // Items are replaced only when the state carries a batch. Otherwise the adapter
                // keeps its previous items.
                state.batch?.let {
                    adapter.setItems(it, state.items)
                }

                adapter.isMulticheck = state.isMultiselectEnabled

                // The whole list is redrawn on every state, not just changed rows.
                adapter.notifyDataSetChanged()

                binding.itemsRefundSwipeRefresh.isRefreshing = state.isLoading

                // `showError` runs on every state whose error is non-null, so a repeated state
                // shows the error again.
                state.error?.let {
                    showError(it)
                }
            }, ::logError).addTo(disposables)

        vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewEffect ->
                when (viewEffect) {
                    is ISItemsRefundViewModel.ViewEffect.ItemsRefunded -> {
                        toast(viewEffect.message, R.drawable.ic_found)
                    }
                    is ISItemsRefundViewModel.ViewEffect.FinishActivity -> {
                        // `RESULT_OK` tells the caller the refund flow finished before the
                        // activity closes.
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }, ::logError).addTo(disposables)
    }

    // Logs the error and lets the activity show it when it is an ErrorView
    private fun logError(e: Throwable) {
        // The activity is reached through a weak reference and is passed to the error controller
        // only if it implements `ErrorView`.
        val reference = WeakReference<Context>(this)
        TimberLogger.w(e)
        (reference.get() as? ErrorView)?.let {
            ISErrorController.handleError(e, it)
        }
    }

    /**
     * This property is initialized during construction, so it already exists when `onCreate` hands
     * it to the adapter. Each tapped row becomes an `ItemClickedEvent` carrying its order item.
     */
    private val orderItemVHEventReceiver =
        Consumer<ISOrderItemSelectedEvent> {
            vm.events.accept(ISItemsRefundViewModel.Event.ItemClickedEvent(it.orderItem))
        }

    companion object
}
