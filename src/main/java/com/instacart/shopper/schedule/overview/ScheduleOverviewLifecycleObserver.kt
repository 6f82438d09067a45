/*
 * Drives the overview screen for its fragment. On creation it subscribes on the main thread to the
 * view model's state and effects, then sends Load. Each state with tabs builds an Epoxy controller
 * from the tabs and makes it the pager's adapter. It also links a scrollable tab layout labelled
 * from each tab's title. Both subscriptions go into one CompositeDisposable that is given to
 * FragmentLifecycleDisposable with the fragment.
 */
package com.instacart.shopper.schedule.overview

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.airbnb.epoxy.EpoxyController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.instacart.shopper.core.errors.showIDSError
import com.telvaren.mvi.FragmentLifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class ScheduleOverviewLifecycleObserver(
    private val fragment: ScheduleOverviewFragment,
    private val vmFactory: ISViewModelFactory<ScheduleOverviewVM>,
) : DefaultLifecycleObserver, ViewModelStoreOwner by fragment, LifecycleOwner by fragment {
    private val disposables = CompositeDisposable()

    init {
        FragmentLifecycleDisposable(fragment, disposables)
    }

    /**
     * The view model is looked up through this object, which delegates its ViewModelStore and
     * lifecycle to the fragment.
     */
    private val vm by ViewModelDelegate(ScheduleOverviewVM::class.java, { vmFactory }, false)
    /**
     * Throws if read while _binding is null; read from the fragment's current view on each access.
     */
    private val binding get() = fragment._binding!!
    /**
     * Resolved on first use, inside onCreate's subscriptions.
     */
    private val activity by lazy { fragment.requireActivity() }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each non-empty state replaces the adapter and attaches a new mediator; a state with no
        // tabs leaves the pager as the last state set it.
        vm.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = activity::showIDSError,
                onNext = { state ->
                    val binding = binding
                    val tabs = state.tabs
                    if (tabs.isEmpty()) return@subscribeBy
                    val epoxyController = object : EpoxyController() {
                        // Labels below index tabs by pager position, so page i matches tabs[i]
                        // only when each tab adds one model.
                        override fun buildModels() {
                            tabs.forEach { tab ->
                                tab.buildEpoxyModel.invoke(this)
                            }
                        }
                    }
                    epoxyController.requestModelBuild()
                    binding.scheduleOverviewPager.adapter = epoxyController.adapter
                    binding.scheduleOverviewPager.isUserInputEnabled = false
                    binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                    TabLayoutMediator(binding.tabLayout, binding.scheduleOverviewPager) { tab, position ->
                        tab.text = fragment.getString(tabs[position].title)
                    }.attach()
                }
            ).addTo(disposables)

        // Error effects and errors in either stream are both shown through showIDSError.
        vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = activity::showIDSError,
                onNext = { effect ->
                    when (effect) {
                        is ScheduleOverviewEffect.Error -> {
                            activity.showIDSError(effect.error)
                        }
                    }
                }
            ).addTo(disposables)

        // Sent after subscribing, so this observer is already listening when results of Load
        // arrive.
        vm.processInput(ScheduleOverviewEvent.Load())
    }
}
