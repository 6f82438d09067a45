/*
 * Hosts the shopper dashboard as an MVI screen: inject wires collaborators from the parent
 * component, and the lifecycle observer's onCreate sets the content view and connects the loop.
 * Taps, lifecycle callbacks and intent extras become HomeEvent objects pushed into the events
 * relay, which feeds the view model's processInput. The view model's state and one-off effects
 * come back on the main thread to HomeStateRenderer and HomeEffectConsumer, both given this
 * activity. The observer's callbacks read lateinit fields set in inject, so inject has to have run
 * before them.
 */
package com.instacart.telvaren.v2.dashboard

import com.instacart.shopper.api.fragments.ActivityEventListener
import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.instacart.telvaren.R
import com.instacart.telvaren.databinding.ActivityHomeBinding
import com.instacart.telvaren.v2.shoppersurvey.ShopperSurveyPromptFactory
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycle
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.batch.BatchRouter
import com.instacart.shopper.api.experiment.ISFeatureApi
import com.instacart.shopper.api.lfw.BatchSelectionHost
import com.instacart.shopper.api.util.ISColorFilterCache
import com.instacart.shopper.app.quality.AppFlowTag
import com.instacart.shopper.app.quality.BatchAcceptance
import com.instacart.shopper.app.quality.BatchAcceptanceType
import com.instacart.shopper.app.quality.BatchList
import com.instacart.shopper.app.quality.TaggableFlow
import com.instacart.shopper.app_ratings.ISAppRatingPrompt
import com.instacart.shopper.auth.TokenStore
import com.instacart.shopper.automate.batch.trigger.BatchTriggerRepo
import com.instacart.shopper.automate.scan.ScanLifecycleObserver
import com.instacart.shopper.automate.scan.locate.LocateScanProcessor
import com.instacart.shopper.automate.scan.processor.FallbackBehavior
import com.instacart.shopper.automate.scan.processor.ScanProcessor
import com.instacart.shopper.batch.evaluation.batch_reentry.BatchReentryFragment
import com.instacart.shopper.core.utils.android.dynamic.DynamicModule
import com.instacart.shopper.core.utils.android.ext.addCallbackWithResult
import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.dialog.ISDialogManager
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.windowInsetsPadding
import com.instacart.shopper.fullscreen_takeover.FullscreenTakeoverListener
import com.instacart.shopper.internaltools.InternalToolsQuickAccess
import com.instacart.shopper.lfw.LfwVisibilityRepo
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.login.landing.LoginLandingRoute
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.orientation.ISOrientationBSParentActivityVM
import com.instacart.shopper.picking.utils.FontApi
import com.instacart.shopper.picking.utils.ISDialogClickListener
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.security.device_verification.PlayIntegrityStandardManager
import com.instacart.shopper.survey.sentiment_drivers.SentimentDriversLauncher
import com.instacart.shopper.update.UndismissibleByAppOutOfDate
import com.instacart.shopper.util.DefaultErrorView
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import dagger.internal.Provider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ISHomeActivity : BaseActivity<HomeParent>(),  Trackable, ISDialogClickListener, FullscreenTakeoverListener,
    DefaultErrorView, BatchSelectionHost, BatchReentryFragment.LfwListener, UndismissibleByAppOutOfDate, TaggableFlow {
    /**
     * Built lazily with no synchronization, so it must only be touched from the main thread; the
     * first access in onCreate is setContentView.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityHomeBindingFactory(this).invoke() as ActivityHomeBinding }
    private lateinit var vmFactory: ISViewModelFactory<HomeVM>
    /**
     * The view model is created on first access through vmFactory, which inject assigns, so
     * nothing may read viewModel before inject.
     */
    private val viewModel by ViewModelDelegate(HomeVM::class.java, { vmFactory }, false)
    /**
     * A PublishRelay does not replay, so any event accepted before onCreate subscribes it to the
     * view model is dropped.
     */
    internal val events = PublishRelay.create<HomeEvent>()
    /**
     * Holds the view-model subscriptions; it is tied to ON_DESTROY here and is also disposed
     * explicitly in the observer's onDestroy.
     */
    internal val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }
    internal val uiDisposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_PAUSE, it) }
    internal var bottomSheetMessageDialog: BottomSheetDialog? = null
    internal var menu: Menu? = null

    /**
     * Keyed by bottom-navigation item id; the shop and home entries wrap methods that need the
     * current state, while the other entries are factory objects used directly as functions of
     * HomeState.
     */
    internal val allTabsToFragmentFactories: Map<Int, (HomeState) -> Fragment> = mapOf(
        R.id.navigation_shop to { state: HomeState -> getShopFragment(state) },
        R.id.navigation_home to { state: HomeState -> newHomeFragment(state) },
        R.id.navigation_earnings to EarningsLandingFactory,
        R.id.navigation_active_orders to OrdersFactory,
        R.id.navigation_partner_pick_metrics to PartnerPickMetricsFactory,
        R.id.navigation_ratings to YourStatsFactory,
        R.id.navigation_inbox to InboxSummaryFactory,
        R.id.navigation_account to AccountFactory,
        R.id.navigation_schedule to ScheduleOverviewFactory
    )

    /**
     * Starts true and is only cleared, either by setFullscreenTakeoverPresenting or by a cancelled
     * result for request code 310 in onActivityResult.
     */
    override var isFullscreenTakeoverPresenting = true

    private lateinit var demoModeApi: DemoModeApi
    private lateinit var featureApi: ISFeatureApi
    private lateinit var rouletteApi: HomeRouletteImpl
    internal lateinit var intentProvider: IntentProvider
    private lateinit var fontApi: FontApi
    private lateinit var tokenStore: TokenStore
    internal lateinit var shopperSurveyPromptFactory: ShopperSurveyPromptFactory
    private lateinit var googlePlayServicesAvailable: Provider<*>
    internal lateinit var analyticsApi: AnalyticsApi
    internal lateinit var appRatingPromptFactory: ISAppRatingPrompt.Factory
    private lateinit var bsVMFactory: ISViewModelFactory<ISOrientationBSParentActivityVM>
    private val bsPresenter by ViewModelDelegate(ISOrientationBSParentActivityVM::class.java, { bsVMFactory }, false)
    private lateinit var playIntegrityStandardManager: PlayIntegrityStandardManager
    internal lateinit var batchRouter: BatchRouter
    private lateinit var locationClient: LocationClient
    internal lateinit var colorFilterCache: ISColorFilterCache
    internal lateinit var sentimentDriversLauncher: SentimentDriversLauncher
    internal lateinit var lfwVisibilityRepo: LfwVisibilityRepo
    private lateinit var scanLifecycleObserverFactory: ScanLifecycleObserver.Factory
    private lateinit var scanLifecycleObserver: ScanLifecycleObserver
    private lateinit var scanProcessor: ScanProcessor
    private lateinit var batchTriggerRepo: BatchTriggerRepo
    /**
     * Created eagerly with this activity; dialogManager below reads through it on every access
     * rather than caching a manager.
     */
    internal val dialogManagerLifecycle: ISDialogManagerLifecycle = ISDialogManagerLifecycle(this)
    private lateinit var internalToolsQuickAccess: InternalToolsQuickAccess

    internal val activityEventListeners = mutableListOf<ActivityEventListener>()

    override val dialogManager: ISDialogManager? get() = dialogManagerLifecycle.dialogManager

    /**
     * View-model providers and the Play services provider come from a Dagger HomeComponent built
     * with the parent and this activity; every other collaborator is fetched directly from the
     * parent.
     */
    override fun inject(savedInstanceState: Bundle?, parent: HomeParent) {

        val component = DaggerHomeComponent.builder()
            .parentFeature(parent)
            .contextActivity(this)
            .build()

        vmFactory = ISViewModelFactory(component.homeVMProvider)
        demoModeApi = parent.demoModeApi()
        featureApi = parent.legacyFeatureApi()
        intentProvider = parent.intentProvider()
        rouletteApi = parent.homeRoulette()

        // Registers a split-install observer for the receipt OCR dynamic module, created with this
        // activity and null as its last argument.
        parent.splitInstallObserverFactory().create(
            this,
            arrayListOf<DynamicModule>(DynamicModule.ReceiptOcrWithStatus(false)),
            null
        )

        fontApi = parent.fontApi()
        tokenStore = parent.tokenStore()
        shopperSurveyPromptFactory = parent.shopperSurveyPromptFactory()
        googlePlayServicesAvailable = component.googlePlayServicesProvider
        analyticsApi = parent.analyticsApi()
        appRatingPromptFactory = parent.appRatingPromptFactory()

        bsVMFactory = ISViewModelFactory(component.orientationBSParentActivityVMProvider)

        batchRouter = parent.batchRouter()
        locationClient = parent.locationClient()

        colorFilterCache = parent.colorFilterCache()

        sentimentDriversLauncher = parent.sentimentDriversLauncher()
        lfwVisibilityRepo = parent.lfwVisibilityRepo()
        scanLifecycleObserverFactory = parent.scanLifecycleObserverFactory()
        parent.scanProcessorFactory()
        // Scans handled while the dashboard is shown go through a locate processor that falls back
        // to manual entry.
        scanProcessor = LocateScanProcessor(
            parent.locateRepo(),
            FallbackBehavior.ENTER_MANUALLY,
            parent.ultrafastFlowTracker()
        )


        internalToolsQuickAccess = parent.internalToolsQuickAccess()

        batchTriggerRepo = parent.batchTriggerRepo()

        playIntegrityStandardManager=parent.playIntegrityStandardManager()

        // Checks for a full-screen takeover at start; until it has answered, the dashboard's own
        // takeover check (clocking) waits.
        val takeover = parent as com.instacart.shopper.fullscreen_takeover.FullscreenMessageParent
        // The takeover observer receives the main-thread scheduler and the io scheduler alongside
        // the repositories it reads.
        lifecycle.addObserver(com.instacart.shopper.fullscreen_takeover.FullscreenTakeoverObserver(takeover.fullscreenMessageRepoApi(), parent.batchRepo(),
            takeover.fullscreenTakeoverEligibility(), parent.intentProvider(), AndroidSchedulers.mainThread(), io.reactivex.rxjava3.schedulers.Schedulers.io()))
    }

    /**
     * No app-flow tags are streamed; the screen's content is tagged statically as a batch list
     * plus list-type batch acceptance.
     */
    override fun appFlowStream(): Observable<AppFlowTag> = Observable.empty<AppFlowTag>()
    override fun contentAppFlows(): List<AppFlowTag> = listOf(
        BatchList(),
        BatchAcceptance(BatchAcceptanceType.LIST, null)
    )

    override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            // Set first so the binding's views exist before the toolbar and insets below are
            // configured.
            setContentView(binding.rootView)

            sentimentDriversLauncher.bind(this@ISHomeActivity)

            // The back callback is bound to this activity and its handler always returns true.
            onBackPressedDispatcher.addCallbackWithResult(this@ISHomeActivity) { true }

            // Demo mode is cleared here and again on every onStart.
            demoModeApi.clearDemoModeSync()

            // checkNotNull throws IllegalStateException with this message if the notification
            // service is unavailable.
            val nm = checkNotNull(ContextCompat.getSystemService(this@ISHomeActivity, NotificationManager::class.java)) {
                "System service of type ${NotificationManager::class.java} was not found."
            }
            // Clears this app's posted notifications when the dashboard is created; a
            // SecurityException is only logged so startup continues.
            try {
                nm.cancelAll()
            } catch (e: SecurityException) {
                TimberLogger.w(e)
            }

            // Subscribed before anything below emits, so the events sent by
            // updateBottomNavVisibility and handleIntents reach the view model.
            events
                .subscribe(viewModel::processInput) { TimberLogger.e(it) }
                .addTo(disposables)

            // Each emitted state is rendered on the main thread; errors are logged rather than
            // rethrown.
            viewModel.viewState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HomeStateRenderer(this@ISHomeActivity), { TimberLogger.e(it) })
                .addTo(disposables)

            viewModel.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HomeEffectConsumer(this@ISHomeActivity), { TimberLogger.e(it) })
                .addTo(disposables)

            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(true)

            binding.toolbar.windowInsetsPadding()


            //Ensure the bottom nav is visible
            updateBottomNavVisibility(true)

            // get() is called on the provider each time this runs, and its result is sent as a
            // string property.
            analyticsApi.track(AnalyticsEvent("google_play_services", properties = mapOf("available" to googlePlayServicesAvailable.get().toString())))

            // Handles the launch intent; later intents arrive through onNewIntent and go through
            // the same method.
            handleIntents(intent)

            // Display the internal tools push notification if necessary.
            internalToolsQuickAccess.showInternalToolsNotification(this@ISHomeActivity)

            // A logged-out shopper is sent to the login landing screen and this activity finishes,
            // though the steps after this block still run in this call.
            if (!tokenStore.isLoggedIn()) {
                startActivity(intentProvider.intentFor(LoginLandingRoute()))
                finish()
            }

            // The scan observer is created here but left detached until onResume adds it.
            scanLifecycleObserver = scanLifecycleObserverFactory.create(
                this@ISHomeActivity,
                scanProcessor
            )
            lifecycle.removeObserver(scanLifecycleObserver)
            batchTriggerRepo.startBatchTriggerListener()

            playIntegrityStandardManager.initialize()
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            demoModeApi.clearDemoModeSync()
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            // Remove-then-add keeps a single registration, and the freshly added observer is
            // brought up to the current lifecycle state.
            lifecycle.removeObserver(scanLifecycleObserver)
            lifecycle.addObserver(scanLifecycleObserver)
            // Each resume asks the view model to refresh the bottom nav and menu icons and to
            // re-render the current state.
            events.accept(UpdateBottomNavEvent())
            events.accept(UpdateMenuIconsEvent())
            events.accept(RerenderEvent())
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            // Leaving the foreground marks LFW as not visible and stops scan handling until the
            // next resume.
            lfwVisibilityRepo.setLfwVisibility(false)
            lifecycle.removeObserver(scanLifecycleObserver)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            sentimentDriversLauncher.unbind()
            // The bottom-sheet dialog is dismissed before the subscriptions that may touch it are
            // disposed.
            bottomSheetMessageDialog?.dismiss()
            disposables.dispose()
            uiDisposables.dispose()
            lfwVisibilityRepo.setLfwVisibility(false)
        }
    }

    /**
     * Turns one intent into a fixed sequence of events; a null intent still yields the
     * default-tab, batch-routing, bottom-sheet and LFW events with empty values.
     */
    private fun handleIntents(intent: Intent?) = with(events) {
        // With the extra present the tab id is passed as is; getIntExtra yields 0 if the value is
        // not an int.
        if (intent?.hasExtra("navigate_to_tab") == true) {
            accept(UpdateCurrentTabEvent(tab = intent.getIntExtra("navigate_to_tab", 0)))
        } else {
            accept(ShowDefaultTabEvent(true))
        }

        // Accepts the id as a Long or as a numeric String: "42" gives 42L, while "abc" or a
        // missing extra gives null.
        val batchId: Long? = (intent?.extras?.get("batch_id") as? Long)
            ?: (intent?.extras?.get("batch_id") as? String)?.toLongOrNull()

        // A null intent maps to 0, and an intent without a usable id maps to -1; "abc" therefore
        // ends up as -1.
        accept(
            MaybeRouteBatchEvent(
                batchId = if (intent == null) 0L else batchId ?: -1L
            )
        )

        // Sent even when the message extra is absent, with a null message.
        accept(MaybeShowBottomSheetMessageEvent(
            message = intent?.getStringExtra("dashboard_bottom_sheet_message")
        ))

        // A toast event is only sent when the extra holds a string.
        intent?.getStringExtra("dashboard_toast_message")?.let {
            accept(ToastEvent(it))
        }

        // Both go-online and go-offline flags default to false, including when the intent is null.
        accept(MaybeNavigateToLfwTabEvent(
            intentUri = intent?.data,
            requestGoOnline = intent?.getBooleanExtra(
                "extra-request_go_online", false
            ) ?: false,
            requestGoOffline = intent?.getBooleanExtra(
                "extra-request_go_offline", false
            ) ?: false
        ))

        // Only when the toggle is on and the uuid key is present; getString falls back to null for
        // a non-string value, and then no event is sent.
        if (rouletteApi.client.evaluate(FeatureToggle("engagement_tracking_push_batch_presence")) && intent?.extras?.containsKey(
                "extra-batch_uuid") == true) {
            intent.extras?.getString(
                "extra-batch_uuid", null)?.let { batchUuid ->
                accept(OnBatchPushEvent(batchUuid))
            }
        }
    }

    companion object {
        fun newIntent(context: Context, fresh: Boolean = false): Intent =
            Intent(context, ISHomeActivity::class.java).apply {
                // A fresh launch starts a new task and clears the old one; otherwise CLEAR_TOP
                // reuses an existing dashboard instance and drops activities above it.
                flags = if (fresh) {
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                } else {
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                putExtra("app_launch", false)
            }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent's extras are re-read and re-emitted exactly as at creation.
        handleIntents(intent)
    }

    /**
     * Both dialog buttons only dismiss; the entered text and extras are ignored.
     */
    override fun onPrimaryBtnClicked(dialog: Dialog, editText: String, extras: Bundle) {
        dialog.dismiss()
    }

    override fun onSecondaryBtnClicked(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun screenEvent(event: String): AnalyticsEvent {
        return AnalyticsEvent("ISHomeActivity",event)
    }

    /**
     * Edge-to-edge is enabled before super.onCreate, and the orientation presenter restores from
     * the same bundle afterwards.
     */
    override fun onCreate(bundle: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(bundle)

        bsPresenter.onCreate(bundle)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The orientation presenter writes its state into the same bundle after the activity's own
        // state.
        bsPresenter.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_env_strip, menu)
        this.menu = menu
        // Re-renders so the renderer can apply the current state to the newly inflated menu.
        events.accept(RerenderEvent())
        return super.onCreateOptionsMenu(menu)
    }


    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every attached fragment receives every result, whatever the request code, before the
        // orientation presenter sees it.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }

        bsPresenter.onActivityResult(requestCode)

        // Only a cancelled result for request code 310 clears the takeover flag; any other result
        // leaves it unchanged.
        if (requestCode == 310 && resultCode == Activity.RESULT_CANCELED) {
            isFullscreenTakeoverPresenting = false
        }
    }

    override fun setFullscreenTakeoverPresenting() {
        isFullscreenTakeoverPresenting = false
    }


    override fun showLfw() {
            // Always reports no active batch when LFW is shown.
            events.accept(UpdateShopTabEvent(userHasActiveBatch = false))
    }

    override fun closeBatchSelection(fromDetectedBatch: Boolean) {
        // Map-first shoppers stay on the shop tab; others get the home tab without forcing its
        // dependent events.
        if (featureApi.isMapFirstExperienceEligible()) {
            // The detected-batch flag is forwarded to the shop-tab update.
            events.accept(UpdateShopTabEvent(fromDetectedBatch))
        } else {
            events.accept(
                UpdateCurrentTabEvent(
                    tab = R.id.navigation_home,
                    forceFireDependentEvents = false
                )
            )
        }
    }

    override fun updateBottomNavVisibility(isVisible: Boolean) {
        // Visibility goes through the view model, so the rendered state stays the source of truth
        // for the bar.
        events.accept(UpdateBottomNavVisibilityEvent(isVisible))
    }
}
