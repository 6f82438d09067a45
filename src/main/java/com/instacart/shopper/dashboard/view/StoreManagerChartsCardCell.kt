/*
 * Shows a card's store-manager charts as an Epoxy list paired with a dot indicator. setCard clears
 * the dots, then for each chart present in the card data asks the factory for a model, creating
 * one dot per model and passing its index and a highlighter that selects that dot. Absent charts
 * create neither a dot nor a model, so dot indices line up with model positions. The binding comes
 * from onFinishInflate, which must run before setCard.
 */
package com.instacart.shopper.dashboard.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.shopper.charts_partner_pick.ChartCardFactory
import com.instacart.shopper.charts_partner_pick.impl.ChartCardFactoryImpl
import com.instacart.shopper.dashboard.DashboardComponent
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter
import com.instacart.shopper.dashboard.impl.databinding.CellStoreManagerChartsCardBinding
import com.instacart.shopper.scopes.ComponentHolder

class StoreManagerChartsCardCell(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0), ISCardCellIFace<ISDashboardCardListener> {

    /**
     * Set in onFinishInflate; setCard and createNewTab throw UninitializedPropertyAccessException
     * if called earlier.
     */
    private lateinit var binding: CellStoreManagerChartsCardBinding

    var card: ISDashboardCard? = null
        private set

    /**
     * Attached to the charts list on every setCard, and its stored visibility states are cleared
     * after new models are set.
     */
    private val epoxyVisibilityTracker = EpoxyVisibilityTracker()

    internal lateinit var chartCardFactory: ChartCardFactory

    init {
        ComponentHolder.requireComponent(DashboardComponent.Parent::class.java)
            .dashboardComponent()
        // Assigned in init, so it exists before any setCard call; as an internal var it can be
        // reassigned within the module.
        chartCardFactory = ChartCardFactoryImpl()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CellStoreManagerChartsCardBinding.bind(this)
    }

    override fun setCard(card: ISDashboardCard, presenter: ISDashboardFragmentPresenter) {
        this.card = card
        // Selects the dot indicator tab of the chart at the given index
        val highlighter: (Int) -> Unit = { index -> binding.dotIndicator.getTabAt(index)?.select() }

        // Throws NullPointerException if the card has no data; null storeManagerCharts yields an
        // empty model list and no dots.
        val charts = card.data!!.storeManagerCharts
        // Must run before any createNewTab call, because tab indices come from tabCount; without
        // it a second setCard with two charts would hand out indices 2 and 3 instead of 0 and 1.
        binding.dotIndicator.removeAllTabs()
        binding.charts.apply {
            epoxyVisibilityTracker.attach(this)
            setPadding(null)
            // Example: with only sales and capacity-off charts, dots 0 and 1 are created, and the
            // list holds sales_chart then capacity_off_chart.
            setModels(listOf(
                charts?.salesChart?.let {
                    chartCardFactory.createSalesChartCard(
                        this.context,
                        it,
                        createNewTab(),
                        highlighter,
                    ).id("sales_chart")
                },
                charts?.ordersChart?.let {
                    chartCardFactory.createOrdersChartCard(
                        this.context,
                        it,
                        createNewTab(),
                        highlighter
                    ).id("orders_chart")
                },
                charts?.fiveHourAvailabilityChart?.let {
                    chartCardFactory.createFiveHourAvailabilityChart(
                        this.context,
                        it,
                        createNewTab(),
                        highlighter,
                    ).id("five_hour_availability_chart")
                },
                charts?.capacityOffChart?.let {
                    chartCardFactory.createCapacityOffChart(
                        this.context,
                        it,
                        createNewTab(),
                        highlighter
                    ).id("capacity_off_chart")
                },
            ).filterNotNull())
            epoxyVisibilityTracker.clearVisibilityStates()
        }
    }

    // Adds a non-clickable dot tab and returns its index
    fun createNewTab(): Int {
        // tabCount before the add is the position the new tab takes.
        val index = binding.dotIndicator.tabCount
        binding.dotIndicator.newTab().apply {
            // Dots cannot be tapped, so only the highlighter changes which one is selected.
            view.isClickable = false
            binding.dotIndicator.addTab(this)
        }
        return index
    }

}
