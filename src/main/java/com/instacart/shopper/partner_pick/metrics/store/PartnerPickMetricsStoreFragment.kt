/*
 * Shows a store performance screen run by an MVI view model. The view-lifecycle observer binds the
 * layout to an Epoxy controller and renders each view state through it. It also turns one-off
 * effects into screen launches, error displays or a retry alert. Input from the controller and the
 * alert goes into one relay, which feeds the view model. ScreenLoad is sent only after that relay
 * is subscribed. All subscriptions share one CompositeDisposable, which is cleared when the view
 * is destroyed.
 */
package com.instacart.shopper.partner_pick.metrics.store

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.alert.Alert
import com.instacart.design.atoms.Text
import com.instacart.shopper.BaseFragment
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.Codeowner_sharedshopper_partner_pickimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.partner.pick.impl.R
import com.instacart.shopper.partner.pick.impl.databinding.IsFragmentPartnerpickMetricsStoreBinding
import com.instacart.shopper.partner_pick.PartnerPickAnalytics
import com.instacart.shopper.partner_pick.metrics.associate.PartnerPickMetricsAssociateContainerActivity
import com.instacart.shopper.partner_pick.metrics.store.epoxy.PartnerPickMetricsStoreEpoxyController
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class PartnerPickMetricsStoreFragment :
    BaseFragment<PartnerPickMetricsStoreComponent.Parent>(
        R.layout.is_fragment_partnerpick_metrics_store
    ),
    Trackable {

    @Inject
    lateinit var vmFactory: ISViewModelFactory<PartnerPickMetricsStoreVM>

    /**
     * The factory is passed as a lambda, so vmFactory is read only when the view model is first
     * used, after inject has set it.
     */
    private val viewModel: PartnerPickMetricsStoreVM by ViewModelDelegate(
        PartnerPickMetricsStoreVM::class.java,
        { vmFactory },
        false
    )

    @Inject
    lateinit var intentProvider: IntentProvider

    /**
     * The view observer adds subscriptions here on each view creation and clears them in its
     * onDestroy. The set is also handed to LifecycleDisposable along with the fragment and
     * ON_DESTROY.
     */
    private val disposables = CompositeDisposable().apply {
        LifecycleDisposable(this@PartnerPickMetricsStoreFragment, Lifecycle.Event.ON_DESTROY, this)
    }

    /**
     * A PublishRelay keeps nothing for later subscribers, so any event accepted before the
     * subscription further down is lost.
     */
    private val events: PublishRelay<PartnerPickMetricsStoreEvent> = PublishRelay.create()

    /**
     * This is lazy because requireContext only works once the fragment is attached. The one
     * instance is kept across view re-creations and writes its input into the same events relay.
     */
    private val controller by lazy {
        PartnerPickMetricsStoreEpoxyController(
            requireContext(),
            events
        )
    }

    override fun inject(savedInstanceState: Bundle?, component: PartnerPickMetricsStoreComponent.Parent) {
        DaggerPartnerPickMetricsStoreComponent.factory().create(component).inject(this)
    }

    // Logs through the code owner's team logger when one is registered, else the default logger.
    private fun error(e: Throwable) {
        val team: Team? = Codeowner_sharedshopper_partner_pickimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(e)
    }

    /**
     * The fragment-level observer is empty, so all work is tied to the view lifecycle.
     */
    override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
    }

    override fun viewLifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            // The controller is attached to the bound root view before any state arrives, so the
            // first setData already has a target.
            with(IsFragmentPartnerpickMetricsStoreBinding.bind(requireView())) {
                root.setController(this@PartnerPickMetricsStoreFragment.controller)
                activity?.title = null
                // States are rendered on the main thread. An error is logged through error, and
                // after it this stream stops delivering states.
                viewModel.viewState
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        controller.setData(it)
                    }, this@PartnerPickMetricsStoreFragment::error)
                    .addTo(disposables)
                viewModel.viewEffects
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        when (it) {
                            is PartnerPickMetricsStoreEffect.ViewAssociate -> {
                                requireActivity().run {
                                    // The associate screen reads the associate's id and name from
                                    // these two extra keys.
                                    startActivity(
                                        Intent(
                                            this@run,
                                            PartnerPickMetricsAssociateContainerActivity::class.java
                                        )
                                            .putExtra(
                                                "associate_id",
                                                it.associate.associateId
                                            )
                                            .putExtra(
                                                "associate_name",
                                                it.associate.shopperName
                                            )
                                    )
                                }
                            }

                            is PartnerPickMetricsStoreEffect.ViewAllAssociates -> {
                                // activity?.run skips the launch when the fragment is detached.
                                // The ranked associates are copied into an ArrayList before being
                                // put as an extra.
                                activity?.run {
                                    startActivity(
                                        intentProvider
                                            .intentFor(
                                                Route.PartnerPick.AllAssociates(
                                                    "shopper_accounts",
                                                    emptyList()
                                                )
                                            )
                                            .putExtra(
                                                "ranked_associates",
                                                ArrayList(it.associates)
                                            )
                                    )
                                }
                            }

                            is PartnerPickMetricsStoreEffect.Error -> {
                                activity?.showIDSError(it.throwable)
                            }
                            is PartnerPickMetricsStoreEffect.ScreenLoadError -> {
                                // The primary button retries by sending a new ScreenLoad through
                                // the same relay the view model already consumes. The secondary
                                // button has only a label.
                                Alert
                                    .description(Text.fromResource(it.subtitleResId))
                                    .apply {
                                        primaryAction(Text.fromResource(it.primaryButtonResId)) {
                                            events.accept(PartnerPickMetricsStoreEvent.ScreenLoad())
                                        }
                                    }
                                    .secondaryAction(
                                        Text.fromResource(it.secondaryButtonResId)
                                    )
                                    .apply { title(Text.fromResource(it.titleResId)) }
                                    .build()
                                    .show(requireContext())
                            }
                        }
                    }, this@PartnerPickMetricsStoreFragment::error)
                    .addTo(disposables)
                // This subscription must come before the ScreenLoad emit below, because the relay
                // would otherwise drop that event.
                events
                    .subscribe(
                        viewModel::processInput,
                        this@PartnerPickMetricsStoreFragment::error
                    )
                    .addTo(disposables)
                events.accept(PartnerPickMetricsStoreEvent.ScreenLoad())
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // clear, unlike dispose, leaves the set usable, so a re-created view can add new
            // subscriptions.
            disposables.clear()
            super.onDestroy(owner)
        }
    }

    override fun screenEvent(trigger: String): AnalyticsEvent {
        // The event name is built from the fixed screen key plus the trigger, and it carries the
        // shared partner-pick properties.
        val name = PartnerPickAnalytics.withAction("partner_pick.manager_store_performance", trigger)
        return AnalyticsEvent(
            event = name,
            properties = PartnerPickAnalytics.properties
        )
    }
}
