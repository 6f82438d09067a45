/*
 * Shows one delivery status tab of orders as an Epoxy list, choosing the tab by the ordinal passed
 * in the "ORDER_STATUS" argument. It shares OrdersVM with its parent fragment. When the view
 * lifecycle is created, it binds the layout and subscribes to the view model's state on the main
 * thread. On every emission it rebuilds the list models from that tab's content. Clicking an order
 * sends an OrderClickEvent back to the shared view model. The subscription is added to a
 * CompositeDisposable, which is handed to FragmentLifecycleDisposable at construction, and the
 * binding is cleared when the view is destroyed.
 */
package com.instacart.shopper.store_status.orders

import android.os.Bundle
import androidx.compose.material.Divider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.TextColor
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.BaseFragment
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.DsRowEpoxyModel
import com.instacart.shopper.log.Codeowner_sharedshopper_store_statusimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.store.status.impl.R
import com.instacart.shopper.store.status.impl.databinding.FragmentOrdersListBinding
import com.instacart.shopper.store_status.StoreStatusComponent
import com.instacart.shopper.store_status.epoxy.NoContentEpoxyModel
import com.instacart.shopper.store_status.orders.epoxy.OrderEpoxyModel
import com.telvaren.mvi.FragmentLifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import instacart.fulfillment.public_apis.orders.order_status.v1.OrderDeliveryStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class OrdersListFragment : BaseFragment<StoreStatusComponent.Parent>(R.layout.fragment_orders_list), Trackable {
    /**
     * The binding is null outside the view lifecycle: it is set in onCreate and nulled in
     * onDestroy, so the !! in the state callback relies on emissions arriving while the view
     * exists.
     */
    private var _binding: FragmentOrdersListBinding? = null
    private val disposables = CompositeDisposable()

    @Inject lateinit var vmFactory: ISViewModelFactory<OrdersVM>

    init {
        // The container is passed over at construction, before onCreate adds any subscription to
        // it.
        FragmentLifecycleDisposable(this, disposables)
    }

    // The view model is shared with the parent fragment.
    internal val viewModel: OrdersVM get() {
        // requireParentFragment throws if this fragment is not nested in another fragment. Because
        // it uses the parent's store and a fixed key, every sibling list under the same parent
        // gets the same cached OrdersVM instance. vmFactory is lateinit, so reading this property
        // before inject runs throws.
        val owner = requireParentFragment()
        // Any other code that uses this exact key string on the parent's store receives the same
        // instance.
        val key = "com.instacart.telvaren.v2.ext.ViewModelProvider:" + OrdersVM::class.java.canonicalName
        return ViewModelProvider(owner.viewModelStore, vmFactory, owner.defaultViewModelCreationExtras)
            .get(key, OrdersVM::class)
    }

    override fun inject(savedInstanceState: Bundle?, parent: StoreStatusComponent.Parent) {
        // Builds a fresh component from the parent and fills the injected fields, including
        // vmFactory.
        parent.storeStatusComponentBuilder().build().inject(this)
    }

    override fun screenEvent(source: String): AnalyticsEvent =
        AnalyticsEvent("partner_pick.orders_list_fragment", source)

    override fun viewLifecycleObserver(): LifecycleObserver {
        return object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // The view already exists here, inflated from the layout passed to the
                // BaseFragment constructor.
                _binding = FragmentOrdersListBinding.bind(requireView())
                // Errors go to the owning team's logger, or to the default one.
                val team: Team? = Codeowner_sharedshopper_store_statusimpl.CODEOWNER
                // The !! throws if a team is set but has no entry in teamTimberLoggers.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                viewModel
                    .viewState
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { state ->
                            val status = OrderDeliveryStatus.values()[requireArguments().getInt("ORDER_STATUS")]
                            // withModels replaces the whole model list on every state, and Epoxy
                            // matches the old and new models by the ids set below.
                            _binding!!.orders.withModels {
                                // getValue throws if tabs has no entry for this status, as with
                                // the empty map in a default OrdersState.
                                val tab = state.tabs.getValue(status)
                                tab.content.forEachIndexed { index, content ->
                                    when (content) {
                                        is OrdersContent.UpdatedAt -> {
                                            val updatedAt = content.updatedAt
                                            val builder = RowBuilder(
                                                DesignR.style.ds_body_small_2,
                                                DesignR.style.ds_body_small_2
                                            )
                                            builder.leading(builder.label(updatedAt, TextColor.SECONDARY))
                                            val rowInfo = builder.build("")
                                            val model = DsRowEpoxyModel(rowInfo)
                                            // The fixed id assumes at most one updated-at row per
                                            // tab.
                                            model.id("updated_at")
                                            add(model)
                                        }

                                        is OrdersContent.Order -> {
                                            val card = content.card
                                            val model = OrderEpoxyModel(card)
                                            // The delivery id keeps each order row stable across
                                            // rebuilds; the !! throws if the card has no
                                            // order_delivery_card.
                                            model.id(card.order_delivery_card!!.order_delivery_id)
                                            // The listener captures this card, so a click reports
                                            // exactly the order the row was built from.
                                            model.listener = {
                                                viewModel.processInput(OrdersEvent.OrderClickEvent(card))
                                            }
                                            add(model)
                                        }

                                        is OrdersContent.Divider -> {
                                            val model = ComposeEpoxyModel(Unit, false) {
                                                Divider()
                                            }
                                            // The position index makes each divider's id distinct
                                            // when a tab holds several dividers.
                                            model.id("divider_$index")
                                            add(model)
                                        }

                                        is OrdersContent.NoContent -> {
                                            val model = NoContentEpoxyModel(getString(content.label), null)
                                            model.id("no_content")
                                            add(model)
                                        }
                                    }
                                }
                            }
                        },
                        { logger.e(it) }
                    ).addTo(disposables)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Nulls the binding so no view reference outlives the view lifecycle.
                _binding = null
            }
        }
    }
}
