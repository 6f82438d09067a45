/*
 * Sets up the app process when it starts and rebuilds its object graph on logout. onCreate
 * initializes third-party SDKs and WorkManager, then injectDagger clears the shared Timber forest,
 * builds a fresh component and injects the fields below. It then plants the logging tree,
 * subscribes to the driver stream and installs the crash handler; logout repeats that injection
 * and re-registers the deep link receiver. The driver subscription restarts roulette polling when
 * the driver changes and pushes each driver's country, track and identity into currency, units,
 * logging, location and sync services. Process and activity lifecycle callbacks feed launch,
 * dismiss and terminate analytics and keep the current screen name.
 */
package com.instacart.telvaren.v2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.Trace
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import coil.Coil
import com.facebook.FacebookSdk
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.common.collect.ImmutableSet
import com.google.firebase.FirebaseApp
import com.instacart.events.EventCollector
import com.instacart.events.shoppers.activation.SuccessfulLogout
import com.instacart.telvaren.v2.dashboard.HomeModule
import com.instacart.telvaren.v2.dashboard.HomeRouletteFilterModule
import com.instacart.telvaren.v2.data.remote.OkHttpRouletteFilterModule
import com.instacart.telvaren.v2.data.remote.interceptor.SecurityProviderRouletteFilterModule
import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl
import com.instacart.telvaren.v2.internal.error.ISCrashReporter
import com.instacart.telvaren.v2.internal.error.UncaughtExceptionHandlerHolder
import com.instacart.telvaren.v2.job.truetime.workers.ISTrueTimeWorker
import com.instacart.telvaren.v2.job.truetime.workers.ISTrueTimeWorkerApiImpl
import com.instacart.telvaren.v2.log.RpcLoggingRouletteFilterModule
import com.instacart.telvaren.v2.navigation.DeeplinkFallbackHandler
import com.instacart.telvaren.v2.push.MediaPlayerRouletteFilterModule
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.BaseActivityParent
import com.instacart.shopper.agent_support.SupportConfigUpdateSupport
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsAsyncTrackingRouletteFilterModule
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsRouletteFilterModule
import com.instacart.shopper.analytics.rise.LogSettingsRouletteFilterModule
import com.instacart.shopper.analytics.rise.RiseRouletteFilterModule
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.app.quality.AppFlowObserver
import com.instacart.shopper.app.quality.AppStartupInfoRecorderImpl
import com.instacart.shopper.auth.AuthRouletteFilterModule
import com.instacart.shopper.auth.AuthenticationRepoApiImpl
import com.instacart.shopper.automate.locate.LocateRouletteFilterModule
import com.instacart.shopper.automate.picking.AutomatePickingDeeplinkModule
import com.instacart.shopper.batch_accept_iss.picking.BatchAcceptPickingRouletteFilterModule
import com.instacart.shopper.batch_accept_iss.runner.BatchAcceptRunnerRouletteFilterModule
import com.instacart.shopper.batch_nudge.BlockNudgeForRunnerRouletteFilterModule
import com.instacart.shopper.beta_program.BetaProgramRouletteFilterModule
import com.instacart.shopper.bitdrift.BitdriftRouletteApiFilterModule
import com.instacart.shopper.cable_car.CableCarApi
import com.instacart.shopper.cable_car.CableCarModule
import com.instacart.shopper.camera.receipt.ocr.impl.ReceiptCameraDeepLinkModuleBinding
import com.instacart.shopper.checkout.CheckoutRouletteFilterModule
import com.instacart.shopper.checkout.compliance.instructions.CheckoutComplianceInstructionsRouletteFilterModule
import com.instacart.shopper.checkout.payment.bypass.CheckoutBypassPaymentCardDisplayValueRouletteFilterModule
import com.instacart.shopper.checkout.payment.bypass.CheckoutPaymentBypassRouletteFilterModule
import com.instacart.shopper.checkout.shop2bag.Shop2BagPersistentPageRouletteFilterModule
import com.instacart.shopper.checkout.shop2bag.Shop2BagRouletteApiFilterModule
import com.instacart.shopper.checkout.state.rpc.CheckoutStateRpcRouletteFilterModule
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.common.ExecutionBucket
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.common.UserLogoutCallback
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.core.utils.android.DefaultActivityLifecycleCallbacks
import com.instacart.shopper.core.utils.android.DeviceIdHolderImpl
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.dao.MoshiLazyInitRouletteFilterModule
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.driver.rouletteParams
import com.instacart.shopper.data.unitconversion.UnitConverterFactory
import com.instacart.shopper.datadog.DatadogSamplerRouletteFilterModule
import com.instacart.shopper.delivering.ActiveDeliveryModuleBinding
import com.instacart.shopper.delivering.activedelivery.ActiveDeliveryRouletteFilterModule
import com.instacart.shopper.delivering.customer.mia.CustomerMiaRouletteFilterModule
import com.instacart.shopper.delivering.intro.DeliveryIntroRouletteFilterModule
import com.instacart.shopper.delivery.orderitems.MpiHackingRouletteFilterModule
import com.instacart.shopper.delivery.translation.TranslationServiceModule
import com.instacart.shopper.earnings.adddirectdeposit.roulette.DirectDepositRouletteFilterModule
import com.instacart.shopper.featureflags.FeatureApi
import com.instacart.shopper.handoff.verification.HandOffVerificationRouletteFilterModule
import com.instacart.shopper.internaltools.impersonation.Impersonator
import com.instacart.shopper.last_mile_delivery.store_arrival.LmdRouletteFilterModule
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.location.LocationClientRouletteFilterModule
import com.instacart.shopper.location.LocationClientRouletteImpl
import com.instacart.shopper.location.LocationRouletteFilterModule
import com.instacart.shopper.log.CompositeTree
import com.instacart.shopper.log.CompositeTreeRouletteFilterModule
import com.instacart.shopper.log.DriverDependentCompositeTree
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.login.sms.LoginRouletteFilterModule
import com.instacart.shopper.mapbox.MapboxRouletteFilterModule
import com.instacart.shopper.omega.transitioner.OmegaTransitionerRouletteFilterModule
import com.instacart.shopper.order.issues.OrderIssuesRouletteFilterModule
import com.instacart.shopper.partner_pick.PartnerPickRouletteFilterModule
import com.instacart.shopper.payment.cards.page.CardsRouletteFilterModule
import com.instacart.shopper.picking.ShopperPickingUtilsRouletteFilterModule
import com.instacart.shopper.picking.bag.preparation.intro.BagPreparationIntroServiceModule
import com.instacart.shopper.picking.bagscan.TotePickingRouletteFilterModule
import com.instacart.shopper.picking.bagscan.bag_scan_intro.BagScanIntroRouletteFilterModule
import com.instacart.shopper.picking.bagstaging.labelqr.LabelQRRouletteFilterModule
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubRouletteFilterModule
import com.instacart.shopper.picking.digital.scales.shopping.list.orientation.OrientationRouletteFilterModule
import com.instacart.shopper.picking.item.add.ItemAddComposeMigrationRouletteFilterModule
import com.instacart.shopper.picking.item.details.ItemDetailRouletteFilterModule
import com.instacart.shopper.picking.item.scan.ItemScanRouletteFilterModule
import com.instacart.shopper.picking.p2l.PickToLightRouletteFilterModule
import com.instacart.shopper.picking.replacement.list.RatingProtectionRouletteFilterModule
import com.instacart.shopper.picking.stage.bags.PickingStageBagsRouletteFilterModule
import com.instacart.shopper.picking.validations.ValidationRouletteFilterModule
import com.instacart.shopper.preferencestore.PreferenceStoreRouletteFilterModule
import com.instacart.shopper.profile.ProfileRouletteFilterModule
import com.instacart.shopper.recaptcha.RecaptchaRouletteFilterModule
import com.instacart.shopper.receipt_check.ReceiptCheckRouletteFilterModule
import com.instacart.shopper.returns.instructions.ReturnsInstructionsRouletteFilterModule
import com.instacart.shopper.roulette.RouletteApi
import com.instacart.shopper.roulette.RouletteRouletteFilterModule
import com.instacart.shopper.roulette.engagement.EngagementRouletteFilterModule
import com.instacart.shopper.roulette.instore.InStoreRouletteFilterModule
import com.instacart.shopper.roulette.onboarding.OnboardingRouletteFilterModule
import com.instacart.shopper.safety.alert.data.SafetyAlertWorkManagerImpl
import com.instacart.shopper.safety.emergency_services.EmergencyContactRouletteFilterModule
import com.instacart.shopper.scan.belritra.ScanRouletteFilterModule
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.shopper.security.device_verification.PlayIntegrityStandardManager
import com.instacart.shopper.security.device_verification.play_integrity.PlayIntegrityRouletteFilterModule
import com.instacart.shopper.security.profiling.TmxProfilerRouletteFilterModule
import com.instacart.shopper.selfie_checks.consent.SelfieCheckConsentDeepLinkModuleBinding
import com.instacart.shopper.sentry.SentryRouletteApiFilterModule
import com.instacart.shopper.shift_feedback.ShiftFeedbackRouletteFilterModule
import com.instacart.shopper.shopping.list.ShoppingListRouletteFilterModule
import com.instacart.shopper.staging.add.bag.locations.StagingAddBagLocationsRouletteFilterModule
import com.instacart.shopper.staging.print.labels.StagingPrintLabelsServiceModule
import com.instacart.shopper.state.StateSkipperRouletteFilterModule
import com.instacart.shopper.store_status.order_details.OrderDetailsRouletteFilterModule
import com.instacart.shopper.store_status.orders.OrdersRouletteFilterModule
import com.instacart.shopper.system.check.SystemCheckRouletteFilterModule
import com.instacart.shopper.tracing.TracingHolder
import com.instacart.shopper.tracing.impl.CompositeTracer
import com.instacart.shopper.voip.VoIPCallRepo
import com.instacart.shopper.whisk.WhiskRouletteFilterModule
import com.instacart.shopper.workers.DbCleanupWorker
import com.telvaren.dagger.HasComponent
import io.branch.referral.Branch
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import rxdogtag2.RxDogTag

