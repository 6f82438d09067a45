/*
 * Runs the shopper earnings landing screen. It injects its dependencies, renders view-model state
 * into a Compose view, and turns the view model's effects into orientation prompts, screen
 * launches, document creation and a prior-weeks pagination stream. Work is split between two
 * disposable containers. `disposables` lives until the fragment is destroyed, and `uiDisposables`
 * is cleared with each view. In the view's onCreate, the binding, menu and effect subscription are
 * set up before `LoadData` is sent. A `LoadData` effect then rebuilds the pagination pipeline and
 * seeds it with the current week's start date.
 */
package com.instacart.shopper.earnings.landing

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.instacart.shopper.BaseFragment
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.core.errors.ErrorData
import com.instacart.shopper.core.errors.GenericPresentableError2
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.earnings.endpoint.EarningsRepoApiImpl
import com.instacart.shopper.earnings.landing.EarningsEvent.AddPeakPayCoachmark
import com.instacart.shopper.earnings.landing.EarningsEvent.AddPriorWeeklyEarnings
import com.instacart.shopper.earnings.landing.EarningsEvent.SetPaginationLoading
import com.instacart.shopper.earnings.landing.compose.EarningsLandingScreen
import com.instacart.shopper.earnings.landing.impl.R
import com.instacart.shopper.earnings.landing.impl.databinding.FragmentEarningsBinding
import com.instacart.shopper.ext.toStringServerFormatDateOnly
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_landingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.orientation.OrientationData
import com.instacart.shopper.orientation.OrientationIdentifier
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject

