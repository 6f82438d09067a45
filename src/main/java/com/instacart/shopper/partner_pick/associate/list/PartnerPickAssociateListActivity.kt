/*
 * Shows a list of partner-pick associates and routes the user's actions on it. `inject` reads the
 * optional ranked associates from the intent and builds a per-screen Dagger component whose
 * view-model factory backs `viewModel`. In `onCreate`, view states update the toolbar title, the
 * Epoxy controller and the progress bar. One-off effects open the edit or metrics screens, an
 * information sheet or an error. Clicks from the controller arrive on `events` and are merged with
 * an initial `ScreenLoad` into the view model. A successful return from the edit screen triggers
 * another `ScreenLoad`.
 */
package com.instacart.shopper.partner_pick.associate.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.sheet.information.informationSheet
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.utils.android.ext.getParcelableArrayListCompat
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_partner_pickimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.partner.pick.impl.databinding.IsActivityPartnerpickAssociateListBinding
import com.instacart.shopper.partner_pick.PartnerPickAnalytics
import com.instacart.shopper.partner_pick.associate.edit.PartnerPickAssociateEditActivity
import com.instacart.shopper.partner_pick.associate.list.epoxy.PartnerPickAssociateListEpoxyController
import com.instacart.shopper.partner_pick.metrics.associate.PartnerPickMetricsAssociateContainerActivity
import com.instacart.shopper.partner_pick.metrics.store.PartnerPickMetricsShopperOverview
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

internal class PartnerPickAssociateListActivity :
    BaseActivity<PartnerPickAssociateListComponent.Parent>(), Trackable {

    /**
     * Screen-view event for this screen, nested under the given parent tag and carrying the shared
     * partner-pick properties.
     */
    override fun screenEvent(l2ParentTag: String): AnalyticsEvent =
        AnalyticsEvent(
            PartnerPickAnalytics.withAction("partner_pick.manager_all_associates", l2ParentTag),
            properties = PartnerPickAnalytics.properties,
        )

    override fun inject(savedInstanceState: Bundle?, activityComponent: PartnerPickAssociateListComponent.Parent) {
        // Null when the intent has no extras; the null is passed on as the component's default
        // list.
        val rankedAssociates: ArrayList<PartnerPickMetricsShopperOverview>?
        rankedAssociates = intent.extras?.getParcelableArrayListCompat("ranked_associates", PartnerPickMetricsShopperOverview::class.java)
        // Must run before `viewModel` is first read, because the delegate's lambda reads the
        // lateinit `vmFactory`, and reading it unassigned throws.
        vmFactory = DaggerPartnerPickAssociateListComponent.factory()
            .create(
                rankedAssociatesDefault = rankedAssociates,
                parent = activityComponent,
            )
            .viewModelFactory
    }

    private lateinit var binding: IsActivityPartnerpickAssociateListBinding
    private val viewModel: PartnerPickAssociateListVM by ViewModelDelegate(
        PartnerPickAssociateListVM::class.java,
        { vmFactory },
        false,
    )

    // Cleared automatically once the activity is destroyed
    private val disposable = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    /**
     * Carries user actions from the Epoxy controller to the view model. Items emitted before the
     * subscription in `onCreate` are dropped.
     */
    private val events = PublishRelay.create<PartnerPickAssociateListEvent>()
    private lateinit var vmFactory: ISViewModelFactory<PartnerPickAssociateListVM>
    private val controller by lazy {
        PartnerPickAssociateListEpoxyController(this, events)
    }

    companion object {
        /**
         * Marks results coming back from the edit screen, for both the add and edit flows.
         */
        private const val REQ_CODE_EDIT = 56392
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed edit reloads; a cancelled or other result leaves the current list as it
        // is.
        if (requestCode == REQ_CODE_EDIT && resultCode == Activity.RESULT_OK) {
            viewModel.processInput(PartnerPickAssociateListEvent.ScreenLoad())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        binding = IsActivityPartnerpickAssociateListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rootView.systemBarsPadding()

        val toolbar = binding.isPartnerPickAssociateListToolbar
        toolbar.setNavigationIcon(Icons.Close)
        toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.isPartnerPickAssociateListRecycler.setController(controller)

        // View state touches views, so it is observed on the main thread. Each state replaces the
        // controller's whole data set.
        disposable += viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                binding.isPartnerPickAssociateListToolbar.setTitle(state.titleResId)
                controller.setData(state)
                binding.isPartnerPickAssociateListProgress
                    .isVisible = state.loading
            }, ::error)

        // Effects are handled once each, as navigation or dialogs, and are not kept in the view
        // state.
        disposable += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is PartnerPickAssociateListEffect.AddAssociate -> {
                        // A null associate opens the edit screen in create mode. The request code
                        // brings the result back to `onActivityResult`.
                        PartnerPickAssociateEditActivity.start(this, associate = null, requestCode = REQ_CODE_EDIT)
                    }
                    is PartnerPickAssociateListEffect.EditAssociate -> {
                        PartnerPickAssociateEditActivity.start(this, associate = effect.associate, requestCode = REQ_CODE_EDIT)
                    }
                    is PartnerPickAssociateListEffect.ViewAssociateMetrics -> {
                        // Started without a request code, so coming back from metrics does not
                        // reload the list.
                        startActivity(
                            Intent(this, PartnerPickMetricsAssociateContainerActivity::class.java)
                                .putExtra("associate_id", effect.associate.associateId)
                                .putExtra("associate_name", effect.associate.shopperName)
                        )
                    }
                    is PartnerPickAssociateListEffect.ShowInfoSheet -> {
                        informationSheet {
                            title(effect.titleResId)
                            text(effect.subtitleResId)
                            primaryOptions {
                                confirmButton(effect.buttonResId)
                            }
                        }.show(this)
                    }
                    is PartnerPickAssociateListEffect.Error -> {
                        showError(
                            title = getString(effect.titleResId),
                            message = getString(effect.messageResId),
                        )
                    }
                }
            }, ::error)

        val screenLoadInput = PartnerPickAssociateListEvent.ScreenLoad()
        // `mergeArray` subscribes to the relay before the `just` source emits, so the initial
        // `ScreenLoad` reaches the view model right away. Later clicks follow on whatever thread
        // the relay is fed from, since this chain has no `observeOn`.
        disposable += Observable.mergeArray(events, Observable.just(screenLoadInput))
            .subscribe(viewModel::processInput, ::error)
    }

    // Logs through the owning team's logger, falling back to the default one
    private fun error(e: Throwable) {
        // Picks the logger mapped to this module's code owner when one is set, otherwise the
        // default Timber logger. Used as the error handler for every subscription here.
        val team = Codeowner_sharedshopper_partner_pickimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        logger.e(e)
    }
}
