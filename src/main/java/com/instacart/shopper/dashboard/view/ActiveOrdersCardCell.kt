/*
 * Renders a dashboard card of active orders as a title row, a row of filter pills, an Epoxy list
 * of the orders for the selected tab, and a "view all" row. setCard stores the card and listener
 * and calls render, which rebuilds all four parts from the card's data. Tapping a pill writes the
 * chosen tab back into that same card data and calls render again, so the card object is mutable
 * state shared across renders. getFilteredOrders supplies both the pill counts and the list rows,
 * and order and "view all" clicks are tracked in analytics before being passed to the listener.
 * render needs the binding from onFinishInflate and a card with non-null data, title and selected
 * tab.
 */
package com.instacart.shopper.dashboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.selectors.Pill
import com.instacart.design.selectors.PillsContainer
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.dashboard.DashboardComponent
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter
import com.instacart.shopper.dashboard.epoxy_models.ActiveOrderEpoxyModel
import com.instacart.shopper.dashboard.impl.databinding.CellActiveOrdersCardBinding
import com.instacart.shopper.data.dashboard.ActiveOrder
import com.instacart.shopper.data.dashboard.ActiveOrderTab
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.CenteredTextViewEpoxyModel
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.design.R as DesignR
import com.instacart.telvaren.inbox.R as InboxR

/**
 * Every event this card sends uses this name; the second argument tells them apart: a tab tag for
 * pill taps, "order_details_click" or "view_all".
 */
private const val ANALYTICS_EVENT_NAME = "partner_pick.dashboard.active_orders_card"

class ActiveOrdersCardCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0), ISCardCellIFace<ActiveOrdersCardCell.Listener> {
    private lateinit var binding: CellActiveOrdersCardBinding
    var card: ISDashboardCard? = null
        private set
    private var listener: Listener? = null
    lateinit var analytics: AnalyticsApi


    init {
        // A new dashboard component is created only to read the analytics provider, so the parent
        // component must already be registered in ComponentHolder when this view is constructed.
        val component = ComponentHolder.requireComponent(DashboardComponent.Parent::class.java)
            .dashboardComponent().create()
        analytics = component.iSAppComponentImpl.iSAnalyticsApiImplProvider.get()
    }

    /**
     * Builds a new list of the orders whose delivery status equals the tab's status, or of every
     * order when the tab is ALL. For example, with three orders of which one matches, that tab's
     * pill gets count 1 and ALL gets 3. Throws if card or its data is null.
     */
    fun getFilteredOrders(tab: ActiveOrderTab): ArrayList<ActiveOrder> {
        val allOrders = card!!.data!!.activeOrders
        return allOrders.filterTo(arrayListOf()) {
            it.cardType.card.orderDeliveryStatus == tab.status || tab == ActiveOrderTab.ALL
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding is only possible once child views exist, so render and setCard must not run
        // before this; binding is lateinit and would throw.
        binding = CellActiveOrdersCardBinding.bind(this)
    }

    fun render() {
        // The title is required (a null title throws), while a missing detail text falls back to
        // an empty string.
        val titleModel = RowBuilder(DesignR.style.ds_title_medium, DesignR.style.ds_title_medium, DesignR.style.ds_body_small_2)
            .apply { leading(card!!.title!!, card!!.detailText ?: "") }
            .build("")
        binding.title.setConfiguration(titleModel)

        val tabsModel = PillsContainer.RenderModel(
            card?.data?.activeOrdersTabs?.map { tab ->
                Pill.RenderModel(
                    {
                        analytics.track(AnalyticsEvent(ANALYTICS_EVENT_NAME, tab.tag))
                        // The selection is stored in the card data rather than in this view, so a
                        // later setCard with the same card object keeps the chosen tab; the
                        // re-render then moves the highlight and refreshes the list.
                        card!!.data!!.selectedActiveOrderTab = tab
                        render()
                    },
                    context.getString(tab.title, getFilteredOrders(tab).size),
                    card?.data?.selectedActiveOrderTab == tab
                )
            } ?: listOf(),
            "",
            "",
            null
        )
        binding.pills.bind(tabsModel)

        binding.activeOrders.withModels {
            // The selected tab must be set in the card data before the first render, or this
            // throws inside the Epoxy model build.
            val selectedTab = card!!.data!!.selectedActiveOrderTab!!
            val orders = getFilteredOrders(selectedTab)
            // An empty tab shows the tab's own no-content message between two 20dp spacers, each
            // with a fixed id.
            if (orders.isEmpty()) {
                add(
                    ComposeEpoxyModel(Unit, false) {
                        Spacer(Modifier.height(20.dp))
                    }.id("no_orders_top_space")
                )

                add(
                    CenteredTextViewEpoxyModel(
                        resources.getString(selectedTab.noContent),
                        DesignR.style.ds_body_large_1,
                        DesignR.color.ds_content_secondary
                    ).id("no_orders")
                )


                add(
                    ComposeEpoxyModel(Unit, false) {
                        Spacer(Modifier.height(20.dp))
                    }.id("no_orders_bottom_space")
                )
            } else {
                orders.forEach { activeOrder ->
                    val model = ActiveOrderEpoxyModel(
                        activeOrder
                    )
                    // Each row's id is the delivery id joined to the batch id with a dash, so the
                    // same delivery in two batches gives two distinct rows.
                    model.id(
                        "${activeOrder.cardType.card.orderDeliveryId}-${activeOrder.cardType.card.batchId}"
                    )
                    model.clickListener = View.OnClickListener {
                        val orderId = activeOrder.cardType.card.orderDeliveryId
                        // The analytics state is the matching tab's tag when some tab has this
                        // delivery status, otherwise the raw status itself.
                        val orderStatus =
                            activeOrder.cardType.card.orderDeliveryStatus.let { status ->
                                ActiveOrderTab.values()
                                    .find { status == it.status }?.tag ?: status
                            }
                        analytics.track(
                            AnalyticsEvent(
                                ANALYTICS_EVENT_NAME,
                                "order_details_click",
                                properties = mapOf(
                                    "delivery_id" to orderId,
                                    "state" to orderStatus,
                                    "has_issues" to activeOrder.issue.isNotEmptyNorNull()
                                )
                            )
                        )
                        // With no listener, the click is still tracked but nothing else happens.
                        listener?.onActiveOrderClick(activeOrder)
                    }
                    add(model)
                }
            }
        }

        val viewAllModel = RowBuilder(DesignR.style.ds_body_medium_1, DesignR.style.ds_body_medium_2)
            .apply {
                leading(
                    resources.getString(InboxR.string.view_all),
                    Row.LeadingOption.Selectable {
                        analytics.track(AnalyticsEvent(ANALYTICS_EVENT_NAME, "view_all"))
                        listener?.onViewAllOrdersClick()
                    }
                )
                trailing(option = Row.TrailingOption.Icon(Icons.ChevronRight))
            }
            .build("")
        binding.viewAll.setConfiguration(viewAllModel)
    }

    override fun setCard(card: ISDashboardCard, listener: ISDashboardFragmentPresenter?) {
        this.card = card
        this.listener = listener
        render()
    }

    interface Listener : ISDashboardCardListener {
        fun onViewAllOrdersClick()
        fun onActiveOrderClick(order: ActiveOrder)
    }
}
