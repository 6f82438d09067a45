/*
 * Shows one associate's partner-pick performance metrics in a recycler driven by an Epoxy
 * controller. inject reads the associate id and optional name from the fragment arguments and
 * builds the view model factory from them. The view model delegate reads that factory lazily, so
 * inject must run before viewModel is first touched. When the view lifecycle is created, the
 * observer attaches the controller, subscribes to view state and effects on the main thread, then
 * sends a screen-load event. Subscriptions go into one composite disposable that is cleared when
 * the view is destroyed.
 */
package com.instacart.shopper.partner_pick.metrics.associate

import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.shopper.BaseFragment
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.utils.android.ext.FragmentViewBindingDelegate
import com.instacart.shopper.log.Codeowner_sharedshopper_partner_pickimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.partner.pick.impl.R
import com.instacart.shopper.partner.pick.impl.databinding.IsFragmentPartnerpickMetricsAssociateBinding
import com.instacart.shopper.partner_pick.PartnerPickAnalytics
import com.instacart.shopper.partner_pick.metrics.associate.epoxy.PartnerPickMetricsAssociateEpoxyController
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import dagger.internal.InstanceFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.plusAssign

class PartnerPickMetricsAssociateFragment : BaseFragment<PartnerPickMetricsAssociateComponent.Parent>(R.layout.is_fragment_partnerpick_metrics_associate), Trackable {

    /**
     * Assigned only in inject; reading viewModel before that throws
     * UninitializedPropertyAccessException, since the lambda passed to the delegate reads this
     * property.
     */
    lateinit var vmFactory: ISViewModelFactory<PartnerPickMetricsAssociateVM>
    private val viewModel: PartnerPickMetricsAssociateVM by ViewModelDelegate(PartnerPickMetricsAssociateVM::class.java, { vmFactory }, false)

    private val disposable = CompositeDisposable()
    init {
        // Hands the composite to the fragment lifecycle for its ON_DESTROY event.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposable)
    }

    /**
     * Lazy because requireContext() throws until the fragment is attached; its first use is in the
     * view's onCreate.
     */
    private val controller: PartnerPickMetricsAssociateEpoxyController by lazy { PartnerPickMetricsAssociateEpoxyController(requireContext()) }

    private val binding by FragmentViewBindingDelegate(this, IsFragmentPartnerpickMetricsAssociateBinding::bind)

    // Logs through the team logger of the code owner, falling back to the plain Timber logger.
    private fun error(throwable: Throwable) {
        val team = Codeowner_sharedshopper_partner_pickimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        logger.e(throwable)
    }

    override fun inject(savedInstanceState: Bundle?, parent: PartnerPickMetricsAssociateComponent.Parent) {
        // A missing id becomes -1; requireArguments() throws if the fragment has no arguments at
        // all.
        val associateId: Long = requireArguments().getLong("associate_id", -1L)
        // Null when the argument is absent, and that null also picks the non-manager analytics
        // event in screenEvent.
        val associateName: String? = requireArguments().getString("associate_name")

        val repoProvider = DaggerPartnerPickMetricsAssociateComponent.PartnerPickMetricsAssociateComponentImpl.PartnerPickRepoProvider(parent)
        val resourcesProvider = DaggerPartnerPickMetricsAssociateComponent.PartnerPickMetricsAssociateComponentImpl.ResourcesProvider(parent)
        val associateIdFactory = InstanceFactory.create(associateId)
        val associateNameFactory = InstanceFactory.createNullable(associateName)
        // Argument order (name, repo, resources, id) must match the factory's constructor, since
        // nothing here checks it by type or name.
        vmFactory = ISViewModelFactory(
                PartnerPickMetricsAssociateVM_Factory(associateNameFactory, repoProvider, resourcesProvider, associateIdFactory)
        )
    }

    override fun screenEvent(screenAction: String): AnalyticsEvent {
        // Any associate name present marks a manager viewing someone else, so it reports
        // "partner_pick.manager_associate_performance"; without a name it reports
        // "partner_pick.associate_performance".
        val eventName = if (requireArguments().getString("associate_name") != null)
            "partner_pick.manager_associate_performance"
        else
            "partner_pick.associate_performance"

        return AnalyticsEvent(event = PartnerPickAnalytics.Companion.withAction(eventName, screenAction), properties = PartnerPickAnalytics.Companion.properties)
    }

    override fun viewLifecycleObserver() : LifecycleObserver {
        return object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                // Attached before any state arrives, so every setData call below renders into this
                // recycler.
                binding.isPartnerPickMetricsAssociateRecycler.setController(controller)

                // One consumer serves both streams; in RxJava an error ends that stream's
                // subscription after it is logged.
                val throwableConsumer: Consumer<in Throwable> = Consumer {
                    error(it)
                }

                // View updates must run on the main thread, so states are moved there before the
                // views are touched.
                disposable += viewModel.viewState
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            (activity as? ToolbarConfigurator)?.configureToolbar(it.toolbarConfiguration) ?: activity?.setTitle(it.title)
                            controller.setData(it.performance)
                            // GONE, not INVISIBLE, so the progress bar takes no layout space once
                            // loading is false.
                            binding.isPartnerPickMetricsAssociateProgress.setVisibility(if (it.loading) { View.VISIBLE } else { View.GONE })
                        }, throwableConsumer)

                disposable += viewModel.viewEffects
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Error is the only effect handled; it is shown through the activity,
                            // which is skipped if the fragment is detached.
                            when (it) {
                                is PartnerPickMetricsAssociateEffect.Error -> { activity?.showError(it.throwable) }
                            }
                        }, throwableConsumer)

                // Sent after both subscriptions exist, so the states and effects this load
                // produces reach subscribers already in place.
                viewModel.processInput(PartnerPickMetricsAssociateEvent.ScreenLoad())
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Drops this view's subscriptions; the composite stays usable for the next view.
                disposable.clear()
                super.onDestroy(owner)
            }
        }
    }
}
