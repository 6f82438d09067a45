/*
 * Shows issues sorted into status tabs, with a tab strip above a pager of list fragments.
 * Injection reads the starting status from the launch intent and passes it into the dependency
 * graph before the view model is created. On create, the screen subscribes to the view model's
 * state, wires up the pager and tabs, and then asks the view model to start observing issues. Each
 * state rebuilds the pager's status-tag list through a diff, reselects the chosen tab and rewrites
 * tab texts and tags. Tab taps go back to the view model as tab-select events.
 */
package com.instacart.shopper.store_status.issues

import android.os.Bundle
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
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_store_statusimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.store.status.impl.R
import com.instacart.shopper.store.status.impl.databinding.ActivityIssuesBinding
import com.instacart.shopper.store_status.IssueStatus
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class IssuesActivity :
    BaseActivity<IssuesComponent.Parent>(),
    Trackable {
    override val analyticsScreen = AnalyticsScreen.PartnerPick.ManagerIssueView
    override fun screenEvent(actionName: String) = AnalyticsEvent(
        "partner_pick.manager_issues",
        actionName
    )

    /**
     * The intent extra must be the exact name of an IssueStatus constant, because valueOf throws
     * on any other text; a missing extra falls back to ACTIVE.
     */
    override fun inject(bundle: Bundle?, parent: IssuesComponent.Parent) {
        val statusText = intent.getStringExtra(EXTRA_TAB)
        val selectedTabStatus = if (statusText != null) IssueStatus.valueOf(statusText) else IssueStatus.ACTIVE
        parent.issuesComponentBuilder()
            .module(IssuesComponent.Module(selectedTabStatus))
            .build()
            .inject(this)
    }

    @Inject
    lateinit var vmFactory: ISViewModelFactory<IssuesVM>

    /**
     * The factory lambda reads vmFactory only when the view model is first used, so nothing may
     * touch the view model before inject has run.
     */
    private val viewModel by ViewModelDelegate(IssuesVM::class.java, { vmFactory }, false)
    private val disposables = CompositeDisposable()

    /**
     * The lazy is unsynchronized, so only main-thread callbacks may read it.
     */
    private val binding: ActivityIssuesBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityIssuesBinding.inflate(layoutInflater)
    }

    /**
     * Forwards the tapped tab's position and tag. The cast relies on the tag that is set on each
     * tab when a state is rendered.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) =
            viewModel.processInput(IssuesEvent.TabSelectEvent(tab.position, tab.tag as String))

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }
    private lateinit var pagerAdapter: PagerAdapter

    override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            enableEdgeToEdgeShopper()
            setContentView(binding.root)
            binding.root.systemBarsPadding()
            // Errors go to the codeowner team's logger, or the default one when there is none
            val team: Team? = Codeowner_sharedshopper_store_statusimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // Each state is handled on the main thread and reads pagerAdapter, which is assigned
            // later in this onCreate.
            viewModel.viewState.observeOn(AndroidSchedulers.mainThread()).subscribe(
                { state ->
                    binding.tabLayout.run {
                        // The listener is detached so that the selectTab call below does not send
                        // a TabSelectEvent back to the view model.
                        removeOnTabSelectedListener(tabSelectedListener)
                        // The diff reads the adapter's current list as the old list, so it must
                        // run before statusTags is replaced.
                        val diffResult = DiffUtil.calculateDiff(
                            PagerAdapter.PagerDiffUtil(
                                oldList = pagerAdapter.statusTags,
                                newList = state.tabs.map { it.status to it.tag }
                            )
                        )
                        // Assigned before the updates are dispatched, so the adapter already
                        // reports the new size when they are applied.
                        pagerAdapter.statusTags = state.tabs.map { it.status to it.tag }
                        diffResult.dispatchUpdatesTo(pagerAdapter)
                        selectTab(getTabAt(state.selectedTab))
                        addOnTabSelectedListener(tabSelectedListener)
                        // Runs after the pager update so that new tabs exist. The null check skips
                        // any index without a tab. Each text formats the title resource with the
                        // count, so a title with one placeholder and a count of 3 shows 3.
                        state.tabs.forEachIndexed { index, tab ->
                            getTabAt(index)?.apply {
                                text = getString(tab.title, tab.count)
                                setTag(tab.tag)
                            }
                        }
                    }
                },
                { error -> logger.e(error) }
            ).addTo(disposables)
            // A collapsed top bar titled with the alerts string; tapping the back arrow finishes
            // the activity.
            binding.topNav.also {
                it.setTitle(R.string.alerts)
                it.setCollapsed(true)
                it.setLiftOnScroll(true)
                it.setNavigationIcon(Icons.ArrowLeft)
                it.setNavigationOnClickListener { finish() }
            }
            // Must be assigned before the first state is handled, because the state subscriber
            // reads it.
            pagerAdapter = PagerAdapter(this@IssuesActivity)
            // Keeps one page on each side of the visible page alive.
            binding.viewPager.offscreenPageLimit = 1
            binding.viewPager.adapter = pagerAdapter
            // The adapter is also the tab configuration strategy. That strategy does nothing, so
            // tabs stay blank until a state fills them in.
            TabLayoutMediator(binding.tabLayout, binding.viewPager, pagerAdapter).attach()

            // Sent last, so the view model starts only once the subscription, the adapter and the
            // tabs are in place.
            viewModel.processInput(IssuesEvent.ObserveIssuesEvent())
        }
    }

    init {
        // Registers the composite with LifecycleDisposable for ON_DESTROY, which ties the state
        // subscription to the activity's lifetime.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * Its page count and page arguments both come from the status-tag list that the renderer sets.
     */
    private class PagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa),
        TabLayoutMediator.TabConfigurationStrategy {
        var statusTags = listOf<Pair<IssueStatus, String>>()
        override fun getItemCount() = statusTags.size
        /**
         * Each page is a new list fragment that receives its status under "status" and its tag
         * under "tag". The position must fall within statusTags.
         */
        override fun createFragment(position: Int): Fragment = IssuesListFragment().apply {
            arguments = Bundle().apply {
                putSerializable("status", statusTags[position].first)
                putString("tag", statusTags[position].second)
            }
        }

        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            // Tab text and tag are set when the view state is rendered
        }

        /**
         * The constructor takes newList first, so callers pass named arguments. For example,
         * changing old [(ACTIVE,"a")] to new [(ACTIVE,"b")] counts as the same item with changed
         * contents.
         */
        class PagerDiffUtil(
            private val newList: List<Pair<IssueStatus, String>>,
            private val oldList: List<Pair<IssueStatus, String>>
        ) : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldList.size
            override fun getNewListSize(): Int = newList.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldList[oldItemPosition].first == newList[newItemPosition].first

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    companion object {
        /**
         * Intent key whose value is the name of the starting tab's status.
         */
        private const val EXTRA_TAB = "tab"
    }
}
