/*
 * Shows the shopper dashboard: a swipe-to-refresh list of cards, a header that switches between an
 * on-shift and an off-shift layout, a permissions warning banner and a batch-feedback bottom
 * sheet. inject fills the fields, the view-lifecycle observer builds the views and runs a first
 * load, and the fragment-lifecycle observer re-subscribes to push notifications, batch-feedback
 * view states and location needs on every resume. UI subscriptions go into uiDisposables, which is
 * tied to ON_PAUSE and cleared on stop, while the presenter's own composites are cleared on stop
 * and disposed on destroy. refreshDashboardList pairs the driver with the dashboard, fills the
 * header, title and cards, then hands both to a callback.
 */
package com.instacart.shopper.dashboard

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.Coil
import coil.request.ImageRequest
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.telvaren.v2.batch.BatchRouterImpl
import com.instacart.telvaren.v2.model.dashboard.CardButton
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.telvaren.v2.model.dashboard.ISDashboardPresentation
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycle
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycleFactory
import com.instacart.shopper.BaseFragment
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.analytics.ISAnalytics
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.common.ApplicationUrlUtil
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.ext.FragmentViewBindingDelegate
import com.instacart.shopper.dao.setting.YourDaySettingsDaoImpl
import com.instacart.shopper.dashboard.batch_feedback.ISBatchFeedbackBottomSheet
import com.instacart.shopper.dashboard.batch_feedback.ISBatchFeedbackViewModel
import com.instacart.shopper.dashboard.impl.R
import com.instacart.shopper.dashboard.impl.databinding.FragmentDashboardNativeBinding
import com.instacart.shopper.dashboard.view.ISDashboardHeaderListener
import com.instacart.shopper.dashboard.view.ISDashboardHeaderView
import com.instacart.shopper.data.batch.shift.ISShift
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.dialog.ISDialogManagerLifecycleIFace
import com.instacart.shopper.ext.asTimeZone
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.ext.toStringFormat
import com.instacart.shopper.firstpartydelivery.ContactDispatchLaunchExecutorImpl
import com.instacart.shopper.firstpartydelivery.ContactDispatchLauncherImpl
import com.instacart.shopper.internaltools.impersonation.Impersonator
import com.instacart.shopper.localization.getShortDayOfTheWeekString
import com.instacart.shopper.localization.toContractedTimeString
import com.instacart.shopper.location.LocationApiInterface
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.location.LocationDependencyManager
import com.instacart.shopper.log.Codeowner_sharedshopper_dashboardimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.notification.PushNotificationEvent
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.views.ISLocationNotificationsPermissionsRedBannerView
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import com.instacart.design.R as DesignR
import com.instacart.shopper.core.utils.android.R as CoreUtilsR
import com.telvaren.fulfillment_utils.R as FulfillmentUtilsR

/**
 * Implements the banner listener, the header listener and MenuProvider, so the fragment passes
 * itself to the banner view and to the activity's menu host.
 */
