/*
 * Hosts a tabbed list of store deliveries driven by an MVI view model. User actions such as back,
 * swipe refresh, tab selection and a canceled order all go into the events relay, which feeds the
 * view model's processInput. The view model's state stream fills the tabs and pager, and its
 * effect stream opens delivery details, closes the screen or shows errors. Setup happens in the
 * lifecycle observer's onCreate: streams are subscribed first, then the views are wired, and a
 * first load is requested last.
 */
package com.instacart.shopper.store_status.orders

import android.content.Context
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.Toast
import com.instacart.telvaren.v2.DaggerISAppComponent.ISAppComponentImpl
import com.instacart.telvaren.v2.DaggerISAppComponent.StoreStatusComponentFactory
import com.instacart.telvaren.v2.DaggerISAppComponent.StoreStatusComponentImpl.SwitchingProvider
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.utils.android.ext.addCallbackWithResult
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_store_statusimpl
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.store.status.impl.R
import com.instacart.shopper.store.status.impl.databinding.ActivityDeliveryStatusListBinding
import com.instacart.shopper.store_status.StoreStatusComponent
import com.instacart.shopper.store_status.StoreStatusDeepLinks
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.Reference
import java.lang.ref.WeakReference

class ISStoreStatusActivity : BaseActivity<StoreStatusComponent.Parent>(), Trackable {

    /**
     * Must be set in inject before viewModel is first read in onCreate; the delegate reads it
     * lazily through the lambda, and an unset lateinit throws there.
     */
    lateinit var vmFactory: ISViewModelFactory<ISStoreStatusVm>
    private val viewModel: ISStoreStatusVm by ViewModelDelegate(ISStoreStatusVm::class.java, { vmFactory }, false)
    private val events = PublishRelay.create<StoreStatusEvent>()
    private val disposables = CompositeDisposable()

