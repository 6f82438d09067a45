/*
 * Shows a driver's schedule as a tabbed pager and keeps it in sync with the server. fetchSchedule
 * pairs the schedule stream with the waitlisted-hours stream, caches both in `schedule` and
 * `mWaitlistedHours`, and pushes them into the pager adapter. onResume then refreshes tabs,
 * analytics, orientation sheets and the permissions banner from that state. Pager rows report taps
 * through postEvent into `clickSubject`, and a subscription made in onResume turns each event into
 * a screen launch. onCreate must run before anything touches `adapter`, because the adapter is
 * created there and fetchSchedule, setupTabTitles and the page listener all write to it.
 */
package com.instacart.telvaren.v2.schedule.legacy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.telvaren.R
import com.instacart.telvaren.databinding.ActivityScheduleBinding
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.ISBaseActivity
import com.instacart.telvaren.v2.model.ISDriverViewModel
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.schedule.ISPickupHoursActivity
import com.instacart.telvaren.v2.schedule.ISPreviousHoursActivity
import com.instacart.telvaren.v2.schedule.PickupHoursApiImpl
import com.instacart.telvaren.v2.schedule.availability.AvailabilityDayActivity
import com.instacart.telvaren.v2.schedule.availability.ISAvailabilitySettingsActivity
import com.instacart.telvaren.v2.view.ISV
import com.instacart.shopper.analytics.ISAnalyticsConsts
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.api.util.ISLogThrowableAction
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.addCallbackWithResult
import com.instacart.shopper.data.batch.shift.ISShiftDay
import com.instacart.shopper.data.batch.shift.ISShiftOption
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.schedule.ISSchedule
import com.instacart.shopper.data.util.TimeInterval
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.location.LocationApiInterface
import com.instacart.shopper.location.LocationDependencyManager
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.orientation.ISOrientationBSParentActivityVM
import com.instacart.shopper.orientation.OrientationData
import com.instacart.shopper.orientation.OrientationIdentifier
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.picking.utils.ISEventReceiver
import com.instacart.shopper.schedule.shift.day.ShiftDayActivity
import com.instacart.shopper.toast.ToastUtil
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.coreui.extensions.setIndicator
import com.telvaren.coreui.views.ISLocationNotificationsPermissionsRedBannerView
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.instacart.shopper.schedule.impl.R as ScheduleR
import com.instabug.library.R as InstabugR
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.Date
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as its own swipe-refresh listener, where a pull refetches without the progress dialog. It
 * is also the banner listener, where a tap opens the permissions route, and the event receiver
 * whose postEvent feeds `clickSubject`.
 */
