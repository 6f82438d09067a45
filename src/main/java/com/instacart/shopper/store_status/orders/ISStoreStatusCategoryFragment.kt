/*
 * Shows the deliveries of one store-status category tab as an Epoxy list in a RecyclerView,
 * rebuilt from the shared view model's state. When the view is created, it binds the layout and
 * adds spacing between rows. It picks the tab whose tag matches the fragment argument and builds
 * one row per delivery, plus an optional load-more row. Taps go through a relay into the view
 * model's processInput. Subscriptions are held in a CompositeDisposable tied to the fragment
 * lifecycle, and inject must run before viewModel is first read.
 */
package com.instacart.shopper.store_status.orders

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.instacart.design.R as DesignR
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseFragment
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.log.Codeowner_sharedshopper_store_statusimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.store.status.impl.R
import com.instacart.shopper.store.status.impl.databinding.FragmentDeliveryStatusCategoryBinding
import com.instacart.shopper.store_status.StoreStatusComponent
import com.instacart.shopper.store_status.orders.epoxy.StoreStatusCategoryEpoxyModel
import com.telvaren.mvi.FragmentLifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController

class ISStoreStatusCategoryFragment : BaseFragment<StoreStatusComponent.Parent>(R.layout.fragment_delivery_status_category), Trackable {

    /**
     * Assigned in inject; the view model delegate reads it through a lambda, so accessing
     * viewModel earlier throws for an uninitialized lateinit.
     */
    lateinit var vmFactory: ISViewModelFactory<ISStoreStatusVm>
    /**
     * Non-null only between the view lifecycle's onCreate and onDestroy; the list callbacks
     * dereference it with !!.
     */
    private var _binding: FragmentDeliveryStatusCategoryBinding? = null
    private val viewModel: ISStoreStatusVm by ViewModelDelegate(ISStoreStatusVm::class.java, { vmFactory }, true)

    /**
     * Carries delivery taps and load-more clicks from list rows to the view model subscription set
     * up in onCreate.
     */
    private val events = PublishRelay.create<StoreStatusEvent>()
    private val disposables = CompositeDisposable().also { FragmentLifecycleDisposable(this, it) }

    override fun inject(args: Bundle?, parent: StoreStatusComponent.Parent) {
        val factory = parent.storeStatusComponentBuilder()
        this.vmFactory = ISViewModelFactory(
            DaggerISAppComponent.StoreStatusComponentImpl.SwitchingProvider<ISStoreStatusVm>(factory.iSAppComponentImpl as DaggerISAppComponent.ISAppComponentImpl, 0)
        )
    }

    /**
     * requireArguments throws if the fragment was created without arguments; the tag may be null
     * if that key is absent.
     */
    override fun screenEvent(message: String): AnalyticsEvent {
        return AnalyticsEvent(
            event = "partner_pick.manager_orders_fragment",
            action = message,
            properties = mapOf("category_tag" to requireArguments().getString(ARG_CATEGORY_TAG))
        )
    }

    /**
     * Bound to the view lifecycle, so the binding and both subscriptions are recreated each time
     * the fragment's view is rebuilt.
     */
    override fun viewLifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            _binding = FragmentDeliveryStatusCategoryBinding.bind(requireView())
            _binding!!.statuses.apply {
                addItemDecoration(Decoration())
            }
            val context = context

            // Each emitted state rebuilds every model; first throws if no tab has a matching tag,
            // and the !! throws if the argument is missing.
            viewModel.viewState.subscribe(Consumer { state ->
                val category =
                    state.tabs.first { t -> t.tag == requireArguments().getString(ARG_CATEGORY_TAG)!! }
                _binding!!.statuses.withModels {
                    category.deliveries.forEach { delivery ->
                        val model = StoreStatusCategoryEpoxyModel(delivery)
                        // A stable id per delivery lets Epoxy diff rows across emissions instead
                        // of recreating them.
                        model.id(delivery.deliveryId)
                        model.listener = { events.accept(StoreStatusEvent.SelectDeliveryEvent(it)) }
                        add(model)
                    }

                    // The row appears only if perPage is set, hasNextPage is true and fewer
                    // deliveries are loaded than count, e.g. 20 of 45 shows it, 45 of 45 hides it.
                    category.perPage?.takeIf { category.hasNextPage && category.deliveries.size < category.count }?.let {
                        val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                        val label = builder.label(
                            ResourceText(R.string.is_storeStatusCategory_upcomingButton),
                            color = ColorSpec.BrandPrimaryRegular
                        )
                        builder.leading(
                            label,
                            DsRowSpec.LeadingOption.Clickable { events.accept(
                                    StoreStatusEvent.LoadMoreEvent()) }
                        )
                        val spec = builder.build("")
                        val model: EpoxyModel<ComposeView> = ComposeEpoxyModel(spec, false) { rowSpec -> DsRow(rowSpec) }
                        // A fixed id is fine because at most one load-more row is added per build.
                        model.id("load-more")
                        add(model)
                    }
                }
            }, Consumer {
                // The error is always logged, then handed to ISErrorController only when the
                // captured context is an ErrorView.
                val curContext = WeakReference(context)
                TimberLogger.w(it)
                val errorView = curContext.get() as? ErrorView

                if (errorView != null) {
                    ISErrorController.handleError(it, errorView)
                }
            }).addTo(disposables)

            // Errors are logged through the store status team's logger when one is registered
            val team = Codeowner_sharedshopper_store_statusimpl.CODEOWNER
            // When a team is set, the map must hold an entry for it, otherwise the !! throws here.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

            // Failures from processInput are logged with the logger chosen above.
            events.subscribe(
                viewModel::processInput
            ) { logger.e(it) }.addTo(disposables)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            _binding = null
        }
    }

    companion object {
        const val ARG_CATEGORY_TAG = "ARG_CATEGORY_TAG"
    }

    class Decoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                    state: RecyclerView.State) {
            // Every row gets this spacing above it; only the last adapter item also gets it below.
            val spacing = view.resources.getDimensionPixelSize(DesignR.dimen.ds_space_16pt)
            val pos = parent.getChildAdapterPosition(view)
            // Index of the last item, or -1 for an empty adapter.
            val count = (parent.adapter?.itemCount ?: 0) - 1
            val bottom = if (pos == count) {
                spacing
            } else {
                0
            }
            outRect.set(0, spacing, 0, bottom)
        }
    }
}