    /**
     * Built on first access; all reads shown here are on the main thread, so no locking is used.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityDeliveryStatusListBinding.inflate(layoutInflater) }
    private lateinit var pagerAdapter: PagerAdapter

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the result API requires; only a result carrying order_canceled=true shows the toast and
     * reloads.
     */
    private val orderDetailsActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.data?.getBooleanExtra("order_canceled", false) == true) {
            Toast(
                icon = Icons.Approved,
                text = getString(R.string.store_status_cancel_order_toast_confirmation),
            ).show(binding.rootView)

            // A plain load rather than a refresh, so the swipe-refresh gesture path stays
            // separate.
            events.accept(StoreStatusEvent.LoadEvent(refresh = false))
        }
    }

    init {
        // Ties the shared disposables to ON_DESTROY, so every subscription added below is bound to
        // this activity's life.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
        onBackPressedDispatcher.addCallbackWithResult(this) {
            events.accept(StoreStatusEvent.BackClickEvent())
            false
        }
    }

    override fun inject(savedInstanceState: Bundle?, parent: StoreStatusComponent.Parent) {
        val factory: StoreStatusComponentFactory = parent.storeStatusComponentBuilder()
        // The view model factory wraps a provider built from the parent's store-status component.
        vmFactory = ISViewModelFactory(
                SwitchingProvider<ISStoreStatusVm>(factory.iSAppComponentImpl as ISAppComponentImpl, 0)
        )
    }

    override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            enableEdgeToEdgeShopper()
            setContentView(binding.rootView)
            binding.rootView.systemBarsPadding()
            // Both streams switch to the main thread before they touch views; errors from either
            // go to errorHandler.
            viewModel.viewState.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(viewStateHandler(), errorHandler()).addTo(disposables)
            viewModel.viewEffects.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(viewEffectsHandler(), errorHandler()).addTo(disposables)

            // Input errors go to the code owner's logger when one is registered
            val team: Team? = Codeowner_sharedshopper_store_statusimpl.CODEOWNER
            // When a code owner team is set, teamTimberLoggers must hold an entry for it, or the
            // !! throws a NullPointerException during onCreate.
            val logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            events.subscribe(viewModel::processInput) { logger.w(it) }.addTo(disposables)

            binding.topNav.apply {
                setTitle(R.string.is_deliveries_status_list_title)
                setCollapsed(true)
                setLiftOnScroll(true)
                setNavigationIcon(Icons.ArrowLeft)
                setNavigationOnClickListener { events.accept(StoreStatusEvent.BackClickEvent()) }
            }

            binding.swipeRefresh.setOnRefreshListener {
                events.accept(StoreStatusEvent.LoadEvent(refresh = true))
            }

            binding.tabLayout.run {
                tabMode = TabLayout.MODE_SCROLLABLE
                addOnTabSelectedListener(tabSelectedListener)
            }

            // The adapter must exist before any state arrives, because viewStateHandler calls
            // pagerAdapter.updateTags.
            pagerAdapter = PagerAdapter(this@ISStoreStatusActivity)
            binding.viewPager.adapter = pagerAdapter
            // The mediator rebuilds the tabs whenever the adapter's contents change, so the tabs
            // follow the pages set by updateTags.
            TabLayoutMediator(binding.tabLayout, binding.viewPager, pagerAdapter).attach()

            events.accept(StoreStatusEvent.LoadEvent(refresh = false))
        }
    }

    /**
     * Shows the loading state, gives the pager the state's tabs, names each tab with its count,
     * marks the tabs that have a badge and selects the default tab.
     */
    private fun viewStateHandler(): (StoreStatusState) -> Unit = { state ->
        binding.swipeRefresh.isRefreshing = state.isLoading
        pagerAdapter.updateTags(state.tabs.map { it.tag })
        state.tabs.forEachIndexed { index, tab ->
            binding.tabLayout.getTabAt(index)?.let {
                // For example, a tab named Late with count 3 is shown as "Late (3)"; getTabAt
                // returns null for a missing index, and the let then skips that tab.
                it.text = "${tab.name} (${tab.count})"
                // orCreateBadge adds a badge only when none exists, so repeated states do not
                // stack badges.
                if (tab.hasBadge) it.orCreateBadge else it.removeBadge()
            }
        }
        if (state.tabs.isNotEmpty() && binding.tabLayout.selectedTabPosition != state.defaultTab) {
            binding.tabLayout.getTabAt(state.defaultTab)?.select()
        }
    }

    /**
     * Opens a delivery's details for a result, closes the screen or shows the error.
     */
    private fun viewEffectsHandler(): (StoreStatusEffect) -> Unit = { effect ->
        when (effect) {
            is StoreStatusEffect.NavigationEffect -> orderDetailsActivityResult.launch(
                StoreStatusDeepLinks.deliveryDetailsLegacy(this)
                    .putExtra("batch_id", effect.batchId)
                    .putExtra("order_delivery_id", effect.deliveryId)
            )
            is StoreStatusEffect.CloseEffect -> finish()
            is StoreStatusEffect.ErrorEffect -> showError(effect.throwable)
        }
    }

    /**
     * Logs the error and hands it to the error controller when the context is an error view.
     */
    private fun errorHandler(): (Throwable) -> Unit {
        // Only an activity that implements ErrorView gets the error handed to ISErrorController;
        // otherwise the error is just logged.
        val context: Context = this
        return { e ->
            val reference: Reference<Context> = WeakReference(context)
            TimberLogger.w(e)
            val referent = reference.get()
            if (referent is ErrorView) {
                ISErrorController.handleError(e, referent)
            }
        }
    }

    /**
     * Class that handles pagerAdapter setup
     */
    private class PagerAdapter(
            fragmentActivity: FragmentActivity
    ) : FragmentStateAdapter(fragmentActivity), TabLayoutMediator.TabConfigurationStrategy {

        /**
         * Ordered tags of the current pages; each page's fragment is built from its tag.
         */
        var tags: List<String> = emptyList()

        /**
         * Replaces the pages with those of the given tags, telling the pager only what changed.
         */
        fun updateTags(newTags: List<String>) {
            // The diff is taken against the old tags before they are replaced. Dispatching
            // afterwards means the adapter already reports the new count when the pager reacts.
            val diff = DiffUtil.calculateDiff(PagerDiffUtil(newTags, tags))
            tags = newTags
            diff.dispatchUpdatesTo(this)
        }

        override fun getItemCount(): Int = tags.size

        /**
         * The id comes from the tag, not the position, so a page keeps its fragment when tabs are
         * reordered.
         */
        override fun getItemId(position: Int): Long = tags[position].hashCode().toLong()

        /**
         * Must agree with getItemId, since the pager uses it to decide which saved fragments to
         * keep; with tags [a, b] changed to [b], the fragment for a is dropped.
         */
        override fun containsItem(itemId: Long): Boolean = tags.any { it.hashCode().toLong() == itemId }

        override fun createFragment(position: Int): Fragment =
                ISStoreStatusCategoryFragment().apply {
                    // The category fragment reads its tag from this argument.
                    arguments = Bundle().apply { putString("ARG_CATEGORY_TAG", tags[position]) }
                }

        /**
         * Left empty because tab text and badges are set from the state in viewStateHandler.
         */
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        }

        /**
         * Arguments come in the order new list, then old list. Both checks are plain string
         * equality, so a tag is only ever kept, moved, inserted or removed, never reported as
         * changed.
         */
        private class PagerDiffUtil(
            private val newList: List<String>,
            private val oldList: List<String>,
        ) : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldList.size
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldList[oldItemPosition] == newList[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldList[oldItemPosition] == newList[newItemPosition]
            }
        }
    }

    /**
     * Only a selection is forwarded; unselecting or reselecting a tab sends nothing.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab) {
            events.accept(StoreStatusEvent.TabSelectEvent(tab.position))
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    /**
     * Reports this screen under a fixed event name, together with the caller's entry point.
     */
    override fun screenEvent(entryPoint: String): AnalyticsEvent =
            AnalyticsEvent("partner_pick.manager_orders", entryPoint)
}