class ISDashboardFragment : BaseFragment<DashboardComponent.Parent>(R.layout.fragment_dashboard_native), Trackable,
                            ISLocationNotificationsPermissionsRedBannerView.ISDashboardPermissionsRedBannerListener,
                            ISDashboardHeaderListener, MenuProvider {

    /**
     * Internal so OnDriverLoadFinallyHandler can add its subscription here. Only clear() is called
     * on it, never dispose(), so it keeps accepting subscriptions after each pause or stop.
     */
    internal val uiDisposables = CompositeDisposable()

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.Shopper.Dashboard

    /**
     * Bound to the fragment's view, so it is only usable between view creation and view
     * destruction.
     */
    val binding by FragmentViewBindingDelegate(this, FragmentDashboardNativeBinding::bind)

    /**
     * Also read and written by OnDriverLoadFinallyHandler through lastShiftMetricId.
     */
    @Inject internal lateinit var configuration: PreferenceBackedShopperConfig
    @Inject internal lateinit var analyticsDataBuilderFactory: ISAnalyticsDataBuilderFactoryImpl
    @Inject lateinit var analyticsApi: ISAnalyticsApi
    @Inject lateinit var driverRepoApi: ISDriverRepoApi
    @Inject lateinit var locationApi: LocationApiInterface
    @Inject lateinit var notificationApi: PushNotificationHelper
    @Inject lateinit var impersonator: Impersonator
    @Inject lateinit var dashboardRepoApi: ISDashboardRepoApiImpl
    @Inject lateinit var fragmentPresenterFactory: ISDashboardFragmentPresenter.Factory
    @Inject lateinit var batchRouter: BatchRouterImpl
    @Inject lateinit var dialogManagerLifecycleFactory: ISDialogManagerLifecycleFactory
    @Inject internal lateinit var intentProvider: IntentProvider
    @Inject lateinit var dashboardCardAnalytics: DashboardCardAnalyticsTracker
    @Inject internal lateinit var settingsDao : YourDaySettingsDaoImpl
    @Inject lateinit var contactDispatchLauncher: ContactDispatchLauncherImpl
    @Inject lateinit var contactDispatchLaunchExecutor: ContactDispatchLaunchExecutorImpl

    @Inject lateinit var locationDependencies: LocationDependencyManager
    @Inject lateinit var locationClient: LocationClient

    /**
     * Null until the view-lifecycle onCreate runs; onDetach and routeBatch reach its dialog
     * manager through safe calls.
     */
    var dialogManagerLifecycle: ISDialogManagerLifecycleIFace? = null

    /**
     * Created on first access with this fragment. The view onCreate (refresh listener, adapter) or
     * onResume triggers that, so both rely on inject having set fragmentPresenterFactory first.
     */
    internal val presenter: ISDashboardFragmentPresenter by lazy { fragmentPresenterFactory.create(this) }

    /**
     * Card actions in the list reach the presenter through this adapter.
     */
    internal val adapter: ISDashboardCardAdapter by lazy {
        ISDashboardCardAdapter(presenter, configuration, dashboardCardAnalytics)
    }

    /**
     * Set to the shift-header include root in the view onCreate.
     */
    private lateinit var shopperCardCell: ISDashboardHeaderView
    /**
     * Kept so onStop can stop the spinner without going through the binding.
     */
    internal lateinit var refreshLayout: SwipeRefreshLayout

    @Inject lateinit var batchFeedbackViewModelFactory: ISViewModelFactory<ISBatchFeedbackViewModel>
    private val batchFeedbackViewModel by ViewModelDelegate(
            ISBatchFeedbackViewModel::class.java,
            { batchFeedbackViewModelFactory },
            false
    )

    /**
     * Created in the view onCreate and captured in onResume, so the view must be created before
     * the fragment resumes.
     */
    lateinit var batchFeedbackBottomSheet : ISBatchFeedbackBottomSheet

    /**
     * Fields are set by hand from a freshly created component on each call.
     */
    override fun inject(extras: Bundle?, parent: DashboardComponent.Parent) {
        // Each call builds a new component, and the fields are filled from its providers. The `as`
        // casts narrow the provider results to the declared interface types.
        parent
                .dashboardComponent()
                .create().iSAppComponentImpl.run {
                    analyticsApi = iSAnalyticsApiImplProvider.get() as ISAnalyticsApi
                    analyticsDataBuilderFactory = ISAnalyticsDataBuilderFactoryImpl()
                    configuration = preferenceBackedShopperConfig()
                    driverRepoApi = iSDriverRepoApiImplProvider.get() as ISDriverRepoApi
                    locationApi = modernLocationApiInterfaceProvider.get()
                    notificationApi = pushNotificationHelperImplProvider.get()
                    impersonator = impersonatorImplProvider.get()
                    dashboardRepoApi = iSDashboardRepoApiImpl()
                    intentProvider = this.intentProvider()
                    dashboardCardAnalytics = provideDashboardCardAnalyticsProvider.get()
                    settingsDao = yourDaySettingsDaoImpl()
                    locationDependencies = locationDependencyManagerImplProvider.get() as LocationDependencyManager
                    locationClient = locationClientImplProvider.get() as LocationClient
                    fragmentPresenterFactory = factoryProvider6.get()
                    batchRouter = batchRouterImpl()
                    // These two factories and analyticsDataBuilderFactory are constructed
                    // directly, not taken from the component.
                    dialogManagerLifecycleFactory = ISDialogManagerLifecycleFactory()
                    contactDispatchLauncher = contactDispatchLauncherImpl()
                    contactDispatchLaunchExecutor = contactDispatchLaunchExecutorImpl()
                    // Wraps the view-model provider. The batchFeedbackViewModel delegate reads it
                    // lazily through the factory lambda.
                    batchFeedbackViewModelFactory = ISViewModelFactory(iSBatchFeedbackViewModelProvider)
                }
    }

    init {
        // Registers in the constructor, before any lifecycle event, and ties uiDisposables to this
        // fragment's ON_PAUSE. This pairs it with the subscriptions that onResume adds.
        LifecycleDisposable(this, Lifecycle.Event.ON_PAUSE, uiDisposables)
    }

    override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {

        override fun onResume(owner: LifecycleOwner) {
            // Reloads on every resume. A ShiftComplete push below reloads again with false.
            presenter.loadDashboard(true)

            // Captured once at resume time, so the error handler reports to the context the
            // fragment had when it subscribed.
            val notificationsContext = context
            // Only ShiftComplete events reload the dashboard; all other notification events are
            // ignored.
            uiDisposables += notificationApi.notifications
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ event ->
                        if (event is PushNotificationEvent.ShiftComplete) {
                            presenter.loadDashboard(false)
                        }
                    },
                    { e ->
                        // Only a weak reference to the context is kept while reporting the error
                        val contextRef = WeakReference(notificationsContext)
                        // The error is always logged. It goes on to ISErrorController only when
                        // the context implements ErrorView.
                        TimberLogger.w(e)
                        val errorContext = contextRef.get()
                        if (errorContext is ErrorView) {
                            ISErrorController.handleError(e, errorContext)
                        }
                    })

            // States are observed on the main thread because the handler writes straight into the
            // sheet's views.
            val viewStates = batchFeedbackViewModel.viewState
                    .observeOn(AndroidSchedulers.mainThread())
            val bottomSheet = batchFeedbackBottomSheet
            val feedbackContext = context
            uiDisposables += viewStates
                    .subscribe({ viewState ->
                        if (viewState.error == null) {
                            // Loading and loaded states show the sheet, the loading one with its
                            // spinner; a failed state dismisses it.
                            bottomSheet.show()
                            bottomSheet.binding.also {
                                // The spinner is visible only while isLoading is true; otherwise
                                // it is removed from layout.
                                it.bottomsheetBatchFeedbackLoading.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
                                it.bottomsheetBatchFeedbackTitle.text = viewState.title
                                it.bottomsheetBatchFeedbackWaitTime.also { waitTime ->
                                    waitTime.text = viewState.timerText
                                    // timerTextColor is passed as a color resource id, so it is
                                    // resolved against the wait-time view's context.
                                    waitTime.setTextColor(ContextCompat.getColor(waitTime.context, viewState.timerTextColor))
                                    // The tint changes only when a background color is given. With
                                    // null, the tint from an earlier state stays on the view.
                                    viewState.timerBackgroundColor?.let { backgroundColor ->
                                        ViewCompat.setBackgroundTintList(waitTime, ColorStateList.valueOf(
                                                ContextCompat.getColor(waitTime.context, backgroundColor.toInt())))
                                    }
                                }
                                // The whole row list is replaced, and notifyDataSetChanged redraws
                                // every row.
                                bottomSheet.rowsAdapter.apply {
                                    rows = viewState.rows
                                    notifyDataSetChanged()
                                }
                            }
                        } else {
                            bottomSheet.dismiss()
                        }
                    },
                    { e ->
                        // Only a weak reference to the context is kept while reporting the error
                        val contextRef = WeakReference(feedbackContext)
                        TimberLogger.w(e)
                        val errorContext = contextRef.get()
                        if (errorContext is ErrorView) {
                            ISErrorController.handleError(e, errorContext)
                        }
                    })

            // Three events go out on each resume: notification permission, location permission and
            // location providers. Each is sent as "permissions.<kind>".
            trackPermissions("push_enabled", NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
            trackPermissions("location_enabled", locationDependencies.arePermissionsGranted())
            trackPermissions("location_signals_on", locationDependencies.areProvidersEnabled())

            // Location takes precedence over notifications. If location is needed and its
            // dependencies are not satisfied, LOCATION_REQUEST shows even when notifications are
            // off. Otherwise NOTIFICATIONS_REQUEST shows when notifications are disabled, and NONE
            // when they are enabled.
            uiDisposables += locationApi.needsLocation.observeOn(AndroidSchedulers.mainThread()).subscribe({ needed: Boolean ->
                if (!needed || locationDependencies.areDependenciesSatisfied()) {
                    if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                        binding.fragmentDashboardPermissionsWarningView.updateContent(this@ISDashboardFragment, ISLocationNotificationsPermissionsRedBannerView.BannerType.NONE)
                    } else {
                        binding.fragmentDashboardPermissionsWarningView.updateContent(this@ISDashboardFragment, ISLocationNotificationsPermissionsRedBannerView.BannerType.NOTIFICATIONS_REQUEST)
                    }
                } else {
                    binding.fragmentDashboardPermissionsWarningView.updateContent(this@ISDashboardFragment, ISLocationNotificationsPermissionsRedBannerView.BannerType.LOCATION_REQUEST)
                }
            }) { throwable: Throwable ->
                val team: Team? = Codeowner_sharedshopper_dashboardimpl.CODEOWNER
                // The team logger is used when CODEOWNER is set; otherwise the plain TimberLogger.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.w(throwable, "Error when trying to receive needs location response")
                // When the location stream fails, the banner falls back to the notifications-only
                // choice, as if location were not needed.
                if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                    binding.fragmentDashboardPermissionsWarningView.updateContent(this@ISDashboardFragment, ISLocationNotificationsPermissionsRedBannerView.BannerType.NONE)
                } else {
                    binding.fragmentDashboardPermissionsWarningView.updateContent(this@ISDashboardFragment, ISLocationNotificationsPermissionsRedBannerView.BannerType.NOTIFICATIONS_REQUEST)
                }
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            // Stops the spinner so it is not still running when the fragment returns.
            refreshLayout.apply {
                isRefreshing = false
                destroyDrawingCache()
                clearAnimation()
            }
            // These are cleared rather than disposed, so the same composites accept new
            // subscriptions after the next start.
            uiDisposables.clear()
            presenter.refreshDisposables.clear()
            presenter.disposables.clear()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Disposed only on destroy. From then on, the presenter's composites dispose anything
            // added to them right away.
            presenter.refreshDisposables.dispose()
            presenter.disposables.dispose()
        }
    }

    override fun viewLifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            // Rebuilt with each new view, so the dialog manager always belongs to the current
            // activity.
            dialogManagerLifecycle = ISDialogManagerLifecycle(requireActivity())

            batchFeedbackBottomSheet = ISBatchFeedbackBottomSheet(requireActivity())

            // Tied to the view lifecycle owner with RESUMED. The help menu is added only while the
            // view is resumed and is removed when the view is destroyed.
            requireActivity().addMenuProvider(
                this@ISDashboardFragment,
                viewLifecycleOwner,
                Lifecycle.State.RESUMED
            )

            binding.run {
                fragmentDashboardNativeCardRecyclerview.apply {
                    layoutManager = LinearLayoutManager(requireActivity()).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
                    adapter = this@ISDashboardFragment.adapter
                }

                fragmentDashboardNativeSwipeContainer.apply {
                    // The presenter handles swipe refreshes.
                    setOnRefreshListener(presenter)
                    setColorSchemeColors(ContextCompat.getColor(requireActivity(), DesignR.color.ds_brand_primary_regular))
                    refreshLayout = this
                }
                // shopperCardCell is the receiver of the header-filling block in
                // refreshDashboardList, so it must be set before that load finishes.
                shopperCardCell = fragmentDashboardNativeCardShiftheader.root
            }

            // The first load fills the header, title and cards, and runs no follow-up action.
            refreshDashboardList { _, _ -> }
        }
    }

    override fun screenEvent(path: String): AnalyticsEvent {
        // Screen events share the "shopper.dashboard" name and differ only by path.
        return AnalyticsEvent("shopper.dashboard", path)
    }

    fun trackPermissions(kind: String, enabled: Boolean) {
        // Each event carries the enabled flag together with the last known location from
        // locationClient.
        analyticsApi.track(ISAnalyticsDataBuilder("permissions.$kind").apply {
            with(ISAnalytics.Prop("enabled") to enabled)
            with(locationClient.getLastLocation())
        })
    }

    override fun onPermissionsRedBannerTapped() {
        startActivity(intentProvider.intentFor(Route.App.PermissionsRoute(false)))
    }

    override fun onAvatarClick() {
        // Builds an app URL for the "#profile" routing path and opens it as a deep link.
        startActivity(intentProvider.intentFor(Route.DeepLink(
            ApplicationUrlUtil.toTelvarenUrl(ApplicationUrlUtil.getPathForRouting("#profile", true))
        )))
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = menuInflater.inflate(CoreUtilsR.menu.help_center, menu)

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when {
        // The launcher decides between opening contact dispatch and a help-center fallback, and
        // the executor carries out that decision on the activity. The item counts as handled even
        // when no activity is attached; any other item returns false so other menu providers can
        // handle it.
        menuItem.itemId == CoreUtilsR.id.action_open_help -> {
            activity?.let { activity ->
                val decision = contactDispatchLauncher.launchOrFallback(
                    Route.HelpCenter.Screen("dashboard", ISHelpCenterScreen.Dashboard.grouping)
                )
                contactDispatchLaunchExecutor.execute(activity, decision)
            }
            true
        }
        else -> false
    }

    override fun onDetach() {
        super.onDetach()

        // Hides any progress dialog left open, for example one shown while a batch was being
        // routed.
        dialogManagerLifecycle?.dialogManager?.hideProgressDialog()
    }

    override fun onFlexShiftInfoClick(info: String) {
        // Shows the given text in an information sheet with a single close button.
        InformationSheet(
            description = Label(Text.value(info)),
            primaryLabel = Label(Text.fromResource(com.instacart.design.compose.R.string.cp_close))
        ).show(requireContext())
    }

    fun performConfirmButtonClick(offer: ISDashboardCard, btn: CardButton) {
        // A button without a URL calls the endpoint only when the card has one; otherwise the tap
        // does nothing.
        val url = btn.url ?: run {
            if (offer.endpoint.isNotEmptyNorNull()) presenter.onEndpointClick(offer, btn.params)
            return
        }
        val host = Uri.parse(url).host
        // Only URLs that parse with a host are opened. For example, "/orders" has a null host and
        // is ignored.
        if (host.isNotEmptyNorNull()) {
            startActivity(intentProvider.intentFor(Route.DeepLink(url)))
        }
    }

    @SuppressLint("CheckResult")
    fun refreshDashboardList(onSuccess: (ISDriver, ISDashboardPresentation) -> Unit) {
        // Pairs the driver with the dashboard, and firstOrError keeps only the first pair. If
        // either stream ends before emitting, the error goes to the logger and nothing is updated.
        val driverAndDashboard = Observable.zip(
            driverRepoApi.singleDriver().toObservable(),
            dashboardRepoApi.dashboardDao.observeDashboard(),
            BiFunction<ISDriver, ISDashboardPresentation, Pair<ISDriver, ISDashboardPresentation>> { driver, presentation -> driver to presentation }
        ).firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
        val team: Team? = Codeowner_sharedshopper_dashboardimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        uiDisposables += driverAndDashboard
                .subscribeBy(
                    onError = logger::w,
                    onSuccess = { (driver, dashboard) ->
                        shopperCardCell.apply {
                            // A non-null current shift selects the on-shift layout; a null shift
                            // selects the off-shift layout.
                            driver.currentShift.let { currentShift: ISShift?
                                ->
                                if (currentShift != null) {
                                    binding.apply {
                                        offShiftContainer.visibility = View.GONE
                                        onShiftContainer.visibility = View.VISIBLE

                                        val locale = Locale.getDefault()
                                        // Each part falls back to an empty string. A shift with no
                                        // endsAt shows the day, a bullet, the start time and a
                                        // trailing dash.
                                        val date = currentShift.startsAt?.let { getShortDayOfTheWeekString(it, currentShift.startsAtTimeZone.asTimeZone()) } ?: ""
                                        val startTime = currentShift.startsAt?.let { toContractedTimeString(it, requireContext(), currentShift.startsAtTimeZone.asTimeZone(), locale) } ?: ""
                                        val endTime = currentShift.endsAt?.let { toContractedTimeString(it, requireContext(), currentShift.endsAtTimeZone.asTimeZone(), locale) } ?: ""
                                        val dateAndTime = "$date \u2022 $startTime - $endTime"

                                        onShiftLabel1.text = label(currentShift, context)
                                        onShiftLabel2.text = dateAndTime
                                        onShiftLabel3.text = driver.fullName

                                        onShiftInfo.apply {
                                            // The info icon shows only for on-call shifts. Tapping
                                            // it shows the same label text in an information
                                            // sheet.
                                            val infoVisibility = if (currentShift.isOnCall) View.VISIBLE else View.GONE
                                            visibility = infoVisibility
                                            setOnClickListener {
                                                onFlexShiftInfoClick(label(currentShift, it.context))
                                            }
                                        }
                                    }
                                } else {
                                    binding.apply {
                                        offShiftContainer.visibility = View.VISIBLE
                                        onShiftContainer.visibility = View.GONE

                                        with(offShiftAvatarImage) {
                                            visibility = View.VISIBLE
                                            // Coil shows the placeholder avatar both while loading
                                            // and when the URL fails to load.
                                            Coil.imageLoader(context).enqueue(ImageRequest.Builder(context)
                                                .data(driver.avatarUrl)
                                                .target(this)
                                                .placeholder(DesignR.drawable.ds_placeholder_avatar)
                                                .error(DesignR.drawable.ds_placeholder_avatar)
                                                .build())
                                            // Tapping the avatar opens the profile deep link.
                                            setOnClickListener {
                                                onAvatarClick()
                                            }
                                        }
                                        offShiftNameText.text = driver.fullName
                                    }
                                }
                            }
                        }

                        if (driver.isPartnerPickAttributionEnabled || driver.isPartnerPickStoreManager) {
                            // Partner-pick drivers see today's date, for example "Mar 5, 2024", as
                            // the title. Everyone else sees the fixed dashboard title.
                            activity?.title = Date().toStringFormat("MMM d, yyyy")
                        } else {
                            activity?.setTitle(FulfillmentUtilsR.string.title_dashboard)
                        }

                        adapter.refreshItems(dashboard)

                        onSuccess(driver, dashboard)
                    }
                )
    }

    fun routeBatch(batchId: Long) {
        // Passes a null dialog manager if the view has not been created yet. The returned
        // subscription is held in uiDisposables, so it is cleared on pause or stop.
        batchRouter.routeBatch(requireActivity(), dialogManagerLifecycle?.dialogManager, batchId, null).addTo(uiDisposables)
    }
}