/**
 * Acts as the component host, the logout callback, the CameraX config source and an observer of
 * both process and activity lifecycles; its lateinit fields can only be read after injectDagger
 * has run.
 */
class ISApplication : Application(),
    HasComponent<Any>, UserLogoutCallback,
    CameraXConfig.Provider, DefaultLifecycleObserver,
    DefaultActivityLifecycleCallbacks {
    /**
     * Read for the stored access token at startup, for the dev-environment flag when deciding on
     * mock locations, and for its prefs when recording beta usage.
     */
    @Inject
    lateinit var configuration: ISConfiguration
    /**
     * Its get() is called after each graph build in onCreate and in logout; the returned instance
     * is discarded, so only obtaining it matters here.
     */
    @Keep @Inject
    lateinit var applicationSubscriberProvider: Provider<ISApplicationSubscriber>
    /**
     * Planted into Timber's forest by initPostInjectionLogging after each injection.
     */
    @Inject
    internal lateinit var compositeTree: CompositeTree
    /**
     * Set on each activity resume; null when the resumed activity is not a ComponentActivity.
     */
    var currentActivity: ComponentActivity? = null
    /**
     * Recomputed in onActivityResumed and sent with the app.terminate event.
     */
    var currentScreenName: String? = null
    /**
     * True until the first process onStart consumes it, so only later starts are tracked as
     * launches.
     */
    var coldLaunch = true
    /**
     * Passed to AnomalyConfigSupplier in onCreate.
     */
    @Inject
    lateinit var platformRoulette: PlatformRouletteImpl
    /**
     * Its sync task is scheduled on every driver emission that carries a driver.
     */
    @Inject
    internal lateinit var safetyAlertWorkManager: SafetyAlertWorkManagerImpl

    /**
     * SplitCompat.install on the base context makes code and resources of installed dynamic
     * feature splits reachable from this application; it runs after super so the base context is
     * already attached.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        SplitCompat.install(base)
    }

    /**
     * Intercepts two names before delegating: "feature_api" returns the injected featureApi, and
     * the fully qualified BaseActivityParent class name returns the app component, so any Context
     * that reaches the application can look them up. Both branches read state that exists only
     * after injectDagger.
     */
    override fun getSystemService(name: String): Any? {
        return if (name == "feature_api") {
            featureApi
        } else if (name == BaseActivityParent::class.java.name) {
            appComponent
        } else {
            super.getSystemService(name)
        }
    }

    /**
     * Maps FeatureApi's class to "feature_api", so getSystemService(FeatureApi::class.java)
     * resolves through the override above to featureApi; other classes use the platform mapping.
     */
    override fun getSystemServiceName(serviceClass: Class<*>): String? {
        return when (serviceClass) {
            FeatureApi::class.java -> "feature_api"
            else -> super.getSystemServiceName(serviceClass)
        }
    }

    /**
     * Holds the driver stream subscription; initDriverSubscriptions clears it first, so the
     * subscription made for a previous graph is disposed before a new one is added.
     */
    val driverDisposables = CompositeDisposable()
    /**
     * Cleared on every process onStop, disposing whatever was added for the foreground period; a
     * cleared CompositeDisposable still accepts new additions.
     */
    val foregroundDisposable = CompositeDisposable()

    @Inject
    lateinit var daggerGraphCallback: DaggerGraphCallback

    /**
     * Reports BUCKET_2 as the execution bucket for this logout callback.
     */
    override fun logoutExecutionBucket(): ExecutionBucket = ExecutionBucket.BUCKET_2

    /**
     * Builds a new graph and reinjects this object, then repeats the post-injection steps of
     * onCreate that depend on it. SuccessfulLogout is tracked through the eventCollector from the
     * new graph, since injectDagger reassigns that field first.
     */
    override fun logout() {
        injectDagger()
        applicationSubscriberProvider.get()
        initDeepLinkReceiver()
        eventCollector.track(SuccessfulLogout())
    }

    /**
     * Receiver for deep link fallback broadcasts, replaced on each initDeepLinkReceiver call.
     */
    var deeplinkFallbackHandler: DeeplinkFallbackHandler? = null
    /**
     * Unregisters the previous handler before registering a new one, so calling this from onCreate
     * and again on each logout does not stack receivers on the same action.
     */
    fun initDeepLinkReceiver() {
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)

        deeplinkFallbackHandler?.let {
            localBroadcastManager.unregisterReceiver(it)
        }

        deeplinkFallbackHandler = DeeplinkFallbackHandler()
        // Only broadcasts with this action sent through the same in-process LocalBroadcastManager
        // reach the handler.
        val intentFilter = IntentFilter("com.airbnb.deeplinkdispatch.DEEPLINK_ACTION")

        deeplinkFallbackHandler?.let {
            localBroadcastManager.registerReceiver(it, intentFilter)
        }
    }

    /**
     * Wires the app to a new graph in a fixed order: clear logging trees, build and inject,
     * publish the tracer, plant the composite tree, start the driver subscription, notify the
     * graph callback, then set the uncaught exception handler. Each Trace section is closed in a
     * finally, so an exception still leaves begin and end calls balanced.
     */
    fun injectDagger() {
        Trace.beginSection("injectDagger")
        try {
            // Uproot every planted tree before the graph is rebuilt
            synchronized(Timber.FOREST) {
                // The list and its array snapshot are reset together inside the same lock,
                // matching how initPostInjectionLogging updates them, so trees from the previous
                // graph stop receiving logs.
                Timber.FOREST.clear()
                Timber.forestAsArray = Timber.TREE_ARRAY_EMPTY
            }
            Trace.beginSection("Dagger.buildGraph")
            try {
                // newAppComponent must run before inject, because inject fills this object's
                // fields from the component it installs; every step after this block reads those
                // fields.
                newAppComponent()
                appComponent.inject(this)
            } finally {
                Trace.endSection()
            }
            // Publishes the newly injected tracer globally so code outside the graph traces
            // through it.
            TracingHolder.tracer = tracer
            // Runs before the driver subscription, so logging from the later steps already reaches
            // the composite tree.
            initPostInjectionLogging()
            Trace.beginSection("DriverSubscriptions.init")
            try {
                initDriverSubscriptions()
            } finally {
                Trace.endSection()
            }
            Trace.beginSection("DaggerGraphCallback.onCreateGraph")
            try {
                // Called on the callback just injected; newAppComponent calls onDestroyGraph on it
                // before the next rebuild replaces the graph.
                daggerGraphCallback.onCreateGraph()
            } finally {
                Trace.endSection()
            }
            // The delegate is swapped on every rebuild, while the holder becomes the default
            // handler only once per process, because getAndSet returns false only on the first
            // call. Example: the injectDagger in onCreate installs it; after a logout the second
            // call sees true and only replaces the delegate.
            UncaughtExceptionHandlerHolder.delegateUncaughtExceptionHandler = appComponent.uncaughtExceptionHandler()
            if (!UncaughtExceptionHandlerHolder.hasInstalled.getAndSet(true)) {
                Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptionHandlerHolder)
            }
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Returns early in the phoenix process; otherwise initializes SDKs and WorkManager, builds the
     * graph, then starts the services, subscriptions and lifecycle callbacks that need injected
     * fields.
     */
    @SuppressLint("CheckResult", "RxLeakedSubscription")
    override fun onCreate() {
        val pid = Process.myPid()
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // In a process whose name ends with ":phoenix", onCreate returns before super.onCreate and
        // before any injection, so no injected field is set there. When runningAppProcesses is
        // null, the check falls through and startup continues.
        manager.runningAppProcesses?.find { pid == it.pid && it.processName.endsWith(":phoenix") }?.let { return }

        Trace.beginSection("ISApplication.onCreate")
        try {
            super<Application>.onCreate()
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
            Trace.beginSection("initTrackers")
            try {
                // Branch tracking is disabled and Facebook data processing options are set before
                // Branch's Facebook app link check is enabled.
                val instance = Branch.getAutoInstance(this)
                instance.disableTracking(true)
                FacebookSdk.setDataProcessingOptions(arrayOf("LDU"), 0, 0)
                instance.enableFacebookAppLinkCheck()
            } finally {
                Trace.endSection()
            }
            Trace.beginSection("initWorkManager")
            try {
                // WorkManager is initialized explicitly with DEBUG as the minimum log level; it
                // runs ahead of injectDagger and of DbCleanupWorker.start below, and a second
                // initialize in the same process would throw.
                WorkManager.initialize(
                    this@ISApplication,
                    Configuration.Builder().setMinimumLoggingLevel(Log.DEBUG)
                        .build()
                )
            } finally {
                Trace.endSection()
            }
            Trace.beginSection("FirebaseApp.init")
            try {
                FirebaseApp.initializeApp(this)
            } finally {
                Trace.endSection()
            }

            // Everything from here on uses injected fields, so the graph must be built first.
            injectDagger()

            applicationSubscriberProvider.get()
            // initRxJava reads appComponent, so it can only run after injectDagger.
            initRxJava()
            initDeepLinkReceiver()
            // When a token is already stored, the authentication repo is notified as if the token
            // had just been set.
            if (configuration.readAccessToken() != null) {
                authenticationRepoApi.onTokenSet()
            }

            // Periodic true-time sync is scheduled at launch; single syncs are queued per driver
            // emission in initDriverSubscriptions.
            trueTimeWorkerApi.doTrueTimePeriodicSync()
            crashReporter.reportRecentCrashesInBackground()
            playIntegrityStandardManager.initialize()

            // Once roulette's initial poll completes, AnomalyConfigSupplier runs on an io thread
            // with the parent of filesDir, which is the app's data directory, and
            // platformRoulette; its result and any error go to the two consumer objects.
            rouletteApi.awaitInitialPollComplete(false)
                .observeOn(Schedulers.io())
                .andThen(
                    Single.fromSupplier(
                        AnomalyConfigSupplier(
                            filesDir.parentFile,
                            platformRoulette
                        )
                    )
                )
                .subscribe(
                    StorageInspectionUnitConsumer,
                    StorageInspectionErrorConsumer
                )

            isAnalyticsApi.trackAppLaunch()
            Timber.d("Shopper App launched")

            // Coil's global image loader comes from the graph, so it can only be set after
            // injection.
            Coil.setImageLoader(appComponent.imageLoaderFactory())
            DbCleanupWorker.start(this)
            RxDogTag.install()

            // Registers this class for process lifecycle events (onStart, onStop, onDestroy) and
            // for activity callbacks (onActivityResumed).
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            registerActivityLifecycleCallbacks(this)
            (appFlowObserver as? ActivityLifecycleCallbacks)
                ?.let { callbacks -> registerActivityLifecycleCallbacks(callbacks) }

            // Each element of the injected set is cast to ActivityLifecycleCallbacks, so an
            // element of any other type throws ClassCastException here; appFlowObserver, by
            // contrast, is registered only if it implements the interface.
            activityLifecycleCallbacks.forEach { callbacks ->
                registerActivityLifecycleCallbacks(callbacks as ActivityLifecycleCallbacks?)
            }
            appStartupInfoRecorder.initialize(this)

        } finally {
            Trace.endSection()
        }
    }

    /**
     * Returned by getSystemService for "feature_api" and queried for map-first eligibility in the
     * lifecycle analytics.
     */
    @Inject
    lateinit var featureApi: ISFeatureApiImpl

    @Inject
    lateinit var locationClient: LocationClient

    /**
     * Its client is cast to RouletteClient to evaluate the mock-location toggle; the cast throws
     * if the client is another type.
     */
    @Inject
    lateinit var locationClientRoulette: LocationClientRouletteImpl

    /**
     * Passed to rouletteParams whenever polling restarts.
     */
    @Inject
    lateinit var deviceIdHolder: DeviceIdHolderImpl

    @Inject
    lateinit var authenticationRepoApi: AuthenticationRepoApiImpl

    @Inject
    lateinit var rouletteApi: RouletteApi

    /**
     * While it reports impersonation, the driver's spuid is not set as the Branch identity.
     */
    @Inject
    lateinit var impersonator: Impersonator

    @Inject
    lateinit var analyticsApi: AnalyticsApi

    @Inject
    lateinit var crashReporter: ISCrashReporter

    /**
     * Published to TracingHolder.tracer by injectDagger.
     */
    @Inject
    internal lateinit var tracer: CompositeTracer

    @Inject
    lateinit var supportConfigUpdateSupport: SupportConfigUpdateSupport

    @Inject
    lateinit var driverRepoApi: ISDriverRepoApi

    /**
     * Initialized on every emission that carries a driver.
     */
    @Inject
    lateinit var cableCar: CableCarApi

    @Keep @Inject
    lateinit var appLifecycle: AppLifecycle

    @Inject
    lateinit var eventCollector: EventCollector

    @Inject
    lateinit var trueTimeWorkerApi: ISTrueTimeWorkerApiImpl

    @Inject
    lateinit var playIntegrityStandardManager: PlayIntegrityStandardManager

    @Inject
    lateinit var isAnalyticsApi: ISAnalyticsApi

    @Inject
    lateinit var currencyUtil: CurrencyUtil

    @Inject
    lateinit var unitConverterFactory: UnitConverterFactory

    @Inject
    lateinit var voipCallRepo: VoIPCallRepo

    /**
     * Injected through its setter; the elements are untyped and cast one by one in onCreate.
     */
    @set:Inject
    lateinit var activityLifecycleCallbacks: ImmutableSet<*>

    @Inject
    lateinit var appFlowObserver: AppFlowObserver

    @Inject
    lateinit var appStartupInfoRecorder: AppStartupInfoRecorderImpl

    /**
     * Restarts the one subscription to the driver stream. scan carries a pair of (first-emission
     * flag, previous driver) so each emission is compared with the one before. Errors are only
     * logged, and an error ends the subscription until the next injectDagger.
     */
    fun initDriverSubscriptions() {
        driverDisposables.clear()
        driverDisposables += driverRepoApi.observeDriver()
            .observeOn(Schedulers.io())
            .scan(true to ISOptional<ISDriver>(null)) { pair, value ->
                if (pair.first || pair.second.value?.id != value.value?.id) {
                    // Example: emissions of empty, driver 5, driver 5, driver 7 restart polling on
                    // the empty one (flag true), on 5 (null id vs 5), skip the repeated 5 and
                    // restart on 7. Each restart pairs logout with beginPolling, using params
                    // built from the current driver, which may be null.
                    rouletteApi.logout()
                    rouletteApi.beginPolling(value.value.rouletteParams(deviceIdHolder))
                }
                if (value.isPresent()) {
                    val driver = value.value()
                    // Only a driver with a positive id pushes its config into the driver-dependent
                    // trees. The forest is copied inside the lock and onConfigChange runs on the
                    // copy, so the lock is not held while the trees handle the change.
                    if (driver.id > 0L) {
                        // Retrigger logging config updates
                        synchronized(Timber.FOREST) {
                            Collections.unmodifiableList(ArrayList(Timber.FOREST))
                        }.filterIsInstance<DriverDependentCompositeTree>()
                            .forEach { treeFromForest ->
                                treeFromForest.onConfigChange(driver)
                            }
                    }
                    // For the "beta" app track, stores the current epoch milliseconds under
                    // "last_beta_usage"; apply writes asynchronously.
                    if (driver.appTrack == "beta") {
                        val editor = configuration.prefs.edit()
                        editor.putLong("last_beta_usage", Calendar.getInstance().timeInMillis)
                        editor.apply()
                    }
                    currencyUtil.setCurrency(driver.country.currencyCode)
                    // Chooses units from the uppercased country code: "us" becomes "US" and
                    // matches Locale.US.country, "USA" matches its ISO3 code, and both give
                    // imperial; "GB" or "CA" gives metric.
                    unitConverterFactory.unitConverter = when (driver.country.iso3166alpha2.uppercase(Locale.ROOT)) {
                        Locale.US.country, Locale.US.isO3Country -> unitConverterFactory.imperialConverter
                        else -> unitConverterFactory.metricConverter
                    }
                    supportConfigUpdateSupport.updateWith(driver)

                    TimberLogger.v("singleSync called")
                    // Queues a one-time true-time sync that needs network. With KEEP under a
                    // unique name, an emission that arrives while an earlier single sync is still
                    // pending or running does not queue a second one.
                    val singleSyncRequest = OneTimeWorkRequest.Builder(ISTrueTimeWorker::class.java)
                        .setConstraints(ISTrueTimeWorkerApiImpl.networkRequiredConstraint)
                        .addTag("tag_true_time_sync:single")
                        .build()
                    trueTimeWorkerApi.workManager.enqueueUniqueWork(
                        "tag_true_time_sync:single",
                        ExistingWorkPolicy.KEEP,
                        singleSyncRequest
                    )

                    // Mock locations are allowed in a dev environment, for tester drivers, or when
                    // the roulette toggle is on; because of the short-circuit ||, the toggle is
                    // evaluated only when the first two are false, and ignoreMockLocations gets
                    // the negation.
                    val allowMockLocations = configuration.isDevEnvironment || driver.isTester() ||
                        (locationClientRoulette.client as RouletteClient)
                            .evaluate(FeatureToggle("product_foundations_allow_mocked_locations"))
                    locationClient.ignoreMockLocations(!allowMockLocations)

                    // The Branch identity is set only when not impersonating and the spuid is
                    // neither null nor empty; a null spuid also logs a debug message, while an
                    // empty one is skipped without a log.
                    if (impersonator.isImpersonating().not()) {
                        driver.spuid.also {
                            if (it == null) {
                                Timber.d("Spuid is null, expected non null")
                            }
                        }.let { spuid -> if (spuid.isNullOrEmpty()) null else spuid }?.let { spuid ->
                            Branch.getInstance().setIdentity(spuid)
                        }
                    }

                    // These three run on every emission that carries a driver, not only when the
                    // driver changes.
                    cableCar.initialize()
                    voipCallRepo.registerAsync()
                    safetyAlertWorkManager.scheduleSyncTask(0L)
                }
                // Only the first emission or a driver id change restarts roulette polling
                false to value
            }
            .subscribeBy(
                onError = { Timber.w(it) }
            )
    }

    /**
     * Adds compositeTree to the shared forest and refreshes the array snapshot under the same
     * lock; require throws IllegalArgumentException if the tree is TREE_OF_SOULS.
     */
    fun initPostInjectionLogging() {
        // Plant the composite tree right after injection so later logs are captured.
        val tree = compositeTree
        require(tree !== Timber.TREE_OF_SOULS) { "Cannot plant Timber into itself." }
        synchronized(Timber.FOREST) {
            Timber.FOREST.add(tree)
            Timber.forestAsArray = Timber.FOREST.toTypedArray()
        }
    }

    /**
     * Creates a new app component instance
     */
    fun newAppComponent() {
        // An existing ApplicationParent component means a graph is live, so that graph's callback
        // gets onDestroyGraph, and runCatching swallows any failure so the rebuild continues. On
        // the first call from onCreate nothing is registered, so the not-yet-injected callback is
        // never touched.
        if (ComponentHolder.component(ApplicationParent::class.java) != null) {
            runCatching { daggerGraphCallback.onDestroyGraph() }
        }
        // All held components are dropped, not just the application one. replace then installs the
        // new component, which receives this application as its last argument.
        ComponentHolder.components.clear()
        ComponentHolder.replace(
            DaggerISAppComponent.ISAppComponentImpl(
                OkHttpRouletteFilterModule(),
                SecurityProviderRouletteFilterModule(),
                HomeRouletteFilterModule(),
                RpcClientRouletteFilterModule(),
                MediaPlayerRouletteFilterModule(),
                RpcLoggingRouletteFilterModule(),
                PlatformRouletteFilterModule(),
                ShoppingListRouletteFilterModule(),
                TranslationServiceModule(),
                CheckoutStateRpcRouletteFilterModule(),
                ActiveDeliveryModuleBinding(),
                ActiveDeliveryRouletteFilterModule(),
                ItemDetailRouletteFilterModule(),
                ItemAddComposeMigrationRouletteFilterModule(),
                RecaptchaRouletteFilterModule(),
                SystemCheckRouletteFilterModule(),
                LoginRouletteFilterModule(),
                Shop2BagPersistentPageRouletteFilterModule(),
                Shop2BagRouletteApiFilterModule(),
                BatchAcceptPickingRouletteFilterModule(),
                BatchAcceptRunnerRouletteFilterModule(),
                OrderIssuesRouletteFilterModule(),
                DigitalScaleHubRouletteFilterModule(),
                ReceiptCheckRouletteFilterModule(),
                DeliveryIntroRouletteFilterModule(),
                LocateRouletteFilterModule(),
                LmdRouletteFilterModule(),
                WhiskRouletteFilterModule(),
                ProfileRouletteFilterModule(),
                AutomatePickingDeeplinkModule.AutomatePickingDeeplinkModuleBinding(),
                BagPreparationIntroServiceModule(),
                StagingAddBagLocationsRouletteFilterModule(),
                ReturnsInstructionsRouletteFilterModule(),
                ReceiptCameraDeepLinkModuleBinding(),
                SelfieCheckConsentDeepLinkModuleBinding(),
                OmegaTransitionerRouletteFilterModule(),
                TotePickingRouletteFilterModule(),
                BagScanIntroRouletteFilterModule(),
                CheckoutComplianceInstructionsRouletteFilterModule(),
                CardsRouletteFilterModule(),
                SentryRouletteApiFilterModule(),
                PickingStageBagsRouletteFilterModule(),
                PlayIntegrityRouletteFilterModule(),
                TmxProfilerRouletteFilterModule(),
                ShopperPickingUtilsRouletteFilterModule(),
                OrderDetailsRouletteFilterModule(),
                OrdersRouletteFilterModule(),
                ValidationRouletteFilterModule(),
                CheckoutBypassPaymentCardDisplayValueRouletteFilterModule(),
                CheckoutPaymentBypassRouletteFilterModule(),
                OrientationRouletteFilterModule(),
                MpiHackingRouletteFilterModule(),
                CheckoutRouletteFilterModule(),
                StagingPrintLabelsServiceModule(),
                CustomerMiaRouletteFilterModule(),
                ScanRouletteFilterModule(),
                PartnerPickRouletteFilterModule(),
                ValidationRouletteFilterModule(),
                ShiftFeedbackRouletteFilterModule(),
                BlockNudgeForRunnerRouletteFilterModule(),
                WhiskRouletteFilterModule(),
                LabelQRRouletteFilterModule(),
                LocationClientRouletteFilterModule(),
                DirectDepositRouletteFilterModule(),
                HandOffVerificationRouletteFilterModule(),
                EmergencyContactRouletteFilterModule(),
                AuthRouletteFilterModule(),
                BetaProgramRouletteFilterModule(),
                DatadogSamplerRouletteFilterModule(),
                HomeModule(),
                CableCarModule(),
                MapboxRouletteFilterModule(),
                RouletteRouletteFilterModule(),
                MoshiLazyInitRouletteFilterModule(),
                PreferenceStoreRouletteFilterModule(),
                AnalyticsAsyncTrackingRouletteFilterModule(),
                AnalyticsRouletteFilterModule(),
                LogSettingsRouletteFilterModule(),
                RiseRouletteFilterModule(),
                BitdriftRouletteApiFilterModule(),
                EngagementRouletteFilterModule(),
                OnboardingRouletteFilterModule(),
                StateSkipperRouletteFilterModule,
                CompositeTreeRouletteFilterModule(),
                ItemScanRouletteFilterModule(),
                RatingProtectionRouletteFilterModule(),
                RecaptchaRouletteFilterModule(),
                PickToLightRouletteFilterModule(),
                LocationRouletteFilterModule(),
                InStoreRouletteFilterModule(),
                this
            )
        )
    }

    /**
     * For a FragmentActivity, the screen name is the simple names of its visible fragments joined
     * with ", " (for example "MapFragment, SheetFragment"). If no fragment is visible, or the
     * activity is not a FragmentActivity, the activity's simple name is used.
     */
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity as? ComponentActivity
        currentScreenName = if (activity is FragmentActivity) {
            val visibleFragments = activity.supportFragmentManager.fragments.filter { it.isVisible }
            if (visibleFragments.isNotEmpty()) {
                visibleFragments.joinToString { it.javaClass.simpleName }
            } else {
                activity.javaClass.simpleName
            }
        } else {
            activity.javaClass.simpleName
        }
    }

    /**
     * The first start of the process only clears coldLaunch; each later start tracks app.launch
     * with map-first eligibility. Example: cold start is not tracked, going home triggers onStop,
     * and reopening tracks a launch.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (!coldLaunch) {
            isAnalyticsApi.track(
                "app.launch",
                "is_map_first_experience",
                featureApi.isMapFirstExperienceEligible().toString()
            )
            return
        }
        coldLaunch = false
    }

    /**
     * Every stop tracks app.dismiss and then disposes the foreground subscriptions.
     */
    override fun onStop(owner: LifecycleOwner) {
        isAnalyticsApi.track(
            "app.dismiss",
            "is_map_first_experience",
            featureApi.isMapFirstExperienceEligible().toString()
        )
        foregroundDisposable.clear()
    }

    /**
     * Sends the last recorded screen name and map-first eligibility as the termination event's
     * properties.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        val event = AnalyticsEvent(
            "app.terminate",
            null,
            mapOf(
                "screen_name" to currentScreenName,
                "is_map_first_experience" to featureApi.isMapFirstExperienceEligible().toString()
            ) as Map<String, Any>
        )
        analyticsApi.track(event)
    }

    /**
     * CameraX uses the default Camera2 configuration.
     */
    override fun getCameraXConfig(): CameraXConfig =
        Camera2Config.defaultConfig()

    /**
     * Returns the same ApplicationParent that appComponent exposes.
     */
    override fun component(): Any =
        ComponentHolder.requireComponent(ApplicationParent::class.java)

    companion object {
        // Resolved from ComponentHolder on every read, so after a logout rebuild it returns the
        // new component, while callers that cached it keep the old one.
        @JvmStatic
        val appComponent: ApplicationParent
            get() = ComponentHolder.requireComponent(ApplicationParent::class.java)

        /**
         * Routes Rx errors to the app handler and makes every main-thread scheduler request use
         * a scheduler backed by the main looper.
         */
        fun initRxJava() {
            RxJavaPlugins.setErrorHandler(appComponent.rxExceptionHandler())
            val looper = Looper.getMainLooper() ?: throw NullPointerException("looper == null")

            val androidMainHandlerScheduler: Scheduler = AndroidSchedulers.from(looper)
            // Both hooks are set: the init handler replaces the scheduler RxAndroid creates
            // lazily, and the second applies on every mainThread() lookup, so both yield the
            // looper-backed scheduler.
            RxAndroidPlugins.setInitMainThreadSchedulerHandler { _ -> androidMainHandlerScheduler }
            RxAndroidPlugins.setMainThreadSchedulerHandler { _ -> androidMainHandlerScheduler }
        }
    }
}