class ISScheduleActivity : ISBaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener, ISLocationNotificationsPermissionsRedBannerView.ISDashboardPermissionsRedBannerListener,
    ISEventReceiver<Any?> {

    // merge layout, inflated straight into the content frame
    val binding: ActivityScheduleBinding by lazy(LazyThreadSafetyMode.NONE) {
        val parent: ViewGroup? = findViewById(android.R.id.content)
        // Inflation attaches to the window's content view, so a missing content view throws here
        // rather than producing a detached layout.
        ActivityScheduleBinding.inflate(layoutInflater, parent ?: throw NullPointerException("parent"), true)
    }

    /**
     * Filled by ISApplication.appComponent.inject at the top of onCreate, before any shown code
     * reads these lateinit fields.
     */
    @Inject
    lateinit var pickupHoursApi: PickupHoursApiImpl

    @Inject
    lateinit var locationApi: LocationApiInterface

    @Inject
    lateinit var locationDependencies: LocationDependencyManager

    @Inject
    lateinit var bsVMFactory: ISViewModelFactory<ISOrientationBSParentActivityVM>

    @Inject
    lateinit var orientationCompletedRepoApi: ISOrientationCompletedRepoApi

    @Inject
    lateinit var driverProvider: ISDriverRepoApi

    /**
     * Assigned in onCreate; fetchSchedule, setupTabTitles and the page listener read it, so
     * calling them earlier would throw UninitializedPropertyAccessException.
     */
    lateinit var adapter: ISSchedulePagerAdapter

    /**
     * Set from the "show_availability" extra at the end of onCreate, consumed once on the first
     * full content result to jump to page 1, then cleared.
     */
    var mShowAvailability = false

    /**
     * Set only when the "next_week" string extra parses as true (case-insensitive "true"); a
     * missing extra gives false. Cleared on the first content result.
     */
    var showNextWeek = false

    /**
     * Accumulated from picking results in onActivityResult and reported in onDestroy. Dropped
     * hours are sent negated: drops of 3 and then 2 give totalHoursDropped 5, sent as -5.
     */
    var totalHoursAdded = 0

    var totalHoursDropped = 0

    /**
     * The factory lambda is only read when the delegate creates the view model, which happens
     * after injection has filled bsVMFactory.
     */
    val bsPresenter: ISOrientationBSParentActivityVM by ViewModelDelegate(
        ISOrientationBSParentActivityVM::class.java,
        { bsVMFactory },
        false
    )

    @Inject
    lateinit var orientations: OrientationsImpl

    /**
     * Looked up in onCreate and null-checked at each use, so a layout without these ids leaves the
     * banner logic doing nothing.
     */
    var dashboardPermissionsRedBannerView: ISLocationNotificationsPermissionsRedBannerView? = null

    var dashboardPermissionsOverlayView: View? = null

    /**
     * Created in onCreate before the first trackPageSelected call, and attached to every page-view
     * event from then on.
     */
    var trackingTimeInterval: TimeInterval? = null

    /**
     * Split once in onDestroy to time the whole visit for the all-shifts-picked-up event.
     */
    var totalTimeSpentPickingHoursInterval: TimeInterval? = null

    /**
     * A PublishSubject does not replay, so events posted while no subscription from onResume is
     * active are lost.
     */
    val clickSubject = PublishSubject.create<ISScheduleBaseEvent>()

    /**
     * Registered at construction, so the back check runs on every back press. The lambda returns
     * true after showing the sheet and false otherwise.
     */
    init {
        onBackPressedDispatcher.addCallbackWithResult(this) {
            val scheduledAvailability = schedule?.availability
            // Blocks exit only with LSO on, the v2 flag off, availability loaded and a shortfall.
            // For example, currentTotalHours 10 against requiredTotalHours 20 shows the sheet even
            // if weekend hours are met.
            if (featureApi.hasLso() && !featureApi.hasFeature("limited_service_offering_v2") &&
                scheduledAvailability != null &&
                (scheduledAvailability.currentTotalHours < scheduledAvailability.requiredTotalHours ||
                    scheduledAvailability.currentWeekendHours < scheduledAvailability.requiredWeekendHours)
            ) {
                // Confirm finishes the activity; cancel and an outside tap only dismiss the sheet,
                // leaving the user on the schedule.
                ConfirmationSheetBuilder().apply {
                    description = Label(Text.fromResource(R.string.is_lso_confirm_exit_subtitle))
                    confirmAction(Label(Text.fromResource(R.string.is_lso_confirm_exit_primary))) { finish() }
                    cancelAction(Label(Text.fromResource(R.string.is_lso_confirm_exit_secondary))) {}
                    title = Label(Text.fromResource(R.string.is_lso_confirm_exit_title))
                    dismissOnOutsideTouch = true
                }.build().show(this)
                return@addCallbackWithResult true
            }
            return@addCallbackWithResult false
        }
    }

    /**
     * Injection through the base-class hook; onCreate also injects through appComponent directly.
     */
    override fun inject(bundle: Bundle?, injector: ApplicationParent) {
        injector.inject(this)
    }

    /**
     * The result depends on two streams. zip emits only when both have produced their next item,
     * so one stream's Loading pairs with the other's matching emission. distinctUntilChanged then
     * drops a pair equal to the previous one. Stream failures go to onError, while errors the
     * streams report as values go to onNext.
     */
    fun fetchSchedule(showProgress: Boolean) {
        // keeps the caller's stack trace for the warning logged below
        val exception = RuntimeException()
        // Work runs on the io scheduler, and results come back on the main thread, where binding
        // and the adapter may be touched.
        val disposable = Flowables.zip(pickupHoursApi.getSchedule(), pickupHoursApi.getScheduleNumWaitlistedHours())
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { e ->
                val contextRef = WeakReference<Context>(this)
                TimberLogger.w(e)
                val context = contextRef.get()
                if (context is ErrorView) {
                    // Only reached when this activity implements ErrorView; otherwise the error is
                    // just logged.
                    ISErrorController.handleError(e, context)
                }
            }, onNext = { pair ->
                val scheduleLce = pair.first
                val waitlistedHoursLce = pair.second
                if (scheduleLce is ISLce.Error) {
                    // Branch order sets priority: a schedule error wins over a waitlist error, and
                    // either error wins over loading or content.
                    dialogManagerLifecycle.dialogManager?.hideProgressDialog()
                    binding.scheduleSwiperefreshlayout.isRefreshing = false
                    showIDSError(scheduleLce.throwable)
                } else if (waitlistedHoursLce is ISLce.Error) {
                    dialogManagerLifecycle.dialogManager?.hideProgressDialog()
                    binding.scheduleSwiperefreshlayout.isRefreshing = false
                    showIDSError(waitlistedHoursLce.throwable)
                } else if (showProgress &&
                    (scheduleLce is ISLce.Loading || waitlistedHoursLce is ISLce.Loading)
                ) {
                    dialogManagerLifecycle.dialogManager?.showProgressDialog()
                } else if (scheduleLce is ISLce.Content && waitlistedHoursLce is ISLce.Content) {
                    dialogManagerLifecycle.dialogManager?.hideProgressDialog()
                    // Both values are cached before the lifecycle guard, so even an early return
                    // leaves fresh data. The next onResume then fetches without a dialog, because
                    // `schedule` is non-null.
                    schedule = scheduleLce.contentPacket
                    mWaitlistedHours = waitlistedHoursLce.contentPacket
                    // `exception` was created when fetchSchedule was called, so the logged cause
                    // points at the caller rather than this callback.
                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        TimberLogger.w(IllegalStateException("View properties are null", exception))
                        return@subscribeBy
                    }
                    binding.scheduleSwiperefreshlayout.isRefreshing = false
                    // The adapter receives both values before notifyDataSetChanged, and
                    // setupTabTitles follows because the page count may have changed with the
                    // data.
                    adapter.mSchedule = schedule
                    adapter.mWaitlistedHours = mWaitlistedHours
                    adapter.notifyDataSetChanged()
                    setupTabTitles()
                    if (mShowAvailability) {
                        binding.scheduleViewpager.currentItem = 1
                        binding.scheduleTablayout.setScrollPosition(1, 0f, true)
                        mShowAvailability = false
                    }
                    // Re-sends the page view now that `schedule` is set; the call from onCreate
                    // ran before any data and sent an empty impression list.
                    trackPageSelected(binding.scheduleTablayout.selectedTabPosition)
                    launchOrientationMaybe()
                    if (showNextWeek) {
                        showNextWeek = false
                        // The flag is cleared even with one tab, so a later refresh never jumps to
                        // next week unasked.
                        if (binding.scheduleTablayout.tabCount > 1) {
                            binding.scheduleTablayout.getTabAt(1)?.select()
                        }
                    }
                }
            })
        // Tied to mUiDisposables, so disposing that set cancels a pending result before it reaches
        // the views.
        mUiDisposables.add(disposable)
    }

    /**
     * Fetches the driver, then acts only for full-service roles. The intro sheet is checked first.
     * The hours-accessibility sheet is checked independently and only when
     * schedulingTierPeriodAfterFirstWeek is true. ifOrientationNotComplete gates each sheet by its
     * identifier.
     */
    private fun launchOrientationMaybe() {
        withDriver(mUiDisposables) { driver ->
            val driverVm = ISDriverViewModel(driver)
            if (driverVm.isFullServiceRole) {
                orientationCompletedRepoApi.ifOrientationNotComplete(
                    OrientationIdentifier.ID_FS_ROLE_INTRO,
                    mUiDisposables
                ) {
                    // Capacity 3 matches the three keys; a missing pay description or help URL is
                    // sent as an empty string.
                    val params = buildMap<String, String>(3) {
                        put("hourlyPayDescription", schedule?.hourlyPayDescription ?: "")
                        put("hourlyPayHelpUrl", schedule?.hourlyPayHelpUrl ?: "")
                        put(
                            "FSRoleIntro5SubTitleLink",
                            getString(R.string.is_orientation_FSRoleIntro5_subTitleLink)
                        )
                    }
                    bsPresenter.start(
                        this,
                        OrientationIdentifier.ID_FS_ROLE_INTRO,
                        ISAnalyticsDataBuilder("--only used for passing---").build(),
                        params
                    )
                }
                if (schedule?.schedulingTierPeriodAfterFirstWeek == true) {
                    orientationCompletedRepoApi.ifOrientationNotComplete(
                        OrientationIdentifier.ID_HOURS_ACCESSIBILITY,
                        mUiDisposables
                    ) {
                        val params = HashMap<String, String>()
                        // The first name and the second-week start date fill the format arguments
                        // of their string resources.
                        params["earlyAccessHoursStep1Title"] = getString(
                            R.string.is_orientation_earlyAccessHoursStep1_title,
                            driverVm.driver.firstName
                        )
                        params["earlyAccessHoursStep1SubTitle"] = getString(
                            R.string.is_orientation_earlyAccessHoursStep1_subTitle,
                            schedule?.schedulingTierSecondWeekStartDate
                        )
                        bsPresenter.start(
                            this,
                            OrientationIdentifier.ID_HOURS_ACCESSIBILITY,
                            ISAnalyticsDataBuilder("--only used for passing---").build(),
                            params
                        )
                    }
                }
            }
        }
    }

    /**
     * bsPresenter sees every result first. Results for REQUEST_CODE_PICKING come from both the
     * previous-hours and the pickup-hours screens launched in onResume.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        bsPresenter.onActivityResult(requestCode)
        if (requestCode == 911) {
            if (resultCode != Activity.RESULT_OK) {
                TimberLogger.w("Error when displaying orientation.")
            }
        }
        if (requestCode == REQUEST_CODE_PICKING) {
            // Code 21 only shows a toast. Code 19 also adds the returned counts, with absent
            // extras counting as 0: hours_added 4 moves totalHoursAdded from 0 to 4.
            if (resultCode == 21) {
                ToastUtil.show(this, getString(R.string.is_schedule_hoursStopped))
            } else if (resultCode == 19) {
                ToastUtil.show(this, getString(R.string.text_changes_have_been_applied))
                if (data != null) {
                    totalHoursAdded += data.getIntExtra("hours_added", 0)
                    totalHoursDropped += data.getIntExtra("hours_dropped", 0)
                }
            }
        }
    }

    public override fun onClick(view: View?) {

    }

    /**
     * The order matters. Injection precedes super.onCreate and every use of an injected field. The
     * first read of binding, just after super.onCreate, inflates the layout.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        ISApplication.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding.scheduleFrameLayout.systemBarsPadding()

        // Both intervals start here, before trackPageSelected(0), so the first page-view event
        // already carries a timer.
        trackingTimeInterval = TimeInterval()
        totalTimeSpentPickingHoursInterval = TimeInterval()
        trackPageSelected(0)
        showNextWeek = java.lang.Boolean.parseBoolean(intent.getStringExtra("next_week"))

        if (supportActionBar != null) {
            supportActionBar!!.setIndicator(CoreUiR.drawable.is_back_black)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
        }
        binding.scheduleSwiperefreshlayout.setColorSchemeColors(
            ContextCompat.getColor(
                this,
                DesignR.color.ds_brand_primary_regular
            )
        )
        binding.scheduleSwiperefreshlayout.setOnRefreshListener(this)

        // Built with a null schedule and waitlist map; fetchSchedule fills them later.
        adapter = ISSchedulePagerAdapter(
            this,
            this,
            schedule,
            mWaitlistedHours,
            mUiDisposables,
            featureApi
        )
        binding.scheduleViewpager.adapter = adapter
        binding.scheduleViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            // The adapter is told the current page and refreshed before the page view is tracked
            // for that position.
            override fun onPageSelected(position: Int) {
                adapter.mCurrentPage = position
                adapter.notifyDataSetChanged()
                trackPageSelected(position)
            }

            // Disables pull-to-refresh while a horizontal swipe is being dragged, and re-enables
            // it on idle or settling.
            override fun onPageScrollStateChanged(state: Int) {
                binding.scheduleSwiperefreshlayout.isEnabled =
                    state != ViewPager.SCROLL_STATE_DRAGGING
            }
        })

        // Uses mDisposables rather than mUiDisposables, so this driver lookup follows a different
        // disposal scope from the fetch.
        withDriver(mDisposables) { driver ->
            adapter.mCurrentShiftAdapter.driver = driver
            adapter.mUpcomingShiftAdapter.driver = driver
            adapter.notifyDataSetChanged()

            // Drivers eligible for variable wages get the hours title and PICKUP_ONLY mode;
            // everyone else stays in SCHEDULED with the schedule title.
            var mode = ScheduleMode.SCHEDULED
            if (driver.isApplicableForVariableWages) {
                supportActionBar?.setTitle(R.string.is_schedule_titleHours)
                mode = ScheduleMode.PICKUP_ONLY
            } else {
                supportActionBar?.setTitle(R.string.is_schedule_titleSchedule)
            }
            adapter.mCurrentMode = mode
            adapter.notifyDataSetChanged()
        }

        val selectedTextColor =
            ContextCompat.getColor(this, DesignR.color.ds_brand_primary_regular)
        val unselectedTextColor =
            ContextCompat.getColor(this, DesignR.color.ds_brand_secondary_regular)
        // Unselected tabs use the secondary brand color and the selected tab the primary.
        binding.scheduleTablayout.setTabTextColors(unselectedTextColor, selectedTextColor)
        // Creates one tab per adapter page; setupTabTitles later rebuilds them when the page count
        // changes.
        binding.scheduleTablayout.setupWithViewPager(binding.scheduleViewpager)

        mShowAvailability = intent.getBooleanExtra("show_availability", false)
        dashboardPermissionsRedBannerView = findViewById(R.id.schedule_permissions_warning_view)
        dashboardPermissionsOverlayView = findViewById(R.id.schedule_permissions_overlay)
        // Paired with onSaveInstanceState so the orientation sheet state survives recreation.
        bsPresenter.onCreate(savedInstanceState)
    }

    /**
     * Null until the first full content result. onResume uses that null to choose whether the
     * fetch shows a progress dialog. The back handler, orientation sheets, click handlers and
     * analytics all read it.
     */
    var schedule: ISSchedule? = null

    /**
     * Keyed by date, from the second stream zipped in fetchSchedule.
     */
    var mWaitlistedHours: Map<Date, Int>? = null


    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.quick_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Sends one summary event. It carries the elapsed picking interval when split returns one,
     * hours added under "object" and hours dropped, negated, under "object_state".
     */
    public override fun onDestroy() {
        val analyticsDataBuilder = ISAnalyticsDataBuilder("shopper.shift.all_shifts_picked_up")
        if (totalTimeSpentPickingHoursInterval != null) {
            val interval = totalTimeSpentPickingHoursInterval!!.split()
            if (interval != null) {
                analyticsDataBuilder.timeIntervals.add(interval)
            }
        }
        analyticsDataBuilder.properties.put(
            "object",
            totalHoursAdded
        )
        analyticsDataBuilder.properties.put(
            "object_state",
            -totalHoursDropped
        )
        analyticsApi.track(analyticsDataBuilder)
        super.onDestroy()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the help center on the schedule grouping; other items fall through to the base
        // class.
        if (item.itemId == R.id.is_action_quick_help) {
            startActivity(
                intentProvider.intentFor(
                    Route.HelpCenter.Screen(
                        "schedule",
                        ISHelpCenterScreen.Schedule.grouping
                    )
                )
            )

            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        ISV.clearSwipeRefreshLayout(binding.scheduleSwiperefreshlayout)
    }

    override fun onPermissionsRedBannerTapped() {
        startActivity(intentProvider.intentFor(Route.App.PermissionsRoute(false)))
    }

    /**
     * A pull passes false, so the spinner alone shows progress and no dialog stacks on top of it.
     */
    public override fun onRefresh() {
        fetchSchedule(false)
    }

    protected override fun onResume() {
        super.onResume()
        // Shows the dialog only on the first load; later resumes refresh silently.
        fetchSchedule(schedule == null)
        setupTabTitles()
        dashboardPermissionsRedBannerView?.setVisibility(View.VISIBLE)

        // Banner priority: a location need with unmet dependencies comes first, then disabled
        // notifications, else no banner. Each resume adds a new subscription to mUiDisposables.
        locationApi.needsLocation
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { needsLocation ->
                // check location dependencies
                if (needsLocation && !locationDependencies.areDependenciesSatisfied()) {
                    dashboardPermissionsOverlayView?.setVisibility(View.VISIBLE)
                    dashboardPermissionsRedBannerView?.updateContent(
                        this,
                        ISLocationNotificationsPermissionsRedBannerView.BannerType.LOCATION_REQUEST
                    )
                } else {
                    // otherwise check notifications
                    if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                        dashboardPermissionsOverlayView?.setVisibility(View.VISIBLE)
                        dashboardPermissionsRedBannerView?.updateContent(
                            this,
                            ISLocationNotificationsPermissionsRedBannerView.BannerType.NOTIFICATIONS_REQUEST
                        )
                    } else {
                        dashboardPermissionsOverlayView?.setVisibility(View.GONE)
                        dashboardPermissionsRedBannerView?.updateContent(
                            this,
                            ISLocationNotificationsPermissionsRedBannerView.BannerType.NONE
                        )
                    }
                }
            }, onError = { e ->
                // on error only the notifications permission is checked
                TimberLogger.w(e, "Error when trying to receive a response from needs location endpoint")
                if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    dashboardPermissionsOverlayView?.setVisibility(View.VISIBLE)
                    dashboardPermissionsRedBannerView?.updateContent(
                        this,
                        ISLocationNotificationsPermissionsRedBannerView.BannerType.NOTIFICATIONS_REQUEST
                    )
                } else {
                    dashboardPermissionsOverlayView?.setVisibility(View.GONE)
                    dashboardPermissionsRedBannerView?.updateContent(
                        this,
                        ISLocationNotificationsPermissionsRedBannerView.BannerType.NONE
                    )
                }
            }).addTo(mUiDisposables)
        // With LSO v2 on, shows the availability orientation keyed "lso_schedule". Its link opens
        // a fixed help article.
        if (featureApi.hasFeature("limited_service_offering_v2")) {
            orientations.show(
                this,
                "lso_schedule",
                OrientationData.Sheet(
                    illustration = OrientationData.Image.Resource(ScheduleR.drawable.orientation_availability),
                    title = getString(ScheduleR.string.orientation_availability_title),
                    description = getString(ScheduleR.string.orientation_availability_description),
                    closeText = getString(InstabugR.string.close),
                    link = getString(R.string.text_learn_more),
                    linkAction = {
                        startActivity(intentProvider.intentFor(Route.HelpCenter.Article(
                            ISHelpCenterScreen.Availability,
                            164L
                        )))
                    },
                )
            )
        }

        // The handler dispatches pager events. ISLogThrowableAction receives any error, and RxJava
        // ends the subscription after that error, so later events go unhandled until the next
        // resume subscribes again.
        val errorHandler = ISLogThrowableAction(this)
        mUiDisposables.add(
            this.clickSubject.subscribe(Consumer<ISScheduleBaseEvent> { event ->
                when (event) {
                    is ISScheduleBaseEvent.ISDaySelectedEvent -> {
                        startActivity(
                            Intent(
                                this@ISScheduleActivity,
                                AvailabilityDayActivity::class.java
                            ).apply {
                                putExtra("day_date", event.day)
                            })
                    }

                    is ISScheduleBaseEvent.ISPastShiftsRequestedEvent -> {
                        startActivityForResult(
                            Intent(
                                this@ISScheduleActivity,
                                ISPreviousHoursActivity::class.java
                            ), REQUEST_CODE_PICKING
                        )
                    }

                    is ISScheduleBaseEvent.ISSetVacationRequestEvent -> {
                        startActivity(Intent(this@ISScheduleActivity, ISVacationActivity::class.java))
                    }

                    is ISScheduleBaseEvent.ISSchedulePreferencesRequestEvent -> {
                        // Ignored until a schedule has loaded; the settings extra may still be
                        // null if availability is absent.
                        val scheduleLocal = schedule ?: return@Consumer
                        val scheduleSettings = scheduleLocal.availability?.settings

                        val intent =
                            Intent(this@ISScheduleActivity, ISAvailabilitySettingsActivity::class.java)
                        // The Parcelable cast picks the Parcelable overload of putExtra, including
                        // for a null value.
                        intent.putExtra("settings", scheduleSettings as Parcelable?)
                        startActivity(intent)
                    }

                    is ISScheduleBaseEvent.ISSchedulingTierLearnMoreRequestEvent -> {
                        startActivity(
                            intentProvider.intentFor(
                                Route.SchedulingTierHelp
                            )
                        )
                    }

                    is ISScheduleBaseEvent.ISShiftSelectedEvent -> {

                        // With LSO v2, the day's date, time stripped, opens the day screen, and
                        // the pickup-hours path below is skipped.
                        if (featureApi.hasFeature("limited_service_offering_v2")) {
                            startActivity(Intent(this@ISScheduleActivity,
                                ShiftDayActivity::class.java).apply {
                                    putExtra("datetime", event.shiftDay.date?.let { DateExt.stripTime(it) })
                                })
                            return@Consumer
                        }

                        // Only the first shift option is used; an empty or null list leaves no
                        // option.
                        var chosenOption: ISShiftOption? = null
                        if (CollectionExt.isNotEmptyNorNull(event.shiftDay.shiftOptions)) {
                            chosenOption =
                                event.shiftDay.shiftOptions?.get(0)
                        }

                        // Without an option, only variable-wage drivers continue; for others the
                        // tap does nothing.
                        withDriver(mDisposables) { driver ->
                            if (chosenOption == null && !driver.isApplicableForVariableWages) {
                                return@withDriver
                            }
                            val shift: ISShiftDay? = event.shiftDay
                            val shiftDays = event.scheduledShifts

                            val currentSchedule = schedule
                            val dayOfPickupHoursData = chosenOption
                            val extras = Bundle()
                            extras.putSerializable(
                                "day date",
                                shift?.date
                            )
                            // Zone fallback applies when the option gives no zone. For example,
                            // with no option, a primary zone that blocks on-demand hours, and
                            // zones [blocked A, open B with id 7], zoneId becomes 7. With no
                            // schedule it stays 0.
                            var zoneId: Long = dayOfPickupHoursData?.zoneId ?: 0L
                            if (currentSchedule != null && zoneId == 0L) {
                                val primaryZone = currentSchedule.primaryZone
                                if (primaryZone != null && !primaryZone.blockHoursOnDemand) {
                                    zoneId = primaryZone.id
                                } else {
                                    val zone =
                                        currentSchedule.zones.firstOrNull { !it.blockHoursOnDemand }
                                    if (zone != null) {
                                        zoneId = zone.id
                                    }
                                }
                            }
                            extras.putLong("zone_id", zoneId)

                            // The option's role wins over the schedule's primary role and is sent
                            // under both keys.
                            val roleType: String? =
                                dayOfPickupHoursData?.roleType ?: currentSchedule?.primaryRole?.key
                            extras.putString("role_key", roleType)
                            extras.putString("role_type", roleType)
                            extras.putSerializable("shift_day", shift)
                            extras.putSerializable("shift_days", shiftDays)

                            // Any role other than "full_service", including null, gets a warehouse
                            // id: the option's, else the schedule's primary location, else 0, sent
                            // as a string.
                            if (roleType != "full_service") {
                                val warehouseLocationId: Long =
                                    if (dayOfPickupHoursData != null) {
                                        dayOfPickupHoursData.warehouseLocationId
                                    } else if (currentSchedule != null) {
                                        currentSchedule.primaryWarehouseLocation?.id ?: 0L
                                    } else {
                                        0L
                                    }
                                extras.putString(
                                    "warehouse_location_id",
                                    warehouseLocationId.toString()
                                )
                            }

                            val intent =
                                Intent(this@ISScheduleActivity, ISPickupHoursActivity::class.java)
                            intent.putExtras(extras)
                            // REQUEST_CODE_PICKING routes the result into the toast and hour
                            // counters in onActivityResult.
                            startActivityForResult(intent, REQUEST_CODE_PICKING)
                        }
                    }
                }
            }, errorHandler))
     }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bsPresenter.onSaveInstanceState(outState)
    }

    /**
     * Null events are ignored; others reach onResume's handler only while its subscription is
     * live.
     */
    override fun postEvent(event: Any?) {
        val scheduleEvent = event as ISScheduleBaseEvent?
        if (scheduleEvent != null) {
            this.clickSubject.onNext(scheduleEvent)
        }
    }

    /**
     * Tabs are rebuilt only when their count differs from the adapter's page count. Titles then
     * come from the adapter. For example, with 2 pages and 1 tab, the tabs are rebuilt with two
     * titles and shown; with one page or none, the bar is hidden.
     */
    fun setupTabTitles() {
        var numTabs = binding.scheduleTablayout.tabCount
        if (numTabs != adapter.count) {
            binding.scheduleTablayout.setupWithViewPager(binding.scheduleViewpager)
            numTabs = binding.scheduleTablayout.tabCount
            // hide the tab layout when there is at most one tab
            if (numTabs <= 1) {
                binding.scheduleTablayout.setVisibility(View.GONE)
            } else {
                binding.scheduleTablayout.setVisibility(View.VISIBLE)
                for (i in 0 until numTabs) {
                    binding.scheduleTablayout.getTabAt(i)?.let {
                        it.text = adapter.getPageTitle(i)
                    }
                }
            }
        }
        binding.scheduleTablayout.setVisibility(if (numTabs <= 1) View.GONE else View.VISIBLE)
    }

    /**
     * Page 0 reports the current week and any other page the upcoming week. With no schedule or no
     * such week, an empty array is still sent.
     */
    fun trackPageSelected(page: Int) {
        val pickupDayViewLoadEvent =
            ISAnalyticsDataBuilder("shopper.shift.pickup_day.view_load")

        val isThisWeek = page == 0
        val jsonArray = JSONArray()

        val scheduleLocal = schedule
        if (scheduleLocal != null) {
            val thisWeek = if (isThisWeek) scheduleLocal.currentWeek else scheduleLocal.upcomingWeek
            if (thisWeek != null) {
                for (day in thisWeek.days) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put(
                            "date",
                            if (day.date != null) ISAnalyticsConsts.DATE_ONLY_FORMAT.format(day.date) else ""
                        )
                        jsonObject.put("shift_flames", day.peakLevel)
                        jsonObject.put("week", if (isThisWeek) "this_week" else "next_week")
                        // Vacation wins. Otherwise, days with shifts are claimed, available or not
                        // by whether options exist, and days with only options are
                        // available_unclaimed. For example, 1 shift and 0 options gives
                        // unavailable_claimed. Both keys carry the same value.
                        if (day.isOnVacation) {
                            jsonObject.put("status", "vacation")
                            jsonObject.put("availability_status", "vacation")
                        } else if (CollectionExt.isNotEmptyNorNull(day.shifts)) {
                            val status =
                                if (CollectionExt.isNotEmptyNorNull(day.shiftOptions)) "available_claimed" else "unavailable_claimed"
                            jsonObject.put("status", status)
                            jsonObject.put("availability_status", status)
                        } else if (CollectionExt.isNotEmptyNorNull(day.shiftOptions)) {
                            jsonObject.put("status", "available_unclaimed")
                            jsonObject.put("availability_status", "available_unclaimed")
                        } else {
                            jsonObject.put("status", "unavailable_unclaimed")
                            jsonObject.put("availability_status", "unavailable_unclaimed")
                        }
                        jsonArray.put(jsonObject)
                    } catch (e: JSONException) {
                        TimberLogger.w(e, "could not format event $jsonArray")
                    }
                }
            }
        }

        pickupDayViewLoadEvent.properties
            .put("impression_properties", jsonArray)
        val interval = trackingTimeInterval
        if (interval != null) {
            pickupDayViewLoadEvent.timeIntervals.add(interval)
        }
        analyticsApi.track(pickupDayViewLoadEvent)
    }

    /**
     * PICKUP_ONLY is chosen for drivers eligible for variable wages; SCHEDULED otherwise.
     */
    enum class ScheduleMode {
        SCHEDULED, PICKUP_ONLY
    }

    companion object {
        /**
         * Shared by the previous-hours and pickup-hours launches so both results reach the same
         * branch.
         */
        private const val REQUEST_CODE_PICKING = 0x19
    }

    /**
     * Reads the driver once and calls `function` on the main thread. On error it only logs, so
     * `function` never runs. Disposing the given set before the result arrives cancels the
     * callback.
     */
    fun withDriver(disposable: CompositeDisposable, function: (driver: ISDriver) -> Unit) {
        driverProvider.singleDriver()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = {
                function.invoke(it)
            }, onError = { error -> TimberLogger.e(error) })
            .addTo(disposable)
    }
}
