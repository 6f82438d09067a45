/*
 * Shows a shopper's store orders as a pill-selected, one-page-per-status pager, driven by an MVI
 * view model. The fragment sends load, refresh and tab-click events into the view model. It
 * renders each emitted state onto the binding: title count, pills and pager pages. It also reacts
 * to one-off effects by launching order details or showing errors. The binding, subscriptions and
 * adapter are set up in the view lifecycle's onCreate, and the binding is dropped in onDestroy.
 */
package com.instacart.shopper.store_status.orders

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.instacart.design.R as DesignR
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.Toast
import com.instacart.design.row.RowBuilder
import com.instacart.design.selectors.Pill
import com.instacart.design.selectors.PillsContainer
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseFragment
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.Codeowner_sharedshopper_store_statusimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.store.status.impl.R
import com.instacart.shopper.store.status.impl.databinding.FragmentOrdersBinding
import com.instacart.shopper.store_status.StoreStatusComponent
import com.telvaren.mvi.FragmentLifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import instacart.fulfillment.public_apis.orders.order_status.v1.OrderDeliveryStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class OrdersFragment : BaseFragment<StoreStatusComponent.Parent>(R.layout.fragment_orders), Trackable {
    override fun inject(savedInstanceState: Bundle?, parent: StoreStatusComponent.Parent) {
        // Runs before the view model is first read, because the delegate below pulls vmFactory
        // lazily through a lambda.
        val appComponent = parent.storeStatusComponentBuilder().iSAppComponentImpl as DaggerISAppComponent.ISAppComponentImpl
        vmFactory = ISViewModelFactory(
            DaggerISAppComponent.StoreStatusComponentImpl.SwitchingProvider<OrdersVM>(appComponent, 1)
        )
        intentProvider = appComponent.intentProvider()
    }

    override fun screenEvent(event: String): AnalyticsEvent =
        AnalyticsEvent("partner_pick.orders_fragment", event)

    /**
     * The factory lambda defers reading the lateinit vmFactory until the first access.
     */
    private val viewModel: OrdersVM by ViewModelDelegate(OrdersVM::class.java, { vmFactory }, false)
    private var _binding: FragmentOrdersBinding? = null
    /**
     * Throws if read outside the view lifecycle window, from onCreate of the observer to its
     * onDestroy.
     */
    private val binding: FragmentOrdersBinding get() = _binding!!
    // cleared together with the fragment's lifecycle
    private val disposables = CompositeDisposable().also { FragmentLifecycleDisposable(this, it) }

    private lateinit var pagerAdapter: PagerAdapter
    private lateinit var vmFactory: ISViewModelFactory<OrdersVM>
    private lateinit var intentProvider: DefaultIntentProvider

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * Activity Result API requires.
     */
    private val orderDetailsActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val intent = it.data
            // A missing result intent or missing extra both count as not canceled, so only an
            // explicit true triggers the toast and reload.
            val isStopCanceled = intent?.getBooleanExtra("order_canceled", false) ?: false
            if (isStopCanceled) {
                val toast = Toast(
                    icon = Icons.Approved,
                    text = getString(R.string.store_status_cancel_order_toast_confirmation)
                )
                toast.show(binding.rootView)

                // Reloads without the refresh flag, the same event used for the first load.
                viewModel.processInput(OrdersEvent.LoadEvent(false))
            }
        }

    /**
     * Tied to the view lifecycle rather than the fragment's, so a recreated view gets a fresh
     * binding, subscriptions and adapter.
     */
    override fun viewLifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            _binding = FragmentOrdersBinding.bind(requireView())

            val team = Codeowner_sharedshopper_store_statusimpl.CODEOWNER
            // Falls back to TimberLogger when no codeowner team is set.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

            // observeOn posts each state to the main looper, so rendering starts only after this
            // callback has returned and pagerAdapter below is assigned.
            viewModel.viewState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state ->
                    activity?.title = null

                    binding.loading.isVisible = state.isLoading
                    binding.swipeRefresh.isRefreshing = state.isRefreshing
                    binding.title.setConfiguration(
                        RowBuilder(DesignR.style.ds_title_large, DesignR.style.ds_title_large)
                            .apply { leading(requireContext().getString(R.string.orders, state.tabs.values.sumBy(Tab::orderCount))) }
                            .build("")
                    )
                    binding.pills.bind(
                        PillsContainer.RenderModel(
                            pills = state.tabs.values.mapIndexed { index, ordersTab ->
                                Pill.RenderModel(
                                    onPillSelected = { viewModel.processInput(OrdersEvent.TabClickEvent(index)) },
                                    name = requireContext().getString(ordersTab.title, ordersTab.orderCount),
                                    isSelected = state.index == index
                                )
                            },
                            title = "",
                            selectedPillLabel = "",
                            null
                        )
                    )

                    val tabs = state.tabs.keys.toList()
                    // The diff must be computed against the adapter's old list before it is
                    // replaced, then dispatched after, so ViewPager2 adds or removes only the
                    // changed pages.
                    val diffResult = DiffUtil.calculateDiff(PagerAdapter.PagerDiffUtil(pagerAdapter.statuses, tabs))
                    pagerAdapter.statuses = tabs
                    diffResult.dispatchUpdatesTo(pagerAdapter)

                    // Paging happens only through this call, because swiping is disabled below;
                    // the page jumps without animation.
                    binding.viewPager.setCurrentItem(state.index, false)
                }, { logger.e(it) })
                .addTo(disposables)

            viewModel.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ effect ->
                    when (effect) {
                        is OrdersEffect.RouteEffect -> orderDetailsActivityResult.launch(
                            intentProvider.intentFor(effect.route)
                        )
                        is OrdersEffect.ErrorEffect -> requireActivity().showIDSError(effect.throwable)
                        is OrdersEffect.OrderStatusError -> requireActivity().showIDSError(
                            getString(R.string.order_status_error_title),
                            getString(R.string.order_status_error_message),
                        )
                    }
                }, { logger.e(it) })
                .addTo(disposables)

            binding.swipeRefresh.setOnRefreshListener {
                // The swipe gesture is the only caller that passes true.
                viewModel.processInput(OrdersEvent.LoadEvent(true))
            }

            binding.viewPager.apply {
                isUserInputEnabled = false
                // Keeps up to four pages on each side of the current one attached, so switching
                // tabs rarely recreates list fragments.
                offscreenPageLimit = 4

                pagerAdapter = OrdersFragment.PagerAdapter(childFragmentManager, lifecycle)
                    .apply { statuses = listOf() }
                adapter = pagerAdapter
            }

            viewModel.processInput(OrdersEvent.LoadEvent(false))
        }

        override fun onDestroy(owner: LifecycleOwner) {
            _binding = null
        }
    }

    /**
     * Item ids are enum ordinals, so a status keeps its fragment when tabs are reordered or others
     * are removed.
     */
    class PagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle) {

        lateinit var statuses: List<OrderDeliveryStatus>

        override fun getItemCount(): Int = statuses.size

        /**
         * getItemId and containsItem must agree; if old [A, B] becomes [B],
         * containsItem(A.ordinal) turns false and A's fragment is discarded.
         */
        override fun getItemId(position: Int): Long = statuses[position].ordinal.toLong()

        override fun containsItem(itemId: Long): Boolean = statuses.any { it.ordinal.toLong() == itemId }

        override fun createFragment(position: Int): Fragment {
            val status = statuses[position]
            return OrdersListFragment().apply {
                // The list fragment receives only the status ordinal, under the "ORDER_STATUS"
                // key.
                arguments = Bundle().apply { putInt("ORDER_STATUS", status.ordinal) }
            }
        }

        /**
         * Compares two status lists by element equality, which for enum values means the same
         * constant.
         */
        class PagerDiffUtil(
            private val old: List<OrderDeliveryStatus>,
            private val newList: List<OrderDeliveryStatus>
        ) : DiffUtil.Callback() {

            override fun getOldListSize(): Int = old.size

            override fun getNewListSize(): Int = newList.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                old[oldItemPosition] == newList[newItemPosition]

            /**
             * A status has no other content, so identity equal means contents equal and no page is
             * ever rebound in place.
             */
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                old[oldItemPosition] == newList[newItemPosition]
        }
    }
}