class ISEarningsLandingFragment :
    BaseFragment<EarningsLandingComponent.Parent>(R.layout.fragment_earnings), Trackable,
    MenuProvider {
    /**
     * Holds fragment-lifetime work such as the help-center driver lookup and the cashout
     * orientation check. It is disposed, not cleared, in the fragment's onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds view-lifetime subscriptions. It is cleared rather than disposed when the view is
     * destroyed, so it can accept new subscriptions when the view is recreated.
     */
    private val uiDisposables = CompositeDisposable()

    override val analyticsScreen: AnalyticsScreen
        get() = AnalyticsScreen.Shopper.EarningsLanding

    @Inject
    lateinit var driverRepoApi: ISDriverRepoApi

    @Inject
    lateinit var currencyUtil: CurrencyUtil

    @Inject
    lateinit var earningsApi: EarningsRepoApiImpl

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    @Inject
    lateinit var orientations: OrientationsImpl

    @Inject
    lateinit var orientationsCompletedApi: ISOrientationCompletedRepoApi

    @Inject
    lateinit var viewModelFactory: ISViewModelFactory<EarningsLandingsVM>

    private val vm: EarningsLandingsVM by ViewModelDelegate(EarningsLandingsVM::class.java, { viewModelFactory }, false)

    /**
     * Set in the view's onCreate and nulled in its onDestroy. The `!!` below relies on that order.
     */
    private var _viewBinding: FragmentEarningsBinding? = null

    /**
     * Set by the asynchronous cashout-orientation check. When true, a later `LoadData` effect
     * skips the peak pay orientation, so only one of the two is queued. The check finishes after
     * the peak pay decision of the same effect, so it only affects later effects.
     */
    private var showingCashoutOrientation = false

    /**
     * Carries week start dates to request. It is completed once the server reports no more pages,
     * and a new instance replaces it on the next `LoadData` effect.
     */
    private var paginator: PublishProcessor<Date> = PublishProcessor.create()

    /**
     * The current pagination subscription; the previous one is removed when LoadData builds a new one.
     */
    private var paginationDisposable: Disposable? = null

    override fun inject(savedInstanceState: Bundle?, component: EarningsLandingComponent.Parent) {
        component
            .earningsLandingComponent()
            .create()
            .inject(this)
    }

    /**
     * Ends fragment-scoped work when the fragment itself is destroyed, not just its view.
     */
    override fun lifecycleObserver() = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            disposables.dispose()
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(com.instacart.shopper.core.utils.android.R.menu.help_center, menu)
    }

    /**
     * Handles only the help item. It fetches the driver once and opens the balance help page for
     * instant-cashout-eligible drivers, otherwise the month page. A failure is only logged.
     * Returning true consumes the click; any other item returns false.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == com.instacart.shopper.core.utils.android.R.id.action_open_help) {
            driverRepoApi.singleDriver()
                .subscribeBy(
                    onError = {
                        teamLogger().w(it, "Was not able to report activation due to $it")
                    },
                    onSuccess = {
                        val earningsReference = if (it.isInstantCashoutEligible) {
                            ISHelpCenterScreen.Earnings.LandingBalance
                        } else {
                            ISHelpCenterScreen.Earnings.LandingMonth
                        }
                        startActivity(
                            intentProvider.intentFor(Route.HelpCenter.Screen(earningsReference))
                        )
                    }
                ).addTo(disposables)

            return true
        }
        return false
    }

    override fun screenEvent(screenName: String): AnalyticsEvent {
        return AnalyticsEvent("shopper.earnings_landing", screenName)
    }

    override fun viewLifecycleObserver() = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            _viewBinding = FragmentEarningsBinding.bind(requireView())

            // Tied to the view's lifecycle, so the menu shows only while the view is RESUMED and
            // is removed with the view.
            requireActivity().addMenuProvider(
                this@ISEarningsLandingFragment,
                viewLifecycleOwner,
                Lifecycle.State.RESUMED
            )

            activity?.title = getString(R.string.is_earningsLanding_toolbarTitle)

            _viewBinding!!.earningsLandingComposeView.setContent {
                // `EarningsState()` is rendered until the first state arrives. A stream error
                // shows a generic error instead of crashing.
                val state = vm.viewState.subscribeAsState(EarningsState()) {
                    activity?.showError(GenericPresentableError2())
                }.value
                EarningsLandingScreen(
                    state = state,
                    currencyUtil = currencyUtil,
                    eventReceiver = vm::processInput
                )
            }

            // Effects are handled on the main thread because they touch the activity, the view
            // model and `paginator`.
            val disposable = vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ effect ->
                    when (effect) {
                        is EarningsEffect.LoadData -> {
                            // Close and accept both send `AddPeakPayCoachmark`, so dismissing the
                            // prompt either way is reported the same.
                            if (effect.earningsBalance.peakPayBanner != null && !showingCashoutOrientation) {
                                val context = requireContext()
                                val addPeakPayCoachmark = { vm.processInput(AddPeakPayCoachmark) }
                                val data = OrientationData.Full(
                                    navigationIcon = com.instacart.design.icon.R.drawable.ds_actions_close,
                                    navigationClickListener = { addPeakPayCoachmark() },
                                    orientations = listOf(
                                        OrientationData.Full.Page(
                                            illustration = OrientationData.Image.Resource(R.drawable.orientations_peak_pay),
                                            illustrationRatio = OrientationData.Image.Ratio.RATIO_4_3,
                                            title = context.getString(R.string.orientations_peak_pay_title),
                                            description = context.getString(R.string.orientations_peak_pay_subtitle),
                                            acceptActionText = context.getString(com.instacart.shopper.core.utils.android.R.string.okay)
                                        )
                                    ),
                                    acceptAction = addPeakPayCoachmark
                                )
                                orientations.show(
                                    requireActivity(),
                                    OrientationIdentifier.ID_EARNINGS_PEAK_PAY.identifier,
                                    data
                                )
                            }
                            if (effect.driver.isInstantCashoutEligible) {
                                // The server result decides the flag: true (already seen) clears
                                // it; false sets it and shows the cashout tips orientation.
                                orientationsCompletedApi.getCompletedOrientation("cashout_tips")
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy(
                                        onError = teamLogger()::w,
                                        onSuccess = {
                                            if (it) {
                                                showingCashoutOrientation = false
                                            } else {
                                                showingCashoutOrientation = true
                                                orientations.show(
                                                    requireActivity(),
                                                    "cashout_tips"
                                                )
                                            }
                                        })
                                    .addTo(disposables)
                            }

                            // A completed `PublishProcessor` ignores further `onNext` calls, so
                            // after the last page was reached, a reload needs a fresh one.
                            if (paginator.hasComplete()) {
                                // reinstantiate the paginator to start the processor "fresh".
                                paginator = PublishProcessor.create()
                            }

                            // Backpressure keeps only the latest date while a request is in
                            // flight. `concatMap` requests one page at a time and in order.
                            // `distinct` drops a date string already requested by this
                            // subscription; a new subscription starts with an empty set. For
                            // example, seeding date D and then paging to P twice fetches D and P
                            // once each.
                            val disposable: Disposable = paginator
                                .onBackpressureLatest()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext { vm.processInput(SetPaginationLoading(true)) }
                                .observeOn(Schedulers.io())
                                .map { it.toStringServerFormatDateOnly() }
                                .distinct()
                                .concatMap {
                                    earningsApi.earningsPrevious(it, 10)
                                }
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext { vm.processInput(SetPaginationLoading(false)) }
                                .doFinally { vm.processInput(SetPaginationLoading(false)) }
                                .subscribe(
                                    { event ->
                                        vm.processInput(AddPriorWeeklyEarnings(event.previousWeeklyEarnings, event.hasMore))
                                        // Completing the processor ends the stream, and
                                        // `doFinally` then resets the loading flag.
                                        if (!event.hasMore) {
                                            paginator.onComplete()
                                        }
                                    },
                                    {
                                        // An error ends this subscription, and the next `LoadData`
                                        // effect builds a new one.
                                        teamLogger().e(it)
                                        activity?.showUnableToShowContentError()
                                        vm.processInput(SetPaginationLoading(false))
                                    }
                                )
                            // `CompositeDisposable.remove` also disposes the old subscription, so
                            // only one pagination stream stays active.
                            paginationDisposable?.let { uiDisposables.remove(it) }
                            paginationDisposable = disposable
                            disposable.addTo(uiDisposables)

                            // Sent after subscribing because `PublishProcessor` does not replay
                            // earlier items.
                            paginator.onNext(effect.earningsBalance.currentWeekEarning.startDate)
                        }

                        is EarningsEffect.PageNextEarnings -> {
                            // Reaches the current pagination subscription, unless the stream was
                            // completed or failed.
                            paginator.onNext(effect.pageStartDate)
                        }

                        is EarningsEffect.LaunchInstantCashoutScreen -> {
                            // The result comes back in `instantCashoutResult`, which reloads on
                            // success.
                            instantCashoutResult.launch(
                                intentProvider.intentFor(Route.Earnings.InstantCashout("instant_cashout"))
                            )
                        }

                        is EarningsEffect.LaunchRoute -> {
                            startActivity(intentProvider.intentFor(effect.route))
                        }

                        is EarningsEffect.CreateDocument -> {
                            // The chosen location arrives in `createDocument`.
                            createDocument.launch(effect.filename)
                        }
                    }
                }, {
                    // An error here ends the effect subscription for the rest of this view's life.
                    activity?.showUnableToShowContentError()
                    teamLogger().e(it)
                })
            uiDisposables += disposable

            // Sent only once the effect subscription above is active.
            vm.processInput(EarningsEvent.LoadData)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Removes every view-scoped subscription, including the current pagination one.
            uiDisposables.clear()
            _viewBinding = null
        }
    }

    /**
     * Registered as a property initializer, so registration happens at construction. The Activity
     * Result API requires this before the fragment is created. Only `RESULT_OK` triggers a reload.
     */
    private val instantCashoutResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            vm.processInput(EarningsEvent.LoadData)
        }
    }

    /**
     * The URI is forwarded as is, including null when no document was created.
     */
    private val createDocument = registerForActivityResult(
        ActivityResultContracts.CreateDocument("text/csv")
    ) { uri: Uri? -> vm.processInput(EarningsEvent.SaveReceipt.OnSave(uri)) }
}

// Logger of the module's code owner team, falling back to the default logger.
private fun teamLogger(): Logger {
    val team = Codeowner_sharedshopper_earnings_landingimpl.CODEOWNER
    // The `!!` assumes `teamTimberLoggers` holds an entry for every non-null team.
    return if (team != null) teamTimberLoggers[team]!! else TimberLogger
}

/**
 * Shows a generic error title with the unable-to-show-content message. Both are resolved from
 * resources with no format arguments.
 */
private fun FragmentActivity.showUnableToShowContentError() {
    val title = ErrorData(
        resID = com.instacart.shopper.core.errors.R.string.error_error,
        arguments = emptyList()
    ).getValue(resources)
    showError(
        title,
        ErrorData(
            resID = com.instacart.shopper.core.errors.R.string.error_unableToShowContent,
            arguments = emptyList()
        ).getValue(resources)
    )
}
